package com.velmemex.educationapp.activity;

import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * 关于我们.
 */
public class AboutUsActivity extends BaseYActivity {
    private TextView contentTv;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_about_us);
        setStatusBar(1001, R.color.title_bg_common);
        contentTv = findViewById(R.id.about_us_content_tv);
    }
}
