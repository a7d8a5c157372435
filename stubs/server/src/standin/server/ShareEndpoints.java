package standin.server;

import com.google.gson.JsonObject;

/**
 * Share cards: what a share of a business item (type 1 article, 3 theme course, 7 game...) shows,
 * from the seeded "shareconfig" of its type, with the item's id added to the link. Each share
 * asked for is recorded in "share".
 */
final class ShareEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/trainingplan/share", call -> {
            String businessId = call.require("businessId");
            JsonObject config = store.first("shareconfig", Store.where("type", call.require("type")));
            if (config == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "该内容暂不支持分享");
            }
            JsonObject share = new JsonObject();
            share.add("userId", call.user() == null ? null : call.user().get("id"));
            share.addProperty("businessId", businessId);
            share.add("type", config.get("type"));
            store.insert("share", share);
            JsonObject card = new JsonObject();
            for (String field : new String[]{"title", "introduce", "showImg"}) {
                card.add(field, config.get(field));
            }
            card.addProperty("shareUrl", config.get("shareUrl").getAsString() + businessId);
            return card;
        });
    }
}
