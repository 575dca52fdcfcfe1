// Stand-in for mvvmhabit's SPUtils: string values in the default SharedPreferences of Utils.getContext().
package me.goldze.mvvmhabit.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Default SharedPreferences here; mvvmhabit's getInstance() uses its own file named
        // spUtils.
        return PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
