/*
 * Edits the user's phone, reusing the parent's submit-and-reply flow. It checks for empty input,
 * then checks the format with PhoneCheckUtil, and only then submits type "4". On success, saved
 * stores the new phone in shared preferences.
 */
package com.velmemex.educationapp.activity;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

/**
 * Changes the user's phone; the title's right text checks and saves it.
 */
public class UpdatePhoneActivity extends UpdateNameActivity {
    @Override
    public void setRootView() {
        // The parent's setRootView is not called, so the name layout is never inflated. nameEdt
        // points at the phone field instead.
        setContentView(R.layout.activity_update_phone);
        setStatusBar(1001, R.color.title_bg_common);
        nameEdt = findViewById(R.id.update_phone_edt);
        nameEdt.setText(ShareInfoUtils.getUserPhone(shareUtil));
        TitleView titleView = findViewById(R.id.update_phone_title_view);
        titleView.setRightTvClickListener(v -> save(nameEdt.getText().toString().trim()));
    }

    @Override
    protected void save(String phone) {
        if (phone.isEmpty()) {
            ToastorByShort(R.string.login_no_phone);
        } else if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(R.string.phone_not_true);
        } else {
            submit("4", phone);
        }
    }

    @Override
    protected void saved(String phone) {
        ShareInfoUtils.saveUserPhone(shareUtil, phone);
    }
}
