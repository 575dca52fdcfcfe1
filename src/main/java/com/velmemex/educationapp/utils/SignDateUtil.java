package com.velmemex.educationapp.utils;

import android.content.Context;

import org.yuwei.com.cn.utils.SharedPreferencesUtil;

/** Whether the sign-in days that ShareInfoUtils.saveSign* stored can be used. */
public class SignDateUtil {
    private final SharedPreferencesUtil su;

    /** The flag is taken as MainFragment passes it; it is not read. */
    public SignDateUtil(Context context, boolean flag) {
        su = new SharedPreferencesUtil(context);
    }

    /** True when the saved sign dates are this month's, so they need not be asked for again. */
    public boolean useSignDateCache() {
        return ShareInfoUtils.getHasSignDatesOfThisMonth(su);
    }
}
