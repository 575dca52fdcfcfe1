// Stand-in for Tencent MTA's StatService: page-view analytics, no-ops here.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void trackBeginPage(Context context, String page) {
    }

    public static void trackEndPage(Context context, String page) {
    }
}
