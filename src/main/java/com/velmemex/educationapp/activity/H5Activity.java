/*
 * Shows one web page whose address comes in the "H5ActivityUrl" intent extra, and writes the
 * page's own title into the title bar. setRootView finds the two views, initData reads the
 * address, and initWidget needs both of them to attach the clients and start loading.
 */
package com.velmemex.educationapp.activity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.HWebView;
import com.velmemex.educationapp.view.TitleView;

/**
 * A web page (H5ActivityUrl), for instance a banner's link, with its title in the bar.
 */
public class H5Activity extends BaseYActivity {
    private String url;
    private TitleView titleView;
    private HWebView webView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_h5);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.h5_title_view);
        webView = findViewById(R.id.h5_web_view);
    }

    @Override
    public void initData() {
        super.initData();
        url = getIntent().getStringExtra("H5ActivityUrl");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                // Lifts any block on network images once the page has finished loading, so images
                // arrive after the rest of the page.
                view.getSettings().setBlockNetworkImage(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the bar's title with whatever title the loaded page reports.
                titleView.setTitleTv(title);
            }
        });
        webView.loadUrl(url);
    }
}
