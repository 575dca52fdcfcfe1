/*
 * Shows the confirmation after a sign-up form is sent. The activity itself listens to the back
 * button, and any click finishes it.
 */
package com.velmemex.educationapp.activity;

import android.view.View;

import com.velmemex.educationapp.R;

/**
 * Confirms a sent sign-up form; the button goes back.
 */
public class SubmitSucceedActivity extends BaseYActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_submit_succeed);
        setStatusBar(1001, R.color.title_bg_common);
        findViewById(R.id.submit_succeed_back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
