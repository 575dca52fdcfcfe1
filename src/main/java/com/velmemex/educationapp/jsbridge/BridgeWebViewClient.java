/*
 * After every page load, runs a script in the BridgeWebView that creates the page side of the
 * bridge. The page's callHandler stores its callback under "js_"+n and calls AndroidBridge.send.
 * _answer and _call are the entry points the Java side invokes.
 */
package com.velmemex.educationapp.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** Injects window.WebViewJavascriptBridge into each loaded page, then fires "WebViewJavascriptBridgeReady". */
public class BridgeWebViewClient extends WebViewClient {
    /**
     * The early return when the bridge already exists keeps the pending callbacks and registered
     * handlers, and it also means the ready event is dispatched only on the first injection into a
     * document; s() sends null as an empty string and non-strings as JSON text.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var c={},h={},n=0;"
            + "function s(d){return d==null?'':typeof d=='string'?d:JSON.stringify(d)}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(a,d,f){var i='';if(f){i='js_'+(++n);c[i]=f}AndroidBridge.send(a,s(d),i)},"
            + "registerHandler:function(a,f){h[a]=f},"
            + "_answer:function(i,d){var f=c[i];if(f){delete c[i];f(d)}},"
            + "_call:function(a,d,i){var f=h[a];if(f)f(d,function(r){AndroidBridge.response(i,s(r))})}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e)})();";
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script runs on the BridgeWebView given to the constructor, not on the view passed to
        // this callback.
        webView.evaluateJavascript(BRIDGE_JS, null);
    }
}
