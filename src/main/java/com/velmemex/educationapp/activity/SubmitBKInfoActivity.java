/*
 * Collects a visitor's name, phone number and interest text and posts them with the school id from
 * the caller; on a successful reply it opens the success screen. The interest field starts with
 * the stored category name, and a watcher added in initWidget keeps the character count label in
 * step with it. Submit runs checkNull first, which shows a short message and stops at the first
 * failing field.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.SubmitInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.yuwei.com.cn.utils.StringUtils;

public class SubmitBKInfoActivity extends BaseYActivity {
    private static final String MTA_NAME = "SubmitBKInfoActivity";

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.submit_info_cellphone)
    EditText subPhone;
    @BindView(R.id.submit_info_interest)
    EditText subInterest;
    @BindView(R.id.submint_activity_submit_btn)
    Button submitBtn;
    @BindView(R.id.submit_info_name)
    EditText subName;
    @BindView(R.id.interest_count)
    TextView interestCount;

    /**
     * Read from the SchoolId extra (0 when the key is missing) and sent to the server as a string.
     */
    private int schoolId;
    /**
     * Current length of the interest text, recomputed on every change.
     */
    private int mcount;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_submit_bkinfo);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        setData();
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

    private void setData() {
        Bundle bundle = getIntent().getExtras();
        schoolId = bundle.getInt("SchoolId");
        String interestName = ShareInfoUtils.getCategoryName(shareUtil);
        subInterest.setText(interestName);
        // Set directly so the label is right before any edit; for a four-character category name
        // it shows 4 followed by the label text.
        mcount = subInterest.getText().length();
        interestCount.setText(mcount + getString(R.string.interest_char_count));
    }

    private void interestListener() {
        subInterest.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the field itself, so the count is the length after the change.
                mcount = subInterest.getText().length();
                interestCount.setText(mcount + getString(R.string.interest_char_count));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        interestListener();
    }

    private void subInfo(String name, String phone, String content) {
        showProDialog();
        setHttpParamsHead("https://appapi.edu-service.example/api/Account/TouristsSubscribe");
        SubmitInfoEntity model = new SubmitInfoEntity();
        model.setName(name);
        model.setPhoneNum(phone);
        model.setContent(content);
        model.setSchoolId(schoolId + "");
        setHttpParams(model);
        // Request tag 1 is what requestJsonOnSucceed matches to send the reply to setSubResult.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.edu-service.example/api/Account/TouristsSubscribe", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int type) {
        super.requestJsonOnSucceed(json, type);
        switch (type) {
            case 1:
                setSubResult(json);
                break;
        }
    }

    private void setSubResult(String json) {
        BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
        // When checkCode rejects the code nothing happens here; a false msg shows the failure
        // message and a true one opens the success screen.
        if (ResultCode.checkCode(baseResponse.getResultCode(), aty)) {
            if (baseResponse.isMsg()) {
                startNextActivity(SubmitSucceedActivity.class, true);

            } else {
                ToastorByShort(getString(R.string.submit_fail));
            }
        }
    }

    @Override
    @OnClick({R.id.submint_activity_submit_btn,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submint_activity_submit_btn:
                String name = subName.getText().toString();
                String phone = subPhone.getText().toString();
                String content = subInterest.getText().toString();
                // Only name and phone are validated; the interest text is sent as it is, even when
                // empty.
                if (checkNull(name, phone)) {
                    subInfo(name, phone, content);
                }
                break;
        }
    }

    private boolean checkNull(String name, String phone) {
        // Checks run in order: empty name, empty phone, then phone format; the first failure shows
        // its message and returns false.
        if (StringUtils.isEmpty(name)) {
            ToastorByShort(getString(R.string.fill_in_name_tip));
            return false;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastorByShort(getString(R.string.fill_in_phone_tip));
            return false;
        }
        if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(getString(R.string.fill_in_correct_phone_tip));
            return false;
        }
        return true;
    }
}
