package com.velmemex.educationapp.activity;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;

/**
 * Choice of the user's school in a cover flow (LoginActivity waits for RESPONSE_CODE).
 */
public class SchoolActivity extends BaseYActivity {
    private FancyCoverFlow fancyCoverFlow;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_school);
        setStatusBar(1001, R.color.title_bg_common);
        fancyCoverFlow = findViewById(R.id.school_fancy_cover_flow);
    }
}
