package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Physique assessment: body indicators worked out from age, gender, height and weight; reports
 * judged from the posture template the app fills with measured angles; a training schedule on the
 * project's courses when a report finds something to improve, its progress (a day counts when
 * every course of the schedule has a training record that day), a second video detection, stop and
 * results. Projects with their courses, the junior-school page and the posture template are seeded
 * (seed/physique.json).
 */
final class PhysiqueEndpoints {
    private static final String PREFIX = "/api/corporealsideuserreportUs/";
    private static final String SCHEDULE = "/api/corporealsideuserscheduleUs/";
    private static final int ONGOING = 1, STOPPED = 2;

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/introduce-config/info", call -> store.first("introduceconfig", r -> true));

        server.user(SCHEDULE + "getVideoDetectionIndicators", call -> store.first("videodetectionindicator", r -> true));

        // 1 coming soon, 2 may be tested, 3 the caller trains on it (view the plan).
        server.user(PREFIX + "selectTestHomePageProjectList", call -> {
            JsonObject schedule = ongoing(store, call);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject project : store.find("corporealsideproject", r -> true)) {
                JsonObject item = projectItem(project);
                int status = project.get("expectStatus").getAsInt() == 2 ? 1
                        : schedule != null && schedule.get("projectId").equals(project.get("id")) ? 3 : 2;
                item.addProperty("buttonStatus", status);
                list.add(item);
            }
            return list;
        });

        server.user(PREFIX + "calculatePhysicalIndicatorInformation", call -> calculate(
                number(call, "age", 3, 100), call.require("gender"), number(call, "height", 100, 230), number(call, "weight", 20, 200)));

        server.user(PREFIX + "submitTestData", call -> submit(store, call));

        server.user(PREFIX + "submitTestDataAndCourseStop", call -> {
            JsonObject schedule = ongoing(store, call);
            if (schedule != null) {
                schedule.addProperty("status", STOPPED);
            }
            return submit(store, call);
        });

        server.user(PREFIX + "selectTestReport/*", call -> {
            JsonObject report = report(store, call);
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"completeConclusion", "dietaryAdvice", "level", "name", "projectId"}) {
                answer.add(field, report.get(field));
            }
            return answer;
        });

        // The other projects, for a report that found nothing to improve.
        server.user(PREFIX + "selectTestProjectList/*", call -> {
            JsonObject report = report(store, call);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject project : store.find("corporealsideproject", r -> !r.get("id").equals(report.get("projectId")))) {
                JsonObject item = projectItem(project);
                item.add("expectStatus", project.get("expectStatus"));
                list.add(item);
            }
            return list;
        });

        // The project's courses for the problems the report found (all of them when none names one).
        server.user(PREFIX + "selectTestCourseList/*", call -> lessons(store, report(store, call)));

        server.user(PREFIX + "selectBodyData", call -> store
                .find("corporealsidereport", Store.where("userId", call.user().get("id"))).stream()
                .max(Comparator.comparingLong(r -> r.get("id").getAsLong()))
                .map(r -> r.get("bodyData")).orElse(null));

        server.user(SCHEDULE + "progressInfo", call -> {
            JsonObject schedule = ongoing(store, call);
            JsonObject progress = new JsonObject();
            progress.addProperty("ifOngoingProject", schedule == null ? 0 : 1);
            if (schedule == null) {
                return progress;
            }
            List<String> days = effectiveDays(store, schedule);
            int target = schedule.get("targetEffectiveTrainingDays").getAsInt();
            JsonArray courses = new JsonArray();
            String today = day(new Date());
            for (JsonElement c : schedule.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                course.addProperty("isFinished", trainedOn(store, schedule, course, today) ? 1 : 0);
                courses.add(course);
            }
            progress.add("courses", courses);
            for (String field : new String[]{"projectId", "projectName", "reportId", "againVideoDetectionStatus"}) {
                progress.add(field, schedule.get(field));
            }
            progress.add("scheduleId", schedule.get("id"));
            progress.addProperty("targetEffectiveTrainingDays", target);
            progress.addProperty("effectiveTrainingDays", Math.min(days.size(), target));
            progress.addProperty("surplusEffectiveTrainingDays", Math.max(target - days.size(), 0));
            progress.addProperty("effectiveTrainingStartTime", days.isEmpty() ? null : days.get(0));
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, Math.max(target - days.size(), 0));
            progress.addProperty("expectTrainEndDate", day(end.getTime()));
            return progress;
        });

        server.user(SCHEDULE + "courseStop", call -> {
            ownSchedule(store, call).addProperty("status", STOPPED);
            return null;
        });

        // Once half the target days are reached, one more detection: a new report on the first
        // report's body data, which the schedule shows from then on.
        server.user(SCHEDULE + "againVideoDetection", call -> {
            JsonObject schedule = ownSchedule(store, call);
            if (schedule.get("againVideoDetectionStatus").getAsInt() == 2) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "本次训练已检测过");
            }
            if (effectiveDays(store, schedule).size() * 2 < schedule.get("targetEffectiveTrainingDays").getAsInt()) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "有效训练天数未达到总进度的一半");
            }
            JsonObject first = store.first("corporealsidereport", Store.where("id", schedule.get("reportId")));
            JsonObject report = newReport(store, call, first.getAsJsonObject("bodyData"), project(store, schedule.get("projectId").getAsString()));
            schedule.add("reportId", report.get("id"));
            schedule.addProperty("againVideoDetectionStatus", 2);
            return null;
        });

        server.user(SCHEDULE + "trainingResults/*", call -> {
            JsonObject schedule = store.existing("corporealsideschedule", Store.where("id", call.segment())
                    .and(Store.where("userId", call.user().get("id"))), "训练计划");
            int days = effectiveDays(store, schedule).size();
            boolean done = days >= schedule.get("targetEffectiveTrainingDays").getAsInt();
            JsonArray courses = new JsonArray();
            for (JsonElement c : schedule.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject();
                TreeSet<String> trained = new TreeSet<>();
                for (JsonObject record : records(store, schedule, course)) {
                    trained.add(record.get("gmtCreate").getAsString().substring(0, 10));
                }
                JsonObject result = new JsonObject();
                for (String field : new String[]{"courseId", "courseName", "showImg"}) {
                    result.add(field, course.get(field));
                }
                result.addProperty("effectiveTrainingStartTime", trained.isEmpty() ? null : trained.first());
                result.addProperty("effectiveTrainingEndTime", trained.isEmpty() ? null : trained.last());
                result.addProperty("result", "训练" + trained.size() + "天");
                courses.add(result);
            }
            JsonObject answer = new JsonObject();
            answer.add("courses", courses);
            answer.add("projectName", schedule.get("projectName"));
            answer.add("reportId", schedule.get("reportId"));
            answer.add("topicId", schedule.getAsJsonArray("courses").get(0).getAsJsonObject().get("topicId"));
            answer.addProperty("type", done ? 2 : 1);
            answer.addProperty("comment", done ? "坚持有效训练" + days + "天，完成了全部训练，体态改善明显！"
                    : "已有效训练" + days + "天，继续坚持才能看到改善。");
            answer.addProperty("shareDescribe", "坚持有效训练" + days + "天");
            return answer;
        });
    }

    /**
     * BMI (Chinese adult bands), basal metabolism (Mifflin-St Jeor), body fat rate (Deurenberg),
     * fat-burning heart rate (60-70% of 220 - age), and chest, waist and hip lines from the height
     * scaled by the build (square root of BMI against 22).
     */
    static JsonObject calculate(double age, String gender, double height, double weight) {
        boolean male = "1".equals(gender);
        double bmi = weight / Math.pow(height / 100, 2);
        double build = Math.sqrt(bmi / 22);
        JsonObject data = new JsonObject();
        data.addProperty("bmi", String.format(Locale.ROOT, "%.1f", bmi));
        data.addProperty("bmiEvaluate", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "理想" : bmi < 28 ? "偏胖" : "肥胖");
        data.addProperty("basicMetabolism", String.valueOf(Math.round(10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161))));
        data.addProperty("bodyFatRate", String.format(Locale.ROOT, "%.1f", 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4));
        data.addProperty("fatBurningHeartRate", Math.round((220 - age) * 0.6) + "-" + Math.round((220 - age) * 0.7));
        data.addProperty("chestLine", String.format(Locale.ROOT, "%.1f", height * (male ? 0.52 : 0.50) * build));
        data.addProperty("waistLine", String.format(Locale.ROOT, "%.1f", height * 0.45 * build));
        data.addProperty("hipLine", String.format(Locale.ROOT, "%.1f", height * (male ? 0.53 : 0.56) * build));
        return data;
    }

    private static double number(Call call, String name, double min, double max) {
        try {
            double value = Double.parseDouble(call.require(name));
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new BackendServer.ApiError(BackendServer.FAILED, "请填写正确的" + ("age".equals(name) ? "年龄" : "height".equals(name) ? "身高" : "体重"));
    }

    /** The report of the call's data, and the project's schedule when it finds something to improve. */
    private static Object submit(Store store, Call call) {
        if (call.param("corporealSidePhotos") == null || call.param("videoPostureConclusionJson") == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "请先完成体态检测");
        }
        JsonObject project = call.param("projectId") == null ? null : project(store, call.param("projectId"));
        JsonObject report = newReport(store, call, JsonParser.parseString(call.require("bodyData")).getAsJsonObject(), project);
        if (project != null && report.get("level").getAsInt() != 1 && ongoing(store, call) == null) {
            JsonObject schedule = new JsonObject();
            schedule.add("userId", call.user().get("id"));
            schedule.add("projectId", project.get("id"));
            schedule.add("projectName", project.get("name"));
            schedule.add("reportId", report.get("id"));
            schedule.add("targetEffectiveTrainingDays", project.get("trainingCycle"));
            JsonArray courses = new JsonArray();
            for (JsonObject lesson : lessons(store, report)) {
                JsonObject course = new JsonObject();
                course.add("courseId", lesson.get("courseId"));
                course.add("topicId", lesson.get("topicId"));
                course.add("courseName", lesson.get("name"));
                course.add("showImg", lesson.get("showImg"));
                courses.add(course);
            }
            schedule.add("courses", courses);
            schedule.addProperty("againVideoDetectionStatus", 1);
            schedule.addProperty("status", ONGOING);
            store.insert("corporealsideschedule", schedule);
        }
        return report.get("id");
    }

    /**
     * A posture is found when every condition of it has a measured value outside its range. Level
     * 1 finds none, 2 one or two, 3 more.
     */
    private static JsonObject newReport(Store store, Call call, JsonObject bodyData, JsonObject project) {
        JsonObject postures = JsonParser.parseString(call.require("videoPostureConclusionJson")).getAsJsonObject();
        JsonArray conclusions = new JsonArray();
        JsonArray diseases = new JsonArray();
        for (Map.Entry<String, JsonElement> e : postures.entrySet()) {
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("condition")) {
                continue;
            }
            JsonObject posture = e.getValue().getAsJsonObject();
            boolean found = false;
            for (JsonElement c : posture.getAsJsonArray("condition")) {
                JsonObject condition = c.getAsJsonObject();
                if (!condition.has("current") || condition.get("current").isJsonNull()) {
                    found = false;
                    break;
                }
                double current = condition.get("current").getAsDouble();
                found = current < condition.get("min").getAsDouble() || current > condition.get("max").getAsDouble();
                if (!found) {
                    break;
                }
            }
            if (found) {
                diseases.add(posture.get("disease"));
                conclusions.add(conclusion("#FD6662", posture.get("disease").getAsString() + "：" + posture.get("proposal").getAsString()));
            }
        }
        if (diseases.isEmpty()) {
            conclusions.add(conclusion("#2ED071", "体态良好，未发现明显的体态问题，请继续保持。"));
        }
        JsonObject report = new JsonObject();
        report.add("userId", call.user().get("id"));
        report.add("projectId", project == null ? null : project.get("id"));
        report.addProperty("name", project == null ? "体态评估" : project.get("name").getAsString());
        report.addProperty("level", diseases.isEmpty() ? 1 : diseases.size() <= 2 ? 2 : 3);
        report.add("completeConclusion", conclusions);
        report.add("diseases", diseases);
        report.addProperty("dietaryAdvice", dietaryAdvice(bodyData));
        report.add("bodyData", bodyData);
        report.addProperty("corporealSidePhotos", call.param("corporealSidePhotos"));
        report.add("videoPostureConclusionJson", postures);
        return store.insert("corporealsidereport", report);
    }

    private static JsonObject conclusion(String colour, String text) {
        JsonObject conclusion = new JsonObject();
        conclusion.addProperty("colour", colour);
        conclusion.addProperty("text", text);
        return conclusion;
    }

    /** "name|value" pairs: energy (basal metabolism x 1.375, less 15% above BMI 24), nutrients, water. */
    private static String dietaryAdvice(JsonObject bodyData) {
        double weight = Double.parseDouble(bodyData.get("weight").getAsString());
        double energy = Double.parseDouble(bodyData.get("basicMetabolism").getAsString()) * 1.375
                * (Double.parseDouble(bodyData.get("bmi").getAsString()) >= 24 ? 0.85 : 1);
        double protein = weight * 1.2, fat = energy * 0.25 / 9;
        double carbs = (energy - protein * 4 - fat * 9) / 4;
        return String.format("每日热量|%d千卡,蛋白质|%d克,脂肪|%d克,碳水化合物|%d克,饮水量|%d毫升",
                Math.round(energy), Math.round(protein), Math.round(fat), Math.round(carbs), Math.round(weight * 35));
    }

    private static List<JsonObject> lessons(Store store, JsonObject report) {
        List<JsonObject> all = new ArrayList<>(), matching = new ArrayList<>();
        JsonObject project = report.get("projectId").isJsonNull() ? null : project(store, report.get("projectId").getAsString());
        if (project == null) {
            return all;
        }
        for (JsonElement c : project.getAsJsonArray("courses")) {
            JsonObject lesson = c.getAsJsonObject().deepCopy();
            lesson.add("name", lesson.remove("courseName"));
            lesson.add("trainingCycle", project.get("trainingCycle"));
            all.add(lesson);
            for (JsonElement disease : report.getAsJsonArray("diseases")) {
                if (lesson.get("associatedSymptoms").getAsString().contains(disease.getAsString())) {
                    matching.add(lesson);
                    break;
                }
            }
        }
        return matching.isEmpty() ? all : matching;
    }

    private static JsonObject projectItem(JsonObject project) {
        JsonObject item = new JsonObject();
        item.addProperty("projectId", project.get("id").getAsString());
        for (String field : new String[]{"name", "coverImage", "trainingCycle", "courseNames"}) {
            item.add(field, project.get(field));
        }
        return item;
    }

    private static JsonObject project(Store store, String id) {
        return store.existing("corporealsideproject", Store.where("id", id), "测评项目");
    }

    private static JsonObject report(Store store, Call call) {
        return store.existing("corporealsidereport", Store.where("id", call.segment())
                .and(Store.where("userId", call.user().get("id"))), "报告");
    }

    private static JsonObject ongoing(Store store, Call call) {
        return store.first("corporealsideschedule", Store.where("userId", call.user().get("id"))
                .and(Store.where("status", ONGOING)));
    }

    private static JsonObject ownSchedule(Store store, Call call) {
        JsonObject schedule = ongoing(store, call);
        if (schedule == null || !schedule.get("id").getAsString().equals(call.param("scheduleId"))) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "没有进行中的训练项目");
        }
        return schedule;
    }

    /** The days since the schedule began on which every course of it was trained, in order. */
    private static List<String> effectiveDays(Store store, JsonObject schedule) {
        TreeSet<String> days = null;
        for (JsonElement c : schedule.getAsJsonArray("courses")) {
            TreeSet<String> trained = new TreeSet<>();
            for (JsonObject record : records(store, schedule, c.getAsJsonObject())) {
                trained.add(record.get("gmtCreate").getAsString().substring(0, 10));
            }
            if (days == null) {
                days = trained;
            } else {
                days.retainAll(trained);
            }
        }
        return days == null ? new ArrayList<>() : new ArrayList<>(days);
    }

    private static boolean trainedOn(Store store, JsonObject schedule, JsonObject course, String day) {
        return records(store, schedule, course).stream().anyMatch(r -> r.get("gmtCreate").getAsString().startsWith(day));
    }

    /** The caller's training records of the course ("trainingrecord" with its courseId) since the schedule began. */
    private static List<JsonObject> records(Store store, JsonObject schedule, JsonObject course) {
        String since = schedule.get("gmtCreate").getAsString();
        return store.find("trainingrecord", Store.where("userId", schedule.get("userId"))
                .and(Store.where("courseId", course.get("courseId")))
                .and(r -> r.get("gmtCreate").getAsString().compareTo(since) >= 0));
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
