package com.velmemex.educationapp.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcaseUtils {
    /** Tells the screens that the current class changed; fromFlag 20001 means it came from MainFragment. */
    public static void sendBroadcase(Context context, int fromFlag) {
        context.sendBroadcast(new Intent("ChangeClass").putExtra("ChangeClassFlag", 10001).putExtra("FromFlag", fromFlag));
    }
}
