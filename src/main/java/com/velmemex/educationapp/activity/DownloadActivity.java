package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;

/**
 * The downloads with their state and progress.
 */
public class DownloadActivity extends BaseYActivity {
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_download);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.download_rv);
    }
}
