/*
 * Resets the password in three requests. Both buttons first check that the phone is filled in and
 * valid. "Get code" posts step 1 with the phone only. Submit checks the code and both passwords
 * and then posts step 2 with the code. A successful step 2 reply starts step 3 without a tap,
 * sending the MD5 of the trimmed new password. A successful step 3 shows the server's message and
 * closes the screen.
 */
package com.velmemex.educationapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ForgetPwdEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;

import org.yuwei.com.cn.utils.MD5Util;

/**
 * 找回密码: phone, a code sent to it, the new password twice.
 */
public class ForgetPwdActivity extends BaseYActivity {
    private EditText phoneEdt;
    private EditText codeEdt;
    private TextView getCodeTv;
    private EditText newPwdEdt;
    private EditText confirmPwdEdt;
    private Button submitBtn;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_forget_pwd);
        setStatusBar(1001, R.color.title_bg_common);
        phoneEdt = findViewById(R.id.forget_pwd_phone_edt);
        codeEdt = findViewById(R.id.forget_pwd_code_edt);
        getCodeTv = findViewById(R.id.forget_pwd_get_code_tv);
        newPwdEdt = findViewById(R.id.forget_pwd_new_edt);
        confirmPwdEdt = findViewById(R.id.forget_pwd_confirm_edt);
        submitBtn = findViewById(R.id.forget_pwd_submit_btn);
        getCodeTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone check applies to both buttons, so even a valid code and password are not sent
        // without a valid phone.
        if (!checkPhone()) {
            return;
        }
        if (v == getCodeTv) {
            post(HttpUrlConstant.UPDATE_PWD_1, 1);
        } else if (checkPassword()) {
            post(HttpUrlConstant.UPDATE_PWD_2, 2);
        }
    }

    private boolean checkPhone() {
        String phone = phoneEdt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastorByShort(R.string.login_no_phone);
            return false;
        } else if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(R.string.phone_not_true);
            return false;
        }
        return true;
    }

    private boolean checkPassword() {
        String pwd = newPwdEdt.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each with its own toast: code,
        // then empty password, then length, then match.
        if (codeEdt.getText().toString().trim().isEmpty()) {
            ToastorByShort(R.string.screens_code_hint);
        } else if (pwd.isEmpty()) {
            ToastorByShort(R.string.password_can_not_empty);
        } else if (pwd.length() < 6) {
            // Fewer than 6 characters after trimming is refused. For example, " abc12 " trims to 5
            // characters and is rejected.
            ToastorByShort(R.string.idea_can_not_short);
        } else if (!pwd.equals(confirmPwdEdt.getText().toString().trim())) {
            ToastorByShort(R.string.password_is_not_same);
        } else {
            return true;
        }
        return false;
    }

    /** 1 sends the code, 2 checks it, 3 sets the password. */
    private void post(String url, int code) {
        showProDialog();
        ForgetPwdEntity entity = new ForgetPwdEntity();
        entity.setPhone(phoneEdt.getText().toString());
        // Steps 2 and 3 both send the code. Step 3 adds the password.
        if (code > 1) {
            entity.setCode(codeEdt.getText().toString().trim());
        }
        if (code == 3) {
            // Only the MD5 hash of the trimmed password is sent.
            entity.setPassword(MD5Util.md5Str(newPwdEdt.getText().toString().trim()));
        }
        setHttpParamsHead(url);
        setHttpParams(entity);
        // The step number is sent as the request code, so requestJsonOnSucceed can tell which step
        // answered.
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, code);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        BaseResponse response = getTByJsonString(json, BaseResponse.class);
        if (response == null || !ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        // When step 2 succeeds, step 3 starts at once and no toast is shown. super has closed the
        // dialog just before, and post shows it again.
        if (response.isMsg() && code == 2) {
            post(HttpUrlConstant.UPDATE_PWD_3, 3);
            return;
        }
        ToastorByShort(response.getMessage());
        // Only a successful step 3 closes the screen. Results of steps 1 and 2 keep it open after
        // the toast.
        if (response.isMsg() && code == 3) {
            finish();
        }
    }
}
