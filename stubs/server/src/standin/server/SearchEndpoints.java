package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Search: the caller's keyword history ("searchrecord"), the hot courses, and results by keyword
 * over the courses (by their own or their theme's name), the AI sport subjects ("trainingsubject",
 * each with the number of users its training records name) and the users; collectSearch looks only
 * through what the caller collected: themes ("businessaction" records of actionType 2, businessType
 * 2) and articles ("articleaction" records of actionType 2). Every result list is paged on its own.
 */
final class SearchEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/businessaction/indexSearch", call -> {
            JsonObject answer = new JsonObject();
            JsonArray records = new JsonArray();
            if (call.user() != null) {
                List<JsonObject> mine = store.find("searchrecord", Store.where("userId", call.user().get("id").getAsString()));
                Collections.reverse(mine);
                mine.stream().limit(10).forEach(records::add);
            }
            answer.add("searchRecordsList", records);
            JsonArray hot = new JsonArray();
            store.find("course", r -> true).stream()
                    .sorted(Comparator.comparingInt((JsonObject c) -> c.has("participants") ? c.get("participants").getAsInt() : 0).reversed())
                    .limit(5).forEach(hot::add);
            answer.add("courseHostList", hot);
            return answer;
        });

        // A keyword searched again moves to the front of the history. The answer is the saved record:
        // SearchResultActivity takes no null data.
        server.user("/api/searchrecords/save", call -> {
            String keywords = call.require("keywords");
            Predicate<JsonObject> mine = Store.where("userId", call.user().get("id").getAsString());
            store.remove("searchrecord", mine.and(Store.where("keywords", keywords)));
            JsonObject record = new JsonObject();
            record.add("userId", call.user().get("id"));
            record.addProperty("keywords", keywords);
            return store.insert("searchrecord", record);
        });

        server.user("/api/searchrecords/deleteKeywords", call -> {
            store.remove("searchrecord", Store.where("userId", call.user().get("id").getAsString()));
            return null;
        });

        server.open("/api/businessaction/searchResult", call -> {
            String key = call.param("key");
            JsonObject answer = emptyResult(call);
            answer.add("courseList", page(call, store.find("course", c -> matches(key, c.get("name"))
                    || matches(key, topicName(store, c))), SearchEndpoints::withTags));
            answer.add("subjectList", page(call, store.find("trainingsubject", s -> matches(key, s.get("name"))), s -> {
                JsonObject subject = withTags(s);
                subject.addProperty("participants", store.find("trainingrecord", Store.where("subjectId", s.get("id")))
                        .stream().map(r -> r.get("userId").getAsString()).distinct().count());
                return subject;
            }));
            answer.add("userList", page(call, store.find("user", u -> matches(key, u.get("nickName"))), u -> {
                JsonObject user = new JsonObject();
                user.add("id", u.get("id"));
                user.add("name", u.get("nickName"));
                user.add("showImg", u.get("photo"));
                user.addProperty("fansCount", store.count("follow", Store.where("followedId", u.get("id").getAsString())));
                return user;
            }));
            return answer;
        });

        server.user("/api/businessaction/collectSearch", call -> {
            String key = call.param("key");
            String userId = call.user().get("id").getAsString();
            List<JsonObject> themes = new ArrayList<>();
            for (JsonObject action : store.find("businessaction", Store.where("userId", userId)
                    .and(Store.where("actionType", 2)).and(Store.where("businessType", 2)))) {
                JsonObject theme = store.first("topiccourse", Store.where("id", action.get("businessId").getAsString()));
                if (theme != null && matches(key, theme.get("topicName"))) {
                    themes.add(theme);
                }
            }
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject action : store.find("articleaction", Store.where("userId", userId).and(Store.where("actionType", 2)))) {
                JsonObject article = store.first("article", Store.where("id", action.get("articleId").getAsString()));
                if (article != null && matches(key, article.get("title"))) {
                    articles.add(article);
                }
            }
            JsonObject answer = emptyResult(call);
            answer.add("courseList", page(call, themes, t -> {
                JsonObject course = new JsonObject();
                course.add("id", t.get("id"));
                course.add("topicId", t.get("id"));
                course.add("name", t.get("topicName"));
                course.add("showImg", t.get("backImg"));
                course.add("tagList", tags(t.get("tag").getAsString()));
                return course;
            }));
            answer.add("articleList", page(call, articles, SearchEndpoints::articleItem));
            return answer;
        });
    }

    /** Every result list, empty; the app reads some of them without a null check. */
    private static JsonObject emptyResult(Call call) {
        JsonObject answer = new JsonObject();
        for (String list : new String[]{"courseList", "subjectList", "userList", "planList", "commodityList",
                "articleList", "activitiesArticleList"}) {
            answer.add(list, page(call, new ArrayList<>(), r -> r));
        }
        return answer;
    }

    private static JsonObject page(Call call, List<JsonObject> records, Function<JsonObject, JsonObject> item) {
        int pageNum = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        return Store.page(records.stream().map(item).collect(Collectors.toList()), pageNum, pageSize);
    }

    /** No keyword matches everything; otherwise the name contains it, case ignored. */
    private static boolean matches(String key, JsonElement name) {
        return key == null || name != null && !name.isJsonNull() && name.getAsString().toLowerCase().contains(key.toLowerCase());
    }

    private static JsonElement topicName(Store store, JsonObject course) {
        JsonObject topic = course.has("topicId") ? store.first("topiccourse", Store.where("id", course.get("topicId").getAsString())) : null;
        return topic == null ? null : topic.get("topicName");
    }

    /** The record as a list item; the app lists tags without a null check. */
    private static JsonObject withTags(JsonObject record) {
        JsonObject item = record.deepCopy();
        if (!item.has("tagList")) {
            item.add("tagList", new JsonArray());
        }
        return item;
    }

    private static JsonArray tags(String tag) {
        JsonArray tags = new JsonArray();
        if (!tag.isEmpty()) {
            tags.add(tag);
        }
        return tags;
    }

    private static JsonObject articleItem(JsonObject article) {
        JsonObject item = new JsonObject();
        item.add("id", article.get("id"));
        item.add("name", article.get("title"));
        item.add("showImg", article.get("image"));
        item.add("gmtCreate", article.get("gmtCreate"));
        item.add("tagList", new JsonArray());
        return item;
    }
}
