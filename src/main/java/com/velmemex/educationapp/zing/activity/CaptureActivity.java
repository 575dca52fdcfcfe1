package com.velmemex.educationapp.zing.activity;

import android.view.SurfaceView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.BaseYActivity;

/**
 * 扫码签到: the camera preview in which a class's QR code is read.
 */
public class CaptureActivity extends BaseYActivity {
    private SurfaceView previewView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_capture);
        setStatusBar(1001, R.color.title_bg_common);
        previewView = findViewById(R.id.capture_preview_view);
    }
}
