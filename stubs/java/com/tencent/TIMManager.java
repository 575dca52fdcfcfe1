// Stand-in for Tencent IM's TIMManager: the IM SDK settings; no IM runs here, so they are no-ops.
package com.tencent;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void disableBeaconReport() {
    }

    public void setLogLevel(TIMLogLevel level) {
    }
}
