/*
 * Lets a signed-in user change the password. On submit, checkPassword validates the three fields;
 * if they pass, the old and new passwords are MD5-hashed and posted with the user token under
 * request code 1. requestJsonOnSucceed then saves newPwd locally and closes the screen when the
 * server reports success, or shows a wrong-password message otherwise. oldPwd and newPwd carry the
 * values from the last check into the reply handling.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ChangePwdEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.yuwei.com.cn.utils.MD5Util;

public class ChangePasswordActivity extends BaseYActivity {

    private static final String MTA_NAME = "ChangePasswordActivity";

    @BindView(R.id.change_password_origin_password_edt)
    EditText originPwdEdt;
    @BindView(R.id.change_password_submit_tv)
    TextView submitTv;
    @BindView(R.id.change_password_new_password_edt)
    EditText newPwdEdt;
    @BindView(R.id.change_password_submit_password_edt)
    EditText submitPwdEdt;

    /**
     * Filled by checkPassword and read again when the reply arrives; they hold trimmed text, so
     * leading or trailing spaces never become part of a password.
     */
    private String oldPwd;
    private String newPwd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Runs the checks in order and stops at the first failure with its own toast: old or new
     * empty, old or new shorter than 6 characters, confirmation different from new, then new equal
     * to old. For example, old "abcdef", new "123456" and confirmation "12345" fail at the third
     * check. The confirmation needs no length check of its own because it must equal newPwd.
     */
    private boolean checkPassword() {
        oldPwd = originPwdEdt.getText().toString().trim();
        newPwd = newPwdEdt.getText().toString().trim();
        String sPwd = submitPwdEdt.getText().toString().trim();
        if (oldPwd.isEmpty() || newPwd.isEmpty()) {
            ToastorByShort(R.string.password_can_not_empty);
            return false;
        }
        if (oldPwd.length() < 6 || newPwd.length() < 6) {
            ToastorByShort(R.string.idea_can_not_short);
            return false;
        }
        if (!sPwd.equals(newPwd)) {
            ToastorByShort(R.string.password_is_not_same);
            return false;
        }
        if (oldPwd.equals(newPwd)) {
            ToastorByShort(R.string.new_equal_old);
            return false;
        }
        return true;
    }

    @OnClick({R.id.change_password_submit_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password_submit_tv:
                if (checkPassword()) {
                    showProDialog();
                    setHttpParamsHead("https://appapi.sample-edu.example/api/Setting/UpdatePassword");
                    ChangePwdEntity changePwdEntity = new ChangePwdEntity();
                    changePwdEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
                    // Only MD5 digests of the two passwords go into the request body.
                    changePwdEntity.setOldPassword(MD5Util.md5Str(oldPwd));
                    changePwdEntity.setNewPassword(MD5Util.md5Str(newPwd));
                    setHttpParams(changePwdEntity);
                    webHttpconnection.jsonPostValueRemoveCache("https://appapi.sample-edu.example/api/Setting/UpdatePassword", httpParams, 1);
                }
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        if (requestCode == 1) {
            BaseResponse response = getTByJsonString(json, BaseResponse.class);
            if (ResultCode.checkCode(response.getResultCode(), aty)) {
                // An accepted result code with isMsg false is reported to the user as a wrong old
                // password, and the screen stays open.
                if (response.isMsg()) {
                    ShareInfoUtils.saveUserPassword(shareUtil, newPwd);
                    ToastorByShort(response.getMessage());
                    finish();
                } else {
                    ToastorByShort(R.string.password_is_wrong);
                }
            }
        }
    }

}
