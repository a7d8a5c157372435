package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The home feed: the stores, the top-placed courses of the banner, the hot-activity cards, the
 * pop-ups and the activity posters with the Wednesday reward; on the main screen also the
 * unfinished-plan count and the end of runs left open. A guest may read the feed.
 */
final class HomeEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        // The stores in their seeded order; the app takes the first as its store.
        server.open("/api/open/storeInformationList", call -> store.find("store", r -> true));

        // Courses placed at the top, the latest placed first.
        server.open("/api/course/appHostCourseListV2", call -> {
            List<JsonObject> courses = store.find("course", Store.where("isTopping", 1));
            courses.sort(Comparator.comparing((JsonObject c) -> c.get("isToppingTime").getAsString()).reversed());
            return courses;
        });

        server.open("/api/businessaction/appIndexV2", call -> {
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            store.find("appadvertisement", Store.where("status", 1)).forEach(list::add);
            answer.add("appAdvertisementRespList", list);
            return answer;
        });

        // Pop-ups switched on, the highest priority first.
        server.open("/api/popup-config/showList", call -> {
            List<JsonObject> popups = store.find("popupconfig", Store.where("status", 1).and(Store.where("isValid", 1)));
            popups.sort(Comparator.comparingLong((JsonObject p) -> p.get("priority").getAsLong()).reversed());
            return popups;
        });

        server.open("/api/activityUs/activityListInfo", call -> store.find("activity", r -> true).stream()
                .map(a -> poster(server, a)).collect(Collectors.toList()));

        server.open("/api/activityUs/wednesdayInfo", call -> {
            JsonObject activity = store.first("activity", Store.where("type", 3));
            return activity == null ? null : poster(server, activity);
        });

        // The Wednesday reward, once a week per user while the activity runs: its points go to the user.
        server.user("/api/activityUs/wednesdayReceive", call -> {
            JsonObject activity = store.first("activity", Store.where("type", 3));
            if (activity == null || activity.get("status").getAsInt() != 1) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "活动未开始");
            }
            LocalDate today = LocalDate.now();
            String week = today.get(IsoFields.WEEK_BASED_YEAR) + "-" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            String userId = call.user().get("id").getAsString();
            if (store.count("activityreceive", Store.where("userId", userId)
                    .and(Store.where("activityId", activity.get("id").getAsString())).and(Store.where("week", week))) > 0) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "本周已领取");
            }
            JsonObject receive = new JsonObject();
            receive.addProperty("userId", userId);
            receive.add("activityId", activity.get("id"));
            receive.addProperty("week", week);
            store.insert("activityreceive", receive);
            int points = 0;
            for (JsonElement reward : activity.getAsJsonArray("reward")) {
                JsonElement num = reward.getAsJsonObject().get("integralNum");
                points += num == null || num.isJsonNull() ? 0 : num.getAsInt();
            }
            PointsEndpoints.change(store, call.user(), points, "周三福利");
            return null;
        });

        // The caller's plans not finished yet (collection "trainingplan": userId, finished).
        server.user("/api/trainingplan/unfinishedCount", call -> store.count("trainingplan",
                Store.where("userId", call.user().get("id").getAsString())
                        .and(r -> !r.has("finished") || !r.get("finished").getAsBoolean())));

        // Runs the caller left running (collection "trainingrun": userId, status 1) end abnormally (status 3).
        server.user("/api/trainingrun/abnormalEnd", call -> {
            store.find("trainingrun", Store.where("userId", call.user().get("id").getAsString())
                    .and(Store.where("status", 1))).forEach(r -> r.addProperty("status", 3));
            return null;
        });
    }

    /** The activity with a poster path relative to this server (files/...) answered as a full address. */
    private static JsonObject poster(BackendServer server, JsonObject activity) {
        JsonObject answer = activity.deepCopy();
        String path = activity.get("backgroundUrl").getAsString();
        if (path.startsWith("files/")) {
            answer.addProperty("backgroundUrl", "http://localhost:" + server.getPort() + "/" + path);
        }
        return answer;
    }
}
