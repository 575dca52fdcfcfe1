package com.velmemex.educationapp.activity;

import android.widget.EditText;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * Changes the user's name (SettingType 0); the title's right text saves it.
 */
public class UpdateNameActivity extends BaseYActivity {
    private int settingType;
    private TitleView titleView;
    private EditText nameEdt;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_name);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.update_name_title_view);
        nameEdt = findViewById(R.id.update_name_edt);
    }

    @Override
    public void initData() {
        super.initData();
        settingType = getIntent().getIntExtra("SettingType", 0);
    }
}
