package com.velmemex.educationapp.activity;

import android.view.View;

import com.velmemex.educationapp.R;

/**
 * Shown to a tourist at a member-only entry: it needs an account; the button opens the login.
 */
public class TouristModeActivity extends BaseYActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_tourist_mode);
        setStatusBar(1001, R.color.title_bg_common);
        findViewById(R.id.tourist_mode_login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startNextActivity(LoginActivity.class);
    }
}
