package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The handout page's X5 WebView: JavaScript and DOM storage on, network images blocked until the
 * page has loaded (the page's client unblocks them).
 */
public class HWebView extends WebView {
    public HWebView(Context context) {
        super(context);
        init();
    }

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(true);
    }
}
