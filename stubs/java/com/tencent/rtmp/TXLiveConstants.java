// Stand-in for Tencent LiteAV's TXLiveConstants: the player event codes and event bundle keys.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    /** Bundle keys of PLAY_EVT_PLAY_PROGRESS, int seconds. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
}
