package com.velmemex.educationapp.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page and app call each other's named handlers through
 * window.WebViewJavascriptBridge (injected by BridgeWebViewClient) and the "AndroidBridge" object.
 */
public class BridgeWebView extends WebView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> answers = new HashMap<>();
    private int seq;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AndroidBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler name; its answer reaches function. */
    public void callHandler(String name, String data, CallBackFunction function) {
        String id = "java_" + (++seq);
        if (function != null) {
            answers.put(id, function);
        }
        runJs("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._call(" + q(name) + "," + q(data) + "," + q(id) + ")");
    }

    /** The page calls the app's handler (on the main thread); the answer goes to the page's callback callbackId. */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        main.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                handler.handler(data, answer -> runJs("WebViewJavascriptBridge._answer(" + q(callbackId) + "," + q(answer) + ")"));
            }
        });
    }

    /** The page's answer to callHandler's call callbackId. */
    @JavascriptInterface
    public void response(final String callbackId, final String data) {
        main.post(() -> {
            CallBackFunction function = answers.remove(callbackId);
            if (function != null) {
                function.onCallBack(data);
            }
        });
    }

    private void runJs(final String js) {
        main.post(() -> evaluateJavascript(js, null));
    }

    private static String q(String s) {
        return JSON.toJSONString(s == null ? "" : s);
    }
}
