package com.velmemex.base.utils;

import com.tencent.livesdk.ILVLiveConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/** Receives the live text messages, keeps them and passes each ({senderId, text}) to the observers. */
public class MessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener {
    private static final MessageEvent INSTANCE = new MessageEvent();
    private final List<String[]> messages = new ArrayList<>();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    @Override
    public void onNewTextMsg(String text, String senderId) {
        String[] message = {senderId, text};
        synchronized (messages) {
            messages.add(message);
        }
        setChanged();
        notifyObservers(message);
    }

    public List<String[]> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }
}
