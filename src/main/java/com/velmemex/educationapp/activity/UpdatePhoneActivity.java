package com.velmemex.educationapp.activity;

import android.widget.EditText;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * Changes the user's phone; the title's right text saves it.
 */
public class UpdatePhoneActivity extends BaseYActivity {
    private TitleView titleView;
    private EditText phoneEdt;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_phone);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.update_phone_title_view);
        phoneEdt = findViewById(R.id.update_phone_edt);
    }
}
