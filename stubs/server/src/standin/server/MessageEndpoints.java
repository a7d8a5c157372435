package standin.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The message centre. Dynamic messages ("communitydynamicmessage": userId is the receiver,
 * launchUserId, dynamicId, title, content, photo, coverImg, dynamicStatus; status 1 unread, 2 read)
 * are written by the community endpoints when someone likes or comments. System messages
 * ("systemmessage", seeded; acceptUserId null means every user) are read per user, each read
 * kept in "systemmessageread" {userId, messageId}. Message type "1" is dynamic, any other system.
 */
final class MessageEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        server.user("/api/communitydynamicmessageUs/list", call -> page(call,
                store.find("communitydynamicmessage", Store.where("userId", userId(call)))));

        server.user("/api/systemmessageUs/list", call -> {
            String userId = userId(call);
            List<JsonObject> messages = systemMessages(store, userId).stream().map(m -> {
                JsonObject copy = m.deepCopy();
                copy.addProperty("status", isRead(store, userId, m) ? 2 : 1);
                return copy;
            }).collect(Collectors.toList());
            return page(call, messages);
        });

        // One message of either kind, by id (ids are unique across the store).
        server.user("/api/communitydynamicmessageUs/read", call -> {
            String userId = userId(call);
            String id = call.require("id");
            JsonObject dynamic = store.first("communitydynamicmessage",
                    Store.where("id", id).and(Store.where("userId", userId)));
            JsonObject system = store.first("systemmessage", Store.where("id", id));
            if (dynamic != null) {
                dynamic.addProperty("status", 2);
            } else if (system != null && isFor(system, userId)) {
                markRead(store, userId, system);
            } else {
                throw new BackendServer.ApiError(BackendServer.FAILED, "消息不存在");
            }
            return null;
        });

        server.user("/api/communitydynamicmessageUs/readAll", call -> {
            String userId = userId(call);
            if ("1".equals(call.param("type"))) {
                store.find("communitydynamicmessage", Store.where("userId", userId))
                        .forEach(m -> m.addProperty("status", 2));
            } else {
                systemMessages(store, userId).forEach(m -> markRead(store, userId, m));
            }
            return null;
        });

        server.user("/api/communitydynamicmessageUs/delete", call -> {
            if (store.remove("communitydynamicmessage",
                    Store.where("id", call.require("id")).and(Store.where("userId", userId(call)))) == 0) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "消息不存在");
            }
            return null;
        });

        server.user("/api/communitydynamicmessageUs/unreadCount", call -> "1".equals(call.param("type"))
                ? unreadDynamic(store, userId(call)) : unreadSystem(store, userId(call)));
    }

    static int unreadDynamic(Store store, String userId) {
        return store.count("communitydynamicmessage", Store.where("userId", userId).and(Store.where("status", 1)));
    }

    static int unreadSystem(Store store, String userId) {
        return (int) systemMessages(store, userId).stream().filter(m -> !isRead(store, userId, m)).count();
    }

    private static String userId(Call call) {
        return call.user().get("id").getAsString();
    }

    private static List<JsonObject> systemMessages(Store store, String userId) {
        return store.find("systemmessage", m -> isFor(m, userId));
    }

    private static boolean isFor(JsonObject message, String userId) {
        return !message.has("acceptUserId") || message.get("acceptUserId").isJsonNull()
                || message.get("acceptUserId").getAsString().equals(userId);
    }

    private static boolean isRead(Store store, String userId, JsonObject message) {
        return store.count("systemmessageread",
                Store.where("userId", userId).and(Store.where("messageId", message.get("id").getAsString()))) > 0;
    }

    private static void markRead(Store store, String userId, JsonObject message) {
        if (!isRead(store, userId, message)) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", userId);
            read.add("messageId", message.get("id"));
            store.insert("systemmessageread", read);
        }
    }

    /** Newest first, the page the app asked for. */
    private static JsonObject page(Call call, List<JsonObject> messages) {
        messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
        return Store.page(messages, Integer.parseInt(call.require("pageNum")), Integer.parseInt(call.require("pageSize")));
    }
}
