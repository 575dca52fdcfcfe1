// Stand-in for mvvmhabit's Utils: holds the application context; the Application calls init first.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
