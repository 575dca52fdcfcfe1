/*
 * Collects feedback text and a phone number, validates both, and posts them with the user's token.
 * On a reply it always shows the server message and closes the screen only when the result code
 * passes. initWidget uses the views bound in setRootView: it fills the phone from saved login data
 * and attaches the character counter. checkInfo stores the trimmed inputs in the content and phone
 * fields, which submitFeedback then reads.
 */
package com.velmemex.educationapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.FeedBackEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseYActivity {
    private static final String MTA_NAME = "FeedBackActivity";
    @BindView(R.id.feedback_content_edt)
    EditText contentEdt;

    @BindView(R.id.feedback_words_number_tv)
    TextView wordsNumberTv;

    @BindView(R.id.feedback_phone_edt)
    EditText phoneEdt;

    @BindView(R.id.feedback_exit_tv)
    TextView exitTv;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // 初始化控件
        if (ShareInfoUtils.getHasLogin(shareUtil) && !ShareInfoUtils.getUserPhone(shareUtil).isEmpty()) {
            // When logged in with a saved phone, the phone field holds it and cannot be edited.
            phoneEdt.setText(ShareInfoUtils.getUserPhone(shareUtil));
            phoneEdt.setEnabled(false);
        }
        // The watcher updates the counter on each edit, so the counter is not refreshed until the
        // first change.
        contentEdt.addTextChangedListener(new textListener());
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
     * Filled by checkInfo with trimmed input and read by submitFeedback; they hold the last values
     * checked, even when a check failed.
     */
    String content, phone;

    /**
     * Checks run in order: content not empty, phone not empty, then phone format. The first
     * failure shows its toast and returns false, so each tap shows at most one message. A phone of
     * only spaces trims to empty and fails the second check.
     */
    private boolean checkInfo() {
        content = contentEdt.getText().toString().trim();
        phone = phoneEdt.getText().toString().trim();
        if (content.isEmpty()) {
            ToastorByShort(R.string.idea_can_not_empty);
            return false;
        }
        if (phone.isEmpty()) {
            ToastorByShort(R.string.login_no_phone);
            return false;
        }
        if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(R.string.phone_not_true);
            return false;
        }
        return true;
    }

    @Override
    @OnClick({R.id.feedback_exit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_exit_tv:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Nothing is sent when validation fails; the toast from checkInfo is then the only
        // response.
        if (checkInfo()) {
            setHttpParamsHead("https://api.exam-app.example/api/Setting/InsertFeedBack");
            FeedBackEntity entity = new FeedBackEntity();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setPhone(phone);
            entity.setContent(content);
            setHttpParams(entity);
            // Request code 1 matches the branch in requestJsonOnSucceed.
            webHttpconnection.jsonPostValueRemoveCache("https://api.exam-app.example/api/Setting/InsertFeedBack", httpParams, 1);
        }
    }

    @Override
    public void requestJsonOnSucceed(String result, int requestCode) {
        super.requestJsonOnSucceed(result, requestCode);
        if (requestCode == 1) {
            BaseResponse response = getTByJsonString(result, BaseResponse.class);
            // The server message is shown for success and failure codes alike, before the check
            // decides whether to close.
            ToastorByShort(response.getMessage());
            if (ResultCode.checkCode(response.getResultCode(), aty)) {
                finish();
            }
        }
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    class textListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the full untrimmed text, so spaces and line breaks count too: typing "ab "
            // shows 3 followed by the feed_word_number string.
            wordsNumberTv.setText(contentEdt.getText().toString().length() + getString(R.string.feed_word_number));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
