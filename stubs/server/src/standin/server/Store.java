package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in's data: named collections of JSON records, kept in memory. Every record has a
 * numeric "id"; inserted ones also get "gmtCreate". Nothing is written to disk.
 */
public final class Store {
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private long nextId = 1;

    /**
     * The store filled from seed files, {"collection": [record, ...], ...}; a directory stands for
     * every .json file in it, in name order.
     */
    static Store load(Path... seeds) throws IOException {
        Store store = new Store();
        List<Path> files = new ArrayList<>();
        for (Path seed : seeds) {
            if (Files.isDirectory(seed)) {
                try (java.util.stream.Stream<Path> dir = Files.list(seed)) {
                    dir.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
                }
            } else {
                files.add(seed);
            }
        }
        for (Path file : files) {
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject record = item.getAsJsonObject();
                    if (record.has("id")) {
                        store.nextId = Math.max(store.nextId, record.get("id").getAsLong() + 1);
                    }
                    store.list(e.getKey()).add(record);
                }
            }
        }
        for (List<JsonObject> records : store.collections.values()) {
            for (JsonObject record : records) {
                if (!record.has("id")) {
                    record.addProperty("id", store.nextId++);
                }
            }
        }
        return store;
    }

    public synchronized JsonObject insert(String collection, JsonObject record) {
        record.addProperty("id", nextId++);
        record.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        list(collection).add(record);
        return record;
    }

    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> filter) {
        return list(collection).stream().filter(filter).collect(Collectors.toList());
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> filter) {
        return list(collection).stream().filter(filter).findFirst().orElse(null);
    }

    /** The first match; without one the request fails with "WHAT不存在". */
    public JsonObject existing(String collection, Predicate<JsonObject> filter, String what) {
        JsonObject record = first(collection, filter);
        if (record == null) {
            throw new BackendServer.ApiError(BackendServer.FAILED, what + "不存在");
        }
        return record;
    }

    public synchronized int count(String collection, Predicate<JsonObject> filter) {
        return (int) list(collection).stream().filter(filter).count();
    }

    public synchronized int remove(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> records = list(collection);
        int before = records.size();
        records.removeIf(filter);
        return before - records.size();
    }

    /** Records whose field, read as text, equals the value. */
    public static Predicate<JsonObject> where(String field, Object value) {
        String text = String.valueOf(value);
        return r -> r.has(field) && !r.get(field).isJsonNull() && text.equals(r.get(field).getAsString());
    }

    /**
     * One page as the app's list responses carry it: currentPage, pageSize, totalCount,
     * totalPage and list. pageNum counts from 1.
     */
    public static JsonObject page(List<JsonObject> records, int pageNum, int pageSize) {
        int from = Math.min(Math.max(pageNum - 1, 0) * pageSize, records.size());
        JsonArray list = new JsonArray();
        records.subList(from, Math.min(from + pageSize, records.size())).forEach(list::add);
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", records.size());
        page.addProperty("totalPage", (records.size() + pageSize - 1) / pageSize);
        page.add("list", list);
        return page;
    }

    private List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }
}
