package org.yuwei.com.cn.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.kymjs.kjframe.http.HttpParams;

public class HttpParamsUtil {
    /** Sets the request headers every API call carries: the JSON content type and the app version. */
    public static void setHttpParamsHead(Context context, HttpParams params, String url) {
        params.putHeaders("Content-Type", "application/json; charset=utf-8");
        params.putHeaders("AppVersion", getVersionName(context));
    }

    /** A new HttpParams for the next request with body as its JSON; the headers already in params (may be null) are kept. */
    public static HttpParams withJson(HttpParams params, Object body) {
        HttpParams next = new HttpParams();
        if (params != null) {
            next.getHeaders().putAll(params.getHeaders());
        }
        next.putJsonParams(JSON.toJSONString(body));
        return next;
    }

    /** params (a new one when there is none) with the request headers for url. */
    public static HttpParams withHead(Context context, HttpParams params, String url) {
        HttpParams next = params == null ? new HttpParams() : params;
        setHttpParamsHead(context, next, url);
        return next;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
