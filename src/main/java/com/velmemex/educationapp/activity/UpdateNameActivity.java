/*
 * Edits the user's name and is the base that the phone and sex screens extend. A subclass sets up
 * its own view and overrides save to validate and call submit with its field type: "2" name, "4"
 * phone, "3" sex. submit keeps the value and posts it. When the reply succeeds,
 * requestJsonOnSucceed passes that kept value to saved, which the subclass overrides to store its
 * field locally, and then the screen finishes.
 */
package com.velmemex.educationapp.activity;

import android.widget.EditText;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

/**
 * Changes the user's name; the title's right text saves it. The phone and sex screens extend it and
 * save through submit and saved.
 */
public class UpdateNameActivity extends BaseYActivity {
    /**
     * This is protected so that subclasses can point it at their own input field.
     */
    protected EditText nameEdt;
    /**
     * The value last sent is held until the reply, so saved stores what the server accepted rather
     * than the current text. A second submit before the reply overwrites it.
     */
    private String value;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_name);
        setStatusBar(1001, R.color.title_bg_common);
        nameEdt = findViewById(R.id.update_name_edt);
        nameEdt.setText(ShareInfoUtils.getUserName(shareUtil));
        TitleView titleView = findViewById(R.id.update_name_title_view);
        // Input is trimmed, so "  ab " is saved as "ab" and input of only spaces counts as empty.
        titleView.setRightTvClickListener(v -> save(nameEdt.getText().toString().trim()));
    }

    protected void save(String name) {
        if (name.isEmpty()) {
            ToastorByShort(R.string.fill_in_name_tip);
        } else {
            submit("2", name);
        }
    }

    /**
     * This is called only after the server reports success, so the stored copy never runs ahead of
     * the server.
     */
    protected void saved(String name) {
        ShareInfoUtils.saveUserName(shareUtil, name);
    }

    /** Posts the field (Setting/UpdateUserInfo Type) and its new value. */
    protected void submit(String type, String value) {
        this.value = value;
        showProDialog();
        UserInfoEntity entity = new UserInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setType(type);
        entity.setContent(value);
        setHttpParamsHead(HttpUrlConstant.UPDATE_USER_INFO);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UPDATE_USER_INFO, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        SetUserInfoResponse response = getTByJsonString(json, SetUserInfoResponse.class);
        // The server message is toasted whether or not msg is true. Only on true is the local copy
        // updated and the screen closed.
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty)) {
            ToastorByShort(response.getMessage());
            if (response.isMsg()) {
                saved(value);
                finish();
            }
        }
    }
}
