package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Articles and notices: the paged article list of a column (listType), an article with the
 * caller's like / collection / sign-up (collection "articleaction": userId, articleId, actionType
 * 1 like, 2 collect, 5 sign up), and a notice. An article of type 2 is an activity whose sign-up
 * closes at its endTime.
 */
final class ArticleEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/article/listByPhone", call -> {
            List<JsonObject> articles = store.find("article", Store.where("listType", call.require("type"))).stream()
                    .map(a -> {
                        JsonObject item = a.deepCopy();
                        item.addProperty("isAlreadyEnroll", acted(store, call, a, 5) ? 1 : 0);
                        return item;
                    }).collect(Collectors.toList());
            return Store.page(articles, Integer.parseInt(call.require("pageNum")), Integer.parseInt(call.require("pageSize")));
        });

        server.open("/api/article/infoPhone", call -> {
            JsonObject article = article(store, call.require("articleId"));
            JsonObject status = new JsonObject();
            status.addProperty("isLike", acted(store, call, article, 1) ? 1 : 0);
            status.addProperty("isCollection", acted(store, call, article, 2) ? 1 : 0);
            status.addProperty("isEnroll", acted(store, call, article, 5) ? 1 : 0);
            status.addProperty("isEndTime", ended(article) ? 1 : 0);
            JsonObject answer = article.deepCopy();
            answer.add("actionStatus", status);
            return answer;
        });

        // status 1 does the action, 0 takes it back.
        server.user("/api/article/articleAction", call -> {
            JsonObject article = article(store, call.require("articleId"));
            int actionType = Integer.parseInt(call.require("actionType"));
            if (actionType == 5 && article.get("type").getAsInt() != 2) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "该文章不是活动");
            }
            if (actionType == 5 && ended(article)) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "活动已结束");
            }
            Predicate<JsonObject> mine = Store.where("userId", call.user().get("id").getAsString())
                    .and(Store.where("articleId", article.get("id").getAsString())).and(Store.where("actionType", actionType));
            store.remove("articleaction", mine);
            if ("1".equals(call.require("status"))) {
                JsonObject action = new JsonObject();
                action.add("userId", call.user().get("id"));
                action.add("articleId", article.get("id"));
                action.addProperty("actionType", actionType);
                store.insert("articleaction", action);
            }
            return null;
        });

        server.open("/api/notice/info/*", call -> {
            return store.existing("notice", Store.where("id", call.segment()), "公告");
        });
    }

    private static JsonObject article(Store store, String id) {
        return store.existing("article", Store.where("id", id), "文章");
    }

    /** Whether the caller (none on a guest's call) has done the action on the article. */
    private static boolean acted(Store store, Call call, JsonObject article, int actionType) {
        return call.user() != null && store.count("articleaction", Store.where("userId", call.user().get("id").getAsString())
                .and(Store.where("articleId", article.get("id").getAsString())).and(Store.where("actionType", actionType))) > 0;
    }

    private static boolean ended(JsonObject article) {
        String end = article.has("endTime") && !article.get("endTime").isJsonNull() ? article.get("endTime").getAsString() : "";
        return !end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0;
    }
}
