/*
 * Prepares the Tencent messaging and live SDKs at app start: loads cached user info, then starts
 * the live SDK with this build's app id and account type.
 */
package com.velmemex.base.utils;

import android.content.Context;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

public class InitBusinessHelper {

    private static String TAG = "InitBusinessHelper";

    /**
     * Private constructor, since the class only holds static helpers.
     */
    private InitBusinessHelper(){}

    public static void initApp(Context context) {
        TIMManager.getInstance().disableBeaconReport();
        MySelfInfo.getInstance().getCache(context);

        TIMManager.getInstance().setLogLevel(TIMLogLevel.WARN);
        try {
            ILiveSDK.getInstance().initSdk(context, BuildConfigHelper.getSdkAppId(), BuildConfigHelper.getAccountType());
            ILVLiveConfig liveConfig = new ILVLiveConfig();
            // Incoming live messages go to the shared MessageEvent instance.
            liveConfig.setLiveMsgListener(MessageEvent.getInstance());
            ILVLiveManager.getInstance().init(liveConfig);
        } catch (Exception e) {
            // A failure is only printed, so startup goes on even if SDK setup fails.
            e.printStackTrace();
        }
    }
}
