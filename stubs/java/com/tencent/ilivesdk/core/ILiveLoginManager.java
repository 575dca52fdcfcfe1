// Stand-in for Tencent iLive's ILiveLoginManager: signs a user in and out locally, answering on the calling thread.
package com.tencent.ilivesdk.core;

import android.text.TextUtils;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private static final String MODULE = "ILiveLogin";
    private String userId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    /** Fails (code 1) before initSdk with a non-zero app id, (code 2) for an empty id or sig; else onSuccess(null). */
    public void iLiveLogin(String userId, String userSig, ILiveCallBack cb) {
        if (ILiveSDK.getInstance().getAppId() == 0) {
            cb.onError(MODULE, 1, "ILiveSDK not initialized");
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            cb.onError(MODULE, 2, "empty user id or sig");
        } else {
            this.userId = userId;
            cb.onSuccess(null);
        }
    }

    public String getMyUserId() {
        return userId;
    }

    /** Fails (code 3) when nobody is logged in. */
    public void iLiveLogout(ILiveCallBack cb) {
        if (userId == null) {
            cb.onError(MODULE, 3, "not logged in");
        } else {
            userId = null;
            cb.onSuccess(null);
        }
    }
}
