package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;

/**
 * 排行榜: the ranking list with the user's own row.
 */
public class RankingActivity extends BaseYActivity {
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_ranking);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.ranking_rv);
    }
}
