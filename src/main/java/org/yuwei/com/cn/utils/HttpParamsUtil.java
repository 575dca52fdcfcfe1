package org.yuwei.com.cn.utils;

import android.content.Context;

import org.kymjs.kjframe.http.HttpParams;

public class HttpParamsUtil {
    /** Sets the request headers every API call carries: the JSON content type and the app version. */
    public static void setHttpParamsHead(Context context, HttpParams params, String url) {
        params.putHeaders("Content-Type", "application/json; charset=utf-8");
        params.putHeaders("AppVersion", getVersionName(context));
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
