// Stand-in for Tencent livesdk's ILVLiveManager: takes the live settings and joins rooms; no live service runs here, so no picture arrives.
package com.tencent.livesdk;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;

public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();
    private AVRootView view;

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVLiveConfig config) {
        return 0;
    }

    public void setAvVideoView(AVRootView view) {
        this.view = view;
    }

    /** Fails (code 1) unless logged in to iLive, given a video view and a room id above 0; else onSuccess(0). */
    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        if (ILiveLoginManager.getInstance().getMyUserId() == null || view == null || roomId <= 0) {
            callBack.onError("ILVLive", 1, "cannot join room " + roomId);
        } else {
            callBack.onSuccess(0);
        }
        return 0;
    }

    public int quitRoom(ILiveCallBack callBack) {
        view = null;
        return 0;
    }
}
