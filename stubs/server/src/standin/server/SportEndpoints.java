package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * AI sport training: the subjects (seeded), the training records the app submits with their
 * report, the record history, the STS credentials for the video upload and the object store's PUT
 * (the OSS client is pointed here by the app's oss.endpoint setting).
 * Records live in "trainingrecord": trainingType 1 a subject trained on its own, 2 a course, 5 a
 * subject trained in a plan.
 */
final class SportEndpoints {
    /** The points history's name for points earned by training. */
    static final String TRAINING_POINTS = "运动训练";
    /** The bucket's public address, where the app names its uploaded videos. */
    private static final String BUCKET_ADDRESS = "https://" + ProfileEndpoints.BUCKET + ".oss-cn-fuzhou.aliyuncs.com/";

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/trainingsubject/findAll", call -> store.find("trainingsubject", r -> true));

        // The guide video as a full address, as players need.
        server.open("/api/trainingsubject/info/*", call -> ThemeCourseEndpoints.addresses(server, subject(store, call.segment()).deepCopy()));

        server.user("/api/user/guidePageComplete", call -> {
            call.user().addProperty("isGuidePage", 1);
            return null;
        });

        // The handler sees no multipart body, so no file is kept: the address is empty and the
        // app records the target without a photo.
        server.user("/api/upload", call -> {
            JsonObject upload = new JsonObject();
            upload.add("userId", call.user().get("id"));
            store.insert("upload", upload);
            return "";
        });

        server.user("/api/trainingrecords/submitSubject", call -> submit(store, call, 1));

        // The video at the bucket's public address (the app's oss_save_url) is answered at this
        // server's address for the same key, as this server holds the bucket's objects.
        server.user("/api/trainingrecords/info/*", call -> {
            JsonObject report = report(store, own(store, call, call.segment()));
            if (report.has("video") && report.get("video").isJsonPrimitive()) {
                report.addProperty("video", report.get("video").getAsString().replace(BUCKET_ADDRESS,
                        "http://localhost:" + server.getPort() + "/" + ProfileEndpoints.BUCKET + "/"));
            }
            return report;
        });

        server.user("/api/trainingrecordsUs/myList", call -> Store.page(
                store.find("trainingrecord", Store.where("userId", call.user().get("id").getAsString())).stream()
                        .sorted(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed())
                        .collect(Collectors.toList()),
                intParam(call, "pageNum", 1), intParam(call, "pageSize", 10)));

        // The body is the JSON list of record ids; only the caller's own records go.
        server.user("/api/trainingrecords/delete", call -> {
            if (call.body() == null || !call.body().isJsonArray()) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "缺少参数 ids");
            }
            for (JsonElement id : call.body().getAsJsonArray()) {
                own(store, call, id.getAsString());
                store.remove("trainingrecord", Store.where("id", id.getAsString()));
            }
            return null;
        });
    }

    static JsonObject subject(Store store, String id) {
        return store.existing("trainingsubject", Store.where("id", id), "运动项目");
    }

    /**
     * Keeps a finished subject training of the caller (type 1, or 5 for a plan's) with its
     * calories and measured targets, awards the day's training points, and answers the app's
     * SubmitResultResp.
     */
    static JsonObject submit(Store store, Call call, int trainingType) {
        JsonObject subject = subject(store, call.require("subjectId"));
        int result = Integer.parseInt(call.require("result"));
        int trainingTime = Integer.parseInt(call.require("trainingTime"));
        JsonObject record = new JsonObject();
        record.add("userId", call.user().get("id"));
        record.addProperty("trainingType", trainingType);
        record.add("subjectId", subject.get("id"));
        record.add("subjectName", subject.get("subjectName"));
        record.add("title", subject.get("subjectName"));
        record.add("muscleImg", subject.get("muscleImg"));
        record.add("propose", subject.get("propose"));
        record.add("videoType", subject.get("videoType"));
        record.addProperty("unit", "个");
        record.addProperty("result", result);
        record.addProperty("trainingTime", trainingTime);
        float calorie = result * subject.get("countCalorie").getAsFloat();
        record.addProperty("calorie", Math.round(calorie * 100) / 100f);
        record.addProperty("video", call.param("video"));
        record.addProperty("planId", call.param("planId"));
        record.addProperty("planContentId", call.param("planContentId"));
        JsonArray targets = new JsonArray();
        if (call.param("trainingTargetRecordsList") != null) {
            for (JsonElement e : JsonParser.parseString(call.param("trainingTargetRecordsList")).getAsJsonArray()) {
                targets.add(target(store, e.getAsJsonObject()));
            }
        }
        record.add("trainingTargetRecordsList", targets);
        store.insert("trainingrecord", record);
        return awardPoints(store, call.user(), record);
    }

    /** A measured target with its name, standard and advice from the seeded target table. */
    private static JsonObject target(Store store, JsonObject angle) {
        JsonObject target = new JsonObject();
        for (String field : new String[]{"targetKey", "value", "photo", "status"}) {
            target.add(field, angle.get(field));
        }
        JsonObject known = store.first("trainingtarget", Store.where("targetKey", angle.get("targetKey").getAsString()));
        if (known != null) {
            for (String field : new String[]{"targetName", "itemValue", "comment", "proposal"}) {
                target.add(field, known.get(field));
            }
        }
        return target;
    }

    /**
     * The training points of the seeded rule: each record earns them until the day's training
     * points reach the daily limit (kept in the points history as TRAINING_POINTS). Answers the
     * submit result: the record id, the points earned, whether any were (checkPoint) and whether
     * the day's limit is now reached.
     */
    static JsonObject awardPoints(Store store, JsonObject user, JsonObject record) {
        JsonObject rule = store.first("pointrule", Store.where("type", "training"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int earnedToday = store.find("pointrecord", Store.where("userId", user.get("id").getAsString())
                        .and(Store.where("action", TRAINING_POINTS))).stream()
                .filter(p -> p.get("gmtCreate").getAsString().startsWith(today))
                .mapToInt(p -> p.get("pointDetailed").getAsInt()).sum();
        int point = rule == null ? 0
                : Math.max(0, Math.min(rule.get("point").getAsInt(), rule.get("dailyLimit").getAsInt() - earnedToday));
        if (point > 0) {
            PointsEndpoints.change(store, user, point, TRAINING_POINTS);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", record.get("id").getAsString());
        answer.addProperty("point", point);
        answer.addProperty("checkPoint", point > 0);
        answer.addProperty("ifPromptPointUpperLimit", rule != null
                && earnedToday + point >= rule.get("dailyLimit").getAsInt());
        answer.addProperty("finished", "1");
        return answer;
    }

    /** The caller's record with that id, or a FAILED answer. */
    static JsonObject own(Store store, Call call, String id) {
        return store.existing("trainingrecord", Store.where("id", id)
                .and(Store.where("userId", call.user().get("id").getAsString())), "运动记录");
    }

    /**
     * The record as both report screens read it: the time as minutes and seconds, and against the
     * caller's previous record of the same subject or course, how count and time moved (level 1
     * up, 2 down, 3 the same; reportLevel follows the count, 0 when there is nothing to compare).
     */
    static JsonObject report(Store store, JsonObject record) {
        JsonObject report = record.deepCopy();
        int time = record.get("trainingTime").getAsInt();
        report.addProperty("trainingTimeStr", String.format("%02d:%02d", time / 60 % 60, time % 60));
        String same = record.has("subjectId") && !record.get("subjectId").isJsonNull() ? "subjectId" : "courseId";
        List<JsonObject> earlier = store.find("trainingrecord", Store.where("userId", record.get("userId").getAsString())
                .and(Store.where(same, record.get(same).getAsString())).and(r -> r.get("id").getAsLong() < record.get("id").getAsLong()));
        if (!earlier.isEmpty()) {
            JsonObject previous = earlier.get(earlier.size() - 1);
            int result = record.get("result").getAsInt(), before = previous.get("result").getAsInt();
            int timeBefore = previous.get("trainingTime").getAsInt();
            report.addProperty("resultLevel", level(result, before));
            report.addProperty("resultFluctuation", Math.abs(result - before));
            report.addProperty("trainingTimeLevel", level(time, timeBefore));
            report.addProperty("trainingTimeFluctuation", Math.abs(time - timeBefore));
            report.addProperty("reportLevel", level(result, before));
        }
        return report;
    }

    private static int level(int now, int before) {
        return now > before ? 1 : now < before ? 2 : 3;
    }

    static int intParam(Call call, String name, int otherwise) {
        return call.param(name) == null ? otherwise : Integer.parseInt(call.param(name));
    }
}
