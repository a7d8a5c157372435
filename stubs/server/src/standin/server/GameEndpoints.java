package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Motion games: the open games of a device type (seeded, top ones first), the caller's play count
 * and best score, the participant count, the players' best scores ranked, and feedback. Game
 * results ("aigamerecord") are written by the game engine, which is not part of this build; the
 * seed holds some.
 */
final class GameEndpoints {
    private static final int RANK_SIZE = 20;

    static void register(BackendServer server) {
        Store store = server.store();

        server.user("/api/aigame/listApp", call -> Store.page(
                store.find("aigame", Store.where("isOpen", 1).and(Store.where("mobileType", call.require("mobileType")))).stream()
                        .sorted(Comparator.comparing((JsonObject g) -> -g.get("isTop").getAsInt())
                                .thenComparing(g -> g.get("id").getAsLong()))
                        .collect(Collectors.toList()),
                SportEndpoints.intParam(call, "pageNum", 1), SportEndpoints.intParam(call, "pageSize", 10)));

        server.user("/api/aigame/infoApp/*", call -> {
            JsonObject game = game(store, call.segment());
            JsonObject info = game.deepCopy();
            List<JsonObject> mine = store.find("aigamerecord", Store.where("gameId", game.get("id").getAsString())
                    .and(Store.where("userId", call.user().get("id").getAsString())));
            info.addProperty("countResult", mine.size());
            info.addProperty("maxResult", mine.stream().mapToInt(r -> r.get("result").getAsInt()).max().orElse(0));
            return info;
        });

        server.user("/api/aigame/addNumberOfParticipants/*", call -> {
            JsonObject game = game(store, call.segment());
            game.addProperty("numberOfParticipants", game.get("numberOfParticipants").getAsInt() + 1);
            return game.get("numberOfParticipants");
        });

        // Each player's best score of the game, best first (GameRankDetail).
        server.user("/api/aigamerecords/rankingList/*", call -> {
            JsonObject game = game(store, call.segment());
            Map<String, Integer> best = store.find("aigamerecord", Store.where("gameId", game.get("id").getAsString())).stream()
                    .collect(Collectors.toMap(r -> r.get("userId").getAsString(), r -> r.get("result").getAsInt(), Math::max));
            String me = call.user().get("id").getAsString();
            JsonArray rank = new JsonArray();
            best.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .limit(RANK_SIZE)
                    .forEach(e -> {
                        JsonObject player = store.first("user", Store.where("id", e.getKey()));
                        JsonObject row = new JsonObject();
                        row.addProperty("userId", Integer.parseInt(e.getKey()));
                        row.addProperty("maxResult", e.getValue());
                        row.add("nickname", player == null ? null : player.get("nickName"));
                        row.add("photo", player == null ? null : player.get("photo"));
                        row.addProperty("isThisUserResult", e.getKey().equals(me));
                        rank.add(row);
                    });
            return rank;
        });

        server.user("/api/aigamefeedback/save", call -> {
            JsonObject feedback = new JsonObject();
            feedback.add("userId", call.user().get("id"));
            feedback.add("gameId", game(store, call.require("gameId")).get("id"));
            feedback.addProperty("content", call.require("content"));
            return store.insert("aigamefeedback", feedback);
        });
    }

    private static JsonObject game(Store store, String id) {
        return store.existing("aigame", Store.where("id", id).and(Store.where("isOpen", 1)), "游戏");
    }
}
