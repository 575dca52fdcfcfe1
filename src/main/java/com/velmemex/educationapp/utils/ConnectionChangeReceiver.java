/*
 * Handles the broadcasts it is registered for by writing two info log lines. Neither the context
 * nor the intent is read, so no network state is checked or acted on.
 */
package com.velmemex.educationapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 网络监听
 */

public class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "ConnectionChangeReceiver: ");
        Log.i(TAG, "ConnectionChangeReceiver: blow 23");
    }
}
