package com.velmemex.educationapp.jsbridge;

/** Handles a page's call; answers through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
