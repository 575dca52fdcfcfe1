package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;

/**
 * 模拟考试: the mock papers of the current course.
 */
public class MockExemListActivity extends BaseYActivity {
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mock_exem_list);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.mock_exem_list_rv);
    }
}
