/*
 * Lets the user pick a training institution from a cover flow and returns to the caller once the
 * choice is saved. Both requests go through post, and the request code routes each reply. Code 1
 * fetches every institution and fills the cover flow. A tap then arrives at myClick, which sends
 * code 2 to submit that institution. The code 2 reply is stored as the user's login info,
 * RESPONSE_CODE is set as the result, and the screen closes.
 */
package com.velmemex.educationapp.activity;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.SchoolFancyAdapter;
import com.velmemex.educationapp.entity.InstitutionIdEntity;
import com.velmemex.educationapp.entity.LoginResponse;
import com.velmemex.educationapp.entity.TrainingInstitutionModel;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;

import java.util.List;

/**
 * Choice of the user's school in a cover flow (LoginActivity waits for RESPONSE_CODE).
 */
public class SchoolActivity extends BaseYActivity implements SchoolFancyAdapter.ItemOnClick {
    private FancyCoverFlow fancyCoverFlow;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_school);
        setStatusBar(1001, R.color.title_bg_common);
        fancyCoverFlow = findViewById(R.id.school_fancy_cover_flow);
    }

    @Override
    public void initData() {
        super.initData();
        // The list request sends institution id 0 with code 1.
        post(HttpUrlConstant.GET_ALL_INSTITUTION, 0, 1);
    }

    /**
     * The code is echoed to requestJsonOnSucceed, where 1 means the list and any other value means
     * the submission.
     */
    private void post(String url, int institutionId, int code) {
        showProDialog();
        InstitutionIdEntity entity = new InstitutionIdEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setTrainingInstitutionId(institutionId);
        setHttpParamsHead(url);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, code);
    }

    @Override
    public void myClick(TrainingInstitutionModel school) {
        // The adapter calls this because this activity is registered as its click listener when
        // the list arrives.
        post(HttpUrlConstant.SUBMIT_USER_INSTITUTION, school.getTrainingInstitutionId(), 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        BaseResponse response = getTByJsonString(json, BaseResponse.class);
        // A null reply or a failed result code ends here silently. A false msg toasts the message
        // for either request.
        if (response == null || !ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
        } else if (code == 1) {
            // The institutions come from the raw JSON "Info" array. An empty array leaves the
            // cover flow without an adapter.
            List<TrainingInstitutionModel> list = JSON.parseObject(json).getJSONArray("Info").toJavaList(TrainingInstitutionModel.class);
            if (!list.isEmpty()) {
                SchoolFancyAdapter adapter = new SchoolFancyAdapter(aty, fancyCoverFlow, list);
                adapter.setItemOnClick(this);
                fancyCoverFlow.setAdapter(adapter);
            }
        } else {
            // The submit reply is read as a LoginResponse. Its Info is saved together with the
            // password already held in shared preferences.
            SaveUserInfoUtils.getInstance(aty).saveInfo(getTByJsonString(json, LoginResponse.class).getInfo(),
                    shareUtil, ShareInfoUtils.getUserPassword(shareUtil));
            // The caller gets RESPONSE_CODE as a sign that the school choice is stored.
            setResult(LoginActivity.RESPONSE_CODE);
            finish();
        }
    }
}
