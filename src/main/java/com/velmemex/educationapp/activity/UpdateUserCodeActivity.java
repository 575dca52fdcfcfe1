/*
 * Lets the user enter a card number, validates it, asks for confirmation in a dialog, then posts
 * it to the user-info update endpoint with type "6". Control runs from the title bar's right text
 * to checkCode, then showDialog, then submitUserCode, and returns through requestJsonOnSucceed
 * with flag 1 to setJson. setJson stores the value locally when the server reports success, shows
 * the server message and closes the screen. The code field carries the normalized input from
 * validation to the request and on to the local save. Time on the page is tracked with StatService
 * between onResume and onPause.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.IDCardValidate;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.yuwei.com.cn.utils.CommonDialog;
import org.yuwei.com.cn.utils.ShareName;

public class UpdateUserCodeActivity extends BaseYActivity {
    @BindView(R.id.update_user_code_title_view)
    TitleView titleView;
    @BindView(R.id.update_user_code_edt)
    EditText codeEdt;

    /**
     * Written by checkCode and read later by submitUserCode and setJson. It must stay unchanged
     * between validation and the server's response.
     */
    private String code;

    private final static String MTA_NAME = "UpdateUserCodeActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_user_code);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The confirmation dialog opens only when the current input passes checkCode. Invalid
        // input gets a toast and nothing more.
        titleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCode()) {
                    showDialog();
                }
            }
        });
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
     * Returns true only when validate_effective hands back exactly the normalized input. Any other
     * return value is treated as an error text and shown to the user as a toast.
     */
    private boolean checkCode() {
        boolean flag = false;
        code = codeEdt.getText().toString().trim();
        // A trailing uppercase X is lowercased before validation, so "1234X" becomes "1234x".
        // replace changes every X in the string, not only the last one.
        if (code.endsWith("X")) {
            code = code.replace("X", "x");
        }
        String idNumber = IDCardValidate
                .validate_effective(code, false);
        // A mismatch means the input was rejected, and the returned string is itself the message
        // to display.
        if (!idNumber.equals(code)) {
            ToastorByShort(IDCardValidate.validate_effective(code, false));
            return false;
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * The submit button dismisses the dialog and sends the request. Cancel only dismisses it,
     * which leaves the entered text in place for another try.
     */
    private void showDialog() {
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.update_code_tip));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(getString(R.string.submit));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                submitUserCode();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Shows the progress dialog and posts the token, type "6" and the validated code. The final
     * argument 1 is the flag that requestJsonOnSucceed receives with the reply.
     */
    private void submitUserCode() {
        showProDialog();
        setHttpParamsHead("https://appapi.edu-app.example/api/Setting/UpdateUserInfo");
        UserInfoEntity entity = new UserInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setType("6");
        entity.setContent(code);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.edu-app.example/api/Setting/UpdateUserInfo", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int flag) {
        super.requestJsonOnSucceed(json, flag);
        // Flag 1 is the only request this screen sends, so any other flag is ignored.
        switch (flag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        SetUserInfoResponse response = this.getTByJsonString(json, SetUserInfoResponse.class);
        // The toast and finish happen only when ResultCode accepts the result code. Otherwise the
        // screen stays open with the input intact.
        if (ResultCode.checkCode(response.getResultCode(), aty)) {
            // isMsg controls only the local save. The message toast and finish follow whether it
            // is true or false.
            if (response.isMsg()) {
                // The code field holds the checked value that was sent.
                shareUtil.saveData(ShareName.CardNo, code);
            }
            ToastorByShort(response.getMessage());
            finish();
        }
    }
}
