package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * Points and the daily sign-in: signing in today adds SIGN_POINT once a day; every change of a
 * user's points (sign-ins, goods paid with points, gifts) is kept as a "pointrecord" with the
 * balance after it, which is the point history.
 */
final class PointsEndpoints {
    static final int SIGN_POINT = 10;
    /** pointrecord.type: a gain; any other type is a deduction (the app's PointListBean). */
    static final int GAIN = 2;
    static final int DEDUCTION = 1;

    static void register(BackendServer server) {
        Store store = server.store();

        // The seven days of this week, Monday first, with the ones the user signed in on.
        server.user("/api/signin/fourWeekSign", call -> {
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonArray week = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                JsonObject slot = new JsonObject();
                slot.addProperty("signTime", day.toString());
                slot.addProperty("signed", signed(store, call.user(), day));
                slot.addProperty("currentDay", day.equals(today));
                slot.addProperty("canResgin", false);
                week.add(slot);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("resign", false);
            answer.add("weekSign", week);
            return answer;
        });

        server.user("/api/signin/save", call -> {
            LocalDate today = LocalDate.now();
            if (!today.toString().equals(call.require("signTime"))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "只能签到今天");
            }
            JsonObject sign = new JsonObject();
            synchronized (store) {
                if (signed(store, call.user(), today)) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "今天已经签到过了");
                }
                sign.add("userId", call.user().get("id"));
                sign.addProperty("signDate", today.toString());
                store.insert("signin", sign);
                change(store, call.user(), SIGN_POINT, "每日签到");
            }
            JsonObject answer = new JsonObject();
            answer.add("id", sign.get("id"));
            answer.addProperty("point", String.valueOf(SIGN_POINT));
            return answer;
        });

        // Days signed in a row up to today, or up to yesterday while today is not signed yet.
        server.user("/api/signin/continuousSignDay", call -> {
            LocalDate day = LocalDate.now();
            if (!signed(store, call.user(), day)) {
                day = day.minusDays(1);
            }
            int days = 0;
            while (signed(store, call.user(), day)) {
                days++;
                day = day.minusDays(1);
            }
            return String.valueOf(days);
        });

        // The caller's point history, newest first.
        server.user("/api/user/appUserPoint", call -> {
            List<JsonObject> records = store.find("pointrecord", Store.where("userId", call.user().get("id").getAsString()));
            records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            records.forEach(list::add);
            answer.add("pointList", list);
            return answer;
        });
    }

    private static boolean signed(Store store, JsonObject user, LocalDate day) {
        return store.count("signin", Store.where("userId", user.get("id").getAsString())
                .and(Store.where("signDate", day.toString()))) > 0;
    }

    /** The user's points now. */
    static int balance(JsonObject user) {
        return user.has("point") && !user.get("point").isJsonNull() ? user.get("point").getAsInt() : 0;
    }

    /**
     * Adds delta (negative to spend) to the user's points and records it under action. Spending
     * more than the balance is refused.
     */
    static void change(Store store, JsonObject user, int delta, String action) {
        synchronized (store) {
            int balance = balance(user) + delta;
            if (balance < 0) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "积分不足");
            }
            user.addProperty("point", balance);
            JsonObject record = new JsonObject();
            record.add("userId", user.get("id"));
            record.addProperty("action", action);
            record.addProperty("type", delta >= 0 ? GAIN : DEDUCTION);
            record.addProperty("pointDetailed", Math.abs(delta));
            record.addProperty("surplusPoint", balance);
            store.insert("pointrecord", record);
        }
    }
}
