// Stand-in for JPush's JPushInterface: push control, no-ops here (no push service runs).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void clearAllNotifications(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
