/*
 * Receives one string answer, delivered by BridgeWebView on the main thread.
 */
package com.velmemex.educationapp.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
