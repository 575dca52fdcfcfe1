// Stand-in for Tencent iLive's ILiveSDK: remembers the app id the SDK is set up with.
package com.tencent.ilivesdk;

import android.content.Context;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private int appId;

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
