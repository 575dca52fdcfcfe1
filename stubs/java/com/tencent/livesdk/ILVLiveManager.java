// Stand-in for Tencent livesdk's ILVLiveManager: takes the live settings; no live service runs here.
package com.tencent.livesdk;

public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVLiveConfig config) {
        return 0;
    }
}
