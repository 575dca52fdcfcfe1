// Stand-in for Tencent livesdk's ILVLiveConfig: the live settings; no live messages arrive here.
package com.tencent.livesdk;

public class ILVLiveConfig {
    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener listener) {
        return this;
    }

    public interface ILVLiveMsgListener {
        void onNewTextMsg(String text, String senderId);
    }
}
