package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Theme video courses: topics with their courses (seeded), views and exercise counts, the
 * caller's likes and collections, and a finished course kept as a training record (type 2).
 */
final class ThemeCourseEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/topiccourse/app/list", call -> Store.page(
                store.find("topiccourse", r -> true).stream()
                        .sorted(Comparator.comparing((JsonObject t) -> t.get("id").getAsLong()))
                        .collect(Collectors.toList()),
                SportEndpoints.intParam(call, "pageNum", 1), SportEndpoints.intParam(call, "pageSize", 10)));

        server.user("/api/topiccourse/app/info/*", call -> {
            JsonObject topic = topic(store, call.segment());
            JsonObject detail = topic.deepCopy();
            for (int type = 1; type <= 2; type++) {
                detail.addProperty(type == 1 ? "liked" : "collected", action(store, call, topic, type) != null);
            }
            JsonArray courses = new JsonArray();
            store.find("course", Store.where("topicId", topic.get("id").getAsString())).forEach(c -> courses.add(c.deepCopy()));
            detail.add("courses", courses);
            return addresses(server, detail);
        });

        server.user("/api/course/info/*", call -> addresses(server, course(store, call.segment()).deepCopy()));

        server.user("/api/course/addBrowseNum", call -> {
            JsonObject course = course(store, call.require("courseId"));
            course.addProperty("browseNum", count(course, "browseNum") + 1);
            return null;
        });

        server.user("/api/topiccourse/addExerciseTimes", call -> {
            JsonObject topic = topic(store, call.require("id"));
            topic.addProperty("participants", count(topic, "participants") + 1);
            return null;
        });

        // Like (actionType 1) or collect (2) a topic (businessType 2), or take it back.
        server.user("/api/businessaction/actionSave", call -> {
            if (!"2".equals(call.require("businessType"))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "不支持的业务类型");
            }
            JsonObject topic = topic(store, call.require("businessId"));
            int type = Integer.parseInt(call.require("actionType"));
            String counter = type == 1 ? "likeCount" : "collectedCount";
            JsonObject action = action(store, call, topic, type);
            if (action == null) {
                action = new JsonObject();
                action.add("userId", call.user().get("id"));
                action.addProperty("businessType", 2);
                action.add("businessId", topic.get("id"));
                action.addProperty("actionType", type);
                store.insert("businessaction", action);
                topic.addProperty(counter, count(topic, counter) + 1);
            } else {
                store.remove("businessaction", Store.where("id", action.get("id").getAsString()));
                topic.addProperty(counter, count(topic, counter) - 1);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("liked", action(store, call, topic, 1) != null);
            answer.addProperty("collected", action(store, call, topic, 2) != null);
            answer.addProperty("shared", false);
            answer.addProperty("shareCount", count(topic, "shareCount"));
            return answer;
        });

        // A course followed to its end; a plan's course also counts as done for the day.
        server.user("/api/trainingrecords/submitCourse", call -> {
            JsonObject course = course(store, call.require("courseId"));
            JsonObject record = new JsonObject();
            record.add("userId", call.user().get("id"));
            record.addProperty("trainingType", 2);
            record.add("courseId", course.get("id"));
            record.add("courseName", course.get("name"));
            record.add("title", course.get("name"));
            record.add("topicId", course.get("topicId"));
            record.addProperty("trainingTime", Integer.parseInt(call.require("trainingTime")));
            record.add("calorie", course.get("calorie"));
            record.addProperty("result", 1);
            record.addProperty("unit", "节");
            record.addProperty("planId", call.param("planId"));
            record.addProperty("planContentId", call.param("planContentId"));
            store.insert("trainingrecord", record);
            return SportEndpoints.awardPoints(store, call.user(), record);
        });
    }

    /** Video paths relative to this server (files/...) answered as full addresses, as players need. */
    static JsonElement addresses(BackendServer server, JsonElement json) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("files/")) {
                    e.setValue(new JsonPrimitive("http://localhost:" + server.getPort() + "/" + v.getAsString()));
                } else {
                    addresses(server, v);
                }
            }
        } else if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(v -> addresses(server, v));
        }
        return json;
    }

    private static JsonObject topic(Store store, String id) {
        return store.existing("topiccourse", Store.where("id", id), "主题运动");
    }

    private static JsonObject course(Store store, String id) {
        return store.existing("course", Store.where("id", id), "课程");
    }

    private static JsonObject action(Store store, Call call, JsonObject topic, int type) {
        return store.first("businessaction", Store.where("userId", call.user().get("id").getAsString())
                .and(Store.where("businessType", 2)).and(Store.where("businessId", topic.get("id").getAsString()))
                .and(Store.where("actionType", type)));
    }

    private static int count(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsInt() : 0;
    }
}
