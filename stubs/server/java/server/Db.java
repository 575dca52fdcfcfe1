// Part of the stand-in for the app's web API server: the seed data of stubs/server/data.json and the state of the run.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Db {
    static JSONObject data;
    static final Map<String, JSONObject> TOKENS = new HashMap<>();

    /** Loads the seed; an object's "Day" (days from today) becomes its "Date". */
    static void load() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        for (Object table : data.values()) {
            if (table instanceof JSONArray rows) {
                for (Object o : rows) {
                    if (o instanceof JSONObject row && row.containsKey("Day")) {
                        row.put("Date", date(row.getIntValue("Day")));
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> all(String table) {
        JSONArray a = data.getJSONArray(table);
        if (a == null) {
            data.put(table, a = new JSONArray());
        }
        return (List<JSONObject>) (List<?>) a;
    }

    static List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject find(String table, String key, int id) {
        for (JSONObject o : all(table)) {
            if (o.getIntValue(key) == id) {
                return o;
            }
        }
        return null;
    }

    /** As find, but a missing row fails the call with "what 不存在". */
    static JSONObject get(String table, String key, int id, String what) {
        JSONObject o = find(table, key, id);
        if (o == null) {
            throw Api.fail(what + "不存在");
        }
        return o;
    }

    static boolean has(JSONObject o, String listKey, int id) {
        JSONArray a = o.getJSONArray(listKey);
        return a != null && a.contains(id);
    }

    static int nextId(String table) {
        return all(table).size() + 1;
    }

    static JSONObject caseInsensitive(JSONObject o) {
        JSONObject c = new JSONObject(new TreeMap<>(String.CASE_INSENSITIVE_ORDER));
        if (o != null) {
            c.putAll(o);
        }
        return c;
    }

    static String date(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String img(String name) {
        return "https://appapi.example/img/" + name + ".png";
    }
}
