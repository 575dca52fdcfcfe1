/*
 * Shows text as a short toast through one shared instance, building a new Toast with the given
 * context on every call.
 */
package org.yuwei.com.cn.utils;

import android.content.Context;
import android.widget.Toast;

public class Toastor {
    private static final Toastor INSTANCE = new Toastor();

    public static Toastor getInstance() {
        return INSTANCE;
    }

    public void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
