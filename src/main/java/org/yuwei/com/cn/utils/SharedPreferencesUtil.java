/*
 * Opens the private UserInfo preferences file through the application context, so the instance
 * holds no activity. saveData chooses the typed put from the value's runtime class, and the
 * getters read values back with a default.
 */
package org.yuwei.com.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file; values are stored under the keys of ShareName. */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long; null removes the key. */
    public void saveData(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, is stored through toString, so it comes back only
            // as text from getString.
            e.putString(key, value.toString());
        }
        // apply writes to disk in the background, but reads from the same preferences file see the
        // new value at once.
        e.apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string, never null.
        return sp.getString(key, "");
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public void clearEditor() {
        // Removes every key in the file, including settings that are not tied to a user.
        sp.edit().clear().apply();
    }
}
