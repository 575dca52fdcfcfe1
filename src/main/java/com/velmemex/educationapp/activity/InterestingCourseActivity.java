package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * The tourist's choice of courses in the industries chosen before (CategoryIds, comma-separated).
 */
public class InterestingCourseActivity extends BaseYActivity {
    private String categoryIds;
    private TitleView titleView;
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_interesting_course);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.interesting_course_title_view);
        recyclerView = findViewById(R.id.interesting_course_rv);
    }

    @Override
    public void initData() {
        super.initData();
        categoryIds = getIntent().getStringExtra("CategoryIds");
    }
}
