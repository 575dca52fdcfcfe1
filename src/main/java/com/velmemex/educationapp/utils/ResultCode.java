package com.velmemex.educationapp.utils;

import android.content.Context;
import android.content.Intent;

public class ResultCode {
    public static final int SUCCESS = 10000;
    /** The token is invalid or expired: the resumed screen logs in again. */
    public static final int TOKEN_INVALID = 10001;

    /** True for success; for TOKEN_INVALID it also sends "ToLoginIn". */
    public static boolean checkCode(int resultCode, Context context) {
        if (resultCode == TOKEN_INVALID) {
            context.sendBroadcast(new Intent("ToLoginIn").putExtra("BaseYactivityFlag", TOKEN_INVALID));
        }
        return resultCode == SUCCESS;
    }
}
