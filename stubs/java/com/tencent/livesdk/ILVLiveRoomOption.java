// Stand-in for Tencent livesdk's ILVLiveRoomOption: the options of joining a live room (its host).
package com.tencent.livesdk;

public class ILVLiveRoomOption {
    public ILVLiveRoomOption(String hostId) {
    }
}
