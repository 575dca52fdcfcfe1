package com.velmemex.educationapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velmemex.educationapp.R;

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
    }
}
