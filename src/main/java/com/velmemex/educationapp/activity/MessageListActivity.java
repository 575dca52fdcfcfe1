package com.velmemex.educationapp.activity;

import android.support.v7.widget.RecyclerView;

import com.velmemex.educationapp.R;

/**
 * The user's messages, page by page.
 */
public class MessageListActivity extends BaseYActivity {
    private RecyclerView recyclerView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message_list);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.message_list_rv);
    }
}
