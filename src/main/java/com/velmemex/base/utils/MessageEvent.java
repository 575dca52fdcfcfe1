package com.velmemex.base.utils;

import com.tencent.livesdk.ILVLiveConfig;

import java.util.Observable;

/** Receives the live text messages and passes each ({senderId, text}) to the observers. */
public class MessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    @Override
    public void onNewTextMsg(String text, String senderId) {
        setChanged();
        notifyObservers(new String[]{senderId, text});
    }
}
