package standin.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The calorie rank: the users ordered by the calories of their training records (collection
 * "trainingrecord": userId, calorie, trainingTime in seconds, gmtCreate) made this day, week
 * (from Monday) or month. A seeded record may give its age as "daysAgo" instead of a gmtCreate.
 */
final class RankEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer server) {
        Store store = server.store();
        for (JsonObject record : store.find("trainingrecord", r -> r.has("daysAgo"))) {
            record.addProperty("gmtCreate", LocalDateTime.now().minusDays(record.remove("daysAgo").getAsLong()).format(TIME));
        }

        server.open("/api/trainingrecords/rankingListPhone", call -> {
            LocalDate today = LocalDate.now();
            String time = call.require("time");
            LocalDate from = time.equals("day") ? today
                    : time.equals("week") ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
            String since = from.atStartOfDay().format(TIME);
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            for (JsonObject record : store.find("trainingrecord", r -> r.get("gmtCreate").getAsString().compareTo(since) >= 0)) {
                String userId = record.get("userId").getAsString();
                JsonObject user = store.first("user", Store.where("id", userId));
                if (user == null) {
                    continue;
                }
                JsonObject entry = byUser.computeIfAbsent(userId, id -> {
                    JsonObject e = new JsonObject();
                    e.addProperty("userId", id);
                    e.add("nickname", user.get("nickName"));
                    e.add("photo", user.get("photo"));
                    e.addProperty("calorie", 0.0);
                    e.addProperty("trainingTime", 0);
                    return e;
                });
                entry.addProperty("calorie", entry.get("calorie").getAsDouble() + number(record, "calorie"));
                entry.addProperty("trainingTime", entry.get("trainingTime").getAsLong() + (long) number(record, "trainingTime"));
            }
            List<JsonObject> rank = byUser.values().stream()
                    .sorted(Comparator.comparingDouble((JsonObject e) -> e.get("calorie").getAsDouble()).reversed())
                    .collect(Collectors.toList());
            return Store.page(rank, Integer.parseInt(call.require("pageNum")), Integer.parseInt(call.require("pageSize")));
        });
    }

    /** The record's number, 0 when it has none. */
    private static double number(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsDouble() : 0;
    }
}
