/*
 * Answers connectivity questions about the network ConnectivityManager reports as active, through
 * one shared instance. Both checks go through active(), so a missing service or no active network
 * reads as not connected.
 */
package org.yuwei.com.cn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internet {
    private static final Internet INSTANCE = new Internet();

    public static Internet getInstance() {
        return INSTANCE;
    }

    public boolean isWIFI(Context context) {
        NetworkInfo info = active(context);
        // Wi-Fi counts only when the active network is connected and of the Wi-Fi type; a
        // connected mobile network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isConnectingToInternet(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    private NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
