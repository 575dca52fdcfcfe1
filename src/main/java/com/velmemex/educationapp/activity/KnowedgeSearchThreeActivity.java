package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * All videos (Type 0) or handouts (Type 1) of a knowledge point (PointId, Title, Key).
 */
public class KnowedgeSearchThreeActivity extends BaseYActivity {
    private int pointId;
    private String title;
    private String key;
    private int type;
    private TitleView titleView;
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowedge_search_three);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.knowedge_search_three_title_view);
        recyclerView = findViewById(R.id.knowedge_search_three_rv);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        pointId = intent.getIntExtra("PointId", 0);
        title = intent.getStringExtra("Title");
        key = intent.getStringExtra("Key");
        type = intent.getIntExtra("Type", 0);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView.setTitleTv(title);
    }
}
