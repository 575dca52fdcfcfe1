/*
 * Shows a question picture full screen using the high-quality ImageLoader options. The URL read
 * from the intent in initData is displayed in initWidget, and a tap on the image finishes the
 * activity.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ImageLoaderUtil;

/**
 * A question's picture (QUestionPicUrl) full screen; a tap closes it.
 */
public class ZoomActivity extends BaseYActivity {
    private String picUrl;
    private ImageView img;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_zoom);
        img = findViewById(R.id.zoom_img);
        img.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // This is null when the extra is absent.
        picUrl = getIntent().getStringExtra("QUestionPicUrl");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ImageLoader.getInstance().displayImage(picUrl, img, ImageLoaderUtil.getHighOptions());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
