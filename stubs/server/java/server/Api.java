// Part of the stand-in for the app's web API server: the routes, the answer envelope, the token check, paging.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Api {
    static final int OK = 10000, RELOGIN = 10001;

    interface Fn {
        Object run(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static final Map<String, Fn> ROUTES = new HashMap<>();
    /** 0: a member's call, 1: a tourist's too (empty Token), 2: open (no Token in the request). */
    private static final Map<String, Integer> ACCESS = new HashMap<>();

    /** A route "Area/Name" whose request must carry a valid Token. */
    static void on(String path, Fn fn) {
        route(path, 0, fn);
    }

    /** A route that also serves tourists, whose Token is empty (r.user null); a wrong Token still fails. */
    static void guest(String path, Fn fn) {
        route(path, 1, fn);
    }

    /** A route whose request entity has no token. */
    static void open(String path, Fn fn) {
        route(path, 2, fn);
    }

    private static void route(String path, int access, Fn fn) {
        ROUTES.put("/api/" + path.toLowerCase(), fn);
        ACCESS.put("/api/" + path.toLowerCase(), access);
    }

    /** The envelope for path, or null when there is no such route. */
    static String answer(String path, String body) {
        String p = path.toLowerCase();
        Fn fn = ROUTES.get(p);
        if (fn == null) {
            return null;
        }
        try {
            Req r = new Req(body);
            r.user = Db.TOKENS.get(r.s("Token"));
            if (r.user == null && ACCESS.get(p) < 2 && !(ACCESS.get(p) == 1 && r.s("Token").isEmpty())) {
                throw new Fail(RELOGIN, "登录已失效，请重新登录");
            }
            Object info = fn.run(r);
            return envelope(true, r.msg, OK, info);
        } catch (Fail f) {
            return envelope(false, f.getMessage(), f.code, null);
        } catch (JSONException e) {
            return envelope(false, "请求数据有误", OK, null);
        }
    }

    static String envelope(boolean ok, String message, int code, Object info) {
        return JSON.toJSONString(obj("Msg", ok, "Message", message, "ResultCode", code, "Info", info),
                SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
    }

    static Fail fail(String message) {
        return new Fail(OK, message);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A request body whose keys are read case-insensitively. */
    static final class Req {
        final JSONObject body;
        JSONObject user;
        String msg = "成功";

        Req(String text) {
            body = Db.caseInsensitive(text.trim().isEmpty() ? null : JSON.parseObject(text));
        }

        String s(String key) {
            String v = body.getString(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            return body.getIntValue(key);
        }

        boolean b(String key) {
            return body.getBooleanValue(key);
        }

        /** The caller's UserId, 0 for a tourist. */
        int uid() {
            return user == null ? 0 : user.getIntValue("UserId");
        }

        /** Page (or PageNum, from 1) of PageSize items of all, as {HasNextPage, key: items}; no PageSize means all. */
        JSONObject page(String key, List<?> all) {
            int size = i("PageSize") > 0 ? i("PageSize") : Math.max(all.size(), 1);
            int from = Math.min((Math.max(body.containsKey("PageNum") ? i("PageNum") : i("Page"), 1) - 1) * size, all.size());
            int to = Math.min(from + size, all.size());
            return obj("HasNextPage", to < all.size(), key, new ArrayList<>(all.subList(from, to)));
        }
    }
}
