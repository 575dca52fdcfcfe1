package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * The collected (CollectionActivityType 3) or wrong (4) questions of the current course.
 */
public class CollectionAndMistakeActivity extends BaseYActivity {
    private int type;
    private TitleView titleView;
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_collection_and_mistake);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.collection_and_mistake_title_view);
        recyclerView = findViewById(R.id.collection_and_mistake_rv);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("CollectionActivityType", 3);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView.setTitleTv(getString(type == 4 ? R.string.mistake_title : R.string.conllection_title));
    }
}
