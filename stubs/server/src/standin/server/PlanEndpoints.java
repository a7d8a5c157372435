package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sport plans: a user's own plan of subjects with a count or time target on chosen days, saved,
 * started (one running plan per user), shown for today and ended (then "finished", which
 * HomeEndpoints' unfinishedCount reads). Each subject done from the plan is a training record
 * (type 5) that marks the item done for the day in "planfinish".
 */
final class PlanEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        // contents is the app's JSON list of plan items, planTimes the JSON list of days.
        server.user("/api/trainingplan/saveDefinedPlan", call -> {
            JsonArray items = JsonParser.parseString(call.require("contents")).getAsJsonArray();
            if (items.size() == 0) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "运动项目不能为空");
            }
            JsonArray contents = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject subject = SportEndpoints.subject(store, item.get("subjectId").getAsString());
                JsonObject content = new JsonObject();
                content.add("subjectId", subject.get("id"));
                content.add("subjectName", subject.get("subjectName"));
                content.add("subjectImg", item.get("coverPic"));
                content.add("tag", subject.get("tag"));
                content.add("target", item.get("target"));
                content.add("targetType", item.get("targetType"));
                content.add("type", item.get("type"));
                contents.add(content);
            }
            JsonObject plan = new JsonObject();
            plan.add("userId", call.user().get("id"));
            plan.addProperty("planName", call.require("planName"));
            plan.addProperty("calorie", call.param("calorie"));
            plan.addProperty("duration", Long.parseLong(call.require("duration")));
            plan.addProperty("level", call.param("level"));
            plan.addProperty("endTime", call.param("endTime"));
            plan.add("planTimes", JsonParser.parseString(call.require("planTimes")));
            plan.addProperty("planDays", plan.getAsJsonArray("planTimes").size());
            plan.addProperty("isDefined", 1);
            plan.addProperty("status", "saved");
            plan.addProperty("finished", false);
            plan.add("contents", contents);
            store.insert("trainingplan", plan);
            for (int i = 0; i < contents.size(); i++) {
                contents.get(i).getAsJsonObject().addProperty("id", plan.get("id").getAsString() + "-" + (i + 1));
            }
            return plan.get("id").getAsString();
        });

        // Starts the caller's saved plan on the given days; a plan already running ends.
        server.user("/api/trainingplan/startPlan", call -> {
            JsonObject plan = ownPlan(store, call, call.require("planId"));
            for (JsonObject running : store.find("trainingplan", Store.where("userId", userId(call))
                    .and(Store.where("status", "running")))) {
                end(running);
            }
            if (call.param("planTimes") != null) {
                plan.add("planTimes", JsonParser.parseString(call.param("planTimes")));
            }
            plan.addProperty("status", "running");
            plan.addProperty("startTime", plan.getAsJsonArray("planTimes").get(0).getAsString());
            return plan.get("id").getAsString();
        });

        server.user("/api/trainingplan/info", call -> {
            JsonObject plan = running(store, call);
            return plan == null ? null : today(store, plan);
        });

        server.user("/api/trainingplan/overPlan", call -> {
            end(ownPlan(store, call, call.require("id")));
            return null;
        });

        server.user("/api/trainingplan/submitPlan", call -> {
            JsonObject plan = ownPlan(store, call, call.require("planId"));
            String contentId = call.require("planContentId");
            JsonObject answer = SportEndpoints.submit(store, call, 5);
            JsonObject done = new JsonObject();
            done.add("planId", plan.get("id"));
            done.addProperty("contentId", contentId);
            done.addProperty("day", day(new Date()));
            store.insert("planfinish", done);
            return answer;
        });
    }

    /** An ended plan no longer counts as unfinished (HomeEndpoints' trainingplan/unfinishedCount). */
    private static void end(JsonObject plan) {
        plan.addProperty("status", "over");
        plan.addProperty("finished", true);
    }

    private static String userId(Call call) {
        return call.user().get("id").getAsString();
    }

    private static JsonObject running(Store store, Call call) {
        return store.first("trainingplan", Store.where("userId", userId(call)).and(Store.where("status", "running")));
    }

    private static JsonObject ownPlan(Store store, Call call, String id) {
        return store.existing("trainingplan", Store.where("id", id).and(Store.where("userId", userId(call))), "计划");
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The plan as the plan tab shows it today (PlanDetailResp): whether today is a plan day
     * (exitPlan) or else the next one, today's deadline and whether it has passed, and which
     * items are done today.
     */
    private static JsonObject today(Store store, JsonObject plan) {
        Date now = new Date();
        String today = day(now);
        JsonObject view = plan.deepCopy();
        boolean planDay = false;
        String next = "";
        for (JsonElement d : plan.getAsJsonArray("planTimes")) {
            String planTime = d.getAsString();
            planDay |= planTime.equals(today);
            if (planTime.compareTo(today) > 0 && (next.isEmpty() || planTime.compareTo(next) < 0)) {
                next = planTime;
            }
        }
        view.addProperty("exitPlan", planDay);
        view.addProperty("nextSportsDay", next);
        String endTime = plan.has("endTime") && !plan.get("endTime").isJsonNull() ? plan.get("endTime").getAsString() : "";
        view.addProperty("endTime", endTime.isEmpty() ? "" : today + " " + endTime + ":00");
        view.addProperty("overTime", !endTime.isEmpty()
                && new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now).compareTo(today + " " + endTime) > 0);
        for (JsonElement e : view.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject();
            boolean done = store.count("planfinish", Store.where("contentId", content.get("id").getAsString())
                    .and(Store.where("day", today))) > 0;
            content.addProperty("isFinished", done ? 1 : 0);
        }
        return view;
    }
}
