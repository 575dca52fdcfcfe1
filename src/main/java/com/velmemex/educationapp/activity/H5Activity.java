package com.velmemex.educationapp.activity;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.HWebView;
import com.velmemex.educationapp.view.TitleView;

/**
 * A web page (H5ActivityUrl), for instance a banner's link.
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
        webView.loadUrl(url);
    }
}
