/*
 * Shows one school's details and offers sign-up. The school id comes from the intent's SchoolId
 * extra, which is 0 when it is missing. initData posts that id, and requestJsonOnSucceed fills the
 * ButterKnife-bound views from the reply's Info object. There are five fixed industry slots, shown
 * or hidden by the length of the industry list. The submit button passes the same id on to
 * SubmitBKInfoActivity, so the form is for the school being shown.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.SchoolInfoModel;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

import java.util.Collections;

/**
 * A school's page (SchoolId); its button opens the sign-up form for that school.
 */
public class SchoolDescActivity extends BaseYActivity {
    /**
     * The bound fields are left package-private because ButterKnife assigns them from outside the
     * class.
     */
    @BindView(R.id.activity_school_desc_titleview)
    TitleView titleView;
    @BindView(R.id.activity_school_desc_submit_btn)
    Button submitBtn;
    @BindView(R.id.activity_school_desc_scrollview)
    MainObservableScrollView myScrollView;
    @BindView(R.id.activity_schoole_desc_img1)
    ImageView schoolImg1;
    @BindView(R.id.activity_schoole_desc_img)
    ImageView schoolImg;
    @BindView(R.id.activity_school_desc_logo_img)
    RoundImageView logoImg;
    @BindView(R.id.activity_schoole_desc_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.activity_schoole_desc_count_tv)
    TextView countTv;
    @BindView(R.id.activity_schoole_desc_desc_tv)
    TextView schoolDescTv;
    @BindView(R.id.activity_schoole_desc_address_tv)
    TextView addressTv;
    @BindView(R.id.activity_schoole_desc_industry_ll1)
    LinearLayout industryLl1;
    @BindView(R.id.activity_schoole_desc_industry_ll2)
    LinearLayout industryLl2;
    @BindView(R.id.activity_schoole_desc_industry_ll3)
    LinearLayout industryLl3;
    @BindView(R.id.activity_schoole_desc_industry_ll4)
    LinearLayout industryLl4;
    @BindView(R.id.activity_schoole_desc_industry_ll5)
    LinearLayout industryLl5;
    @BindView(R.id.activity_schoole_desc_industry_name1)
    TextView industryName1;
    @BindView(R.id.activity_schoole_desc_industry_name2)
    TextView industryName2;
    @BindView(R.id.activity_schoole_desc_industry_name3)
    TextView industryName3;
    @BindView(R.id.activity_schoole_desc_industry_name4)
    TextView industryName4;
    @BindView(R.id.activity_schoole_desc_industry_name5)
    TextView industryName5;

    /**
     * This is read in initData and used again by btnClick, so both the details request and the
     * sign-up form use the same id.
     */
    private int schoolId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_school_desc);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        schoolId = getIntent().getIntExtra("SchoolId", 0);
        showProDialog();
        setHttpParamsHead(HttpUrlConstant.SCHOOL_DESC);
        // The request body is the single pair SchoolId → id.
        setHttpParams(Collections.singletonMap("SchoolId", schoolId));
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SCHOOL_DESC, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        BaseResponse response = getTByJsonString(json, BaseResponse.class);
        if (response == null || !ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
            return;
        }
        // Info is parsed from the raw JSON, because BaseResponse only carries the status fields
        // used above.
        SchoolInfoModel school = JSON.parseObject(json).getObject("Info", SchoolInfoModel.class);
        ImageLoader.getInstance().displayImage(school.getOriginalImg(), schoolImg);
        ImageLoader.getInstance().displayImage(school.getLogo(), logoImg);
        schoolNameTv.setText(school.getName());
        // The two count strings are joined by an ideographic (full-width) space.
        countTv.setText(school.getCourseCountStr() + "　" + school.getStudyCountStr());
        schoolDescTv.setText(school.getDescription());
        addressTv.setText(school.getAddress());
        // Slot i pairs lls[i] with names[i], so the two arrays must stay in the same order.
        LinearLayout[] lls = {industryLl1, industryLl2, industryLl3, industryLl4, industryLl5};
        TextView[] names = {industryName1, industryName2, industryName3, industryName4, industryName5};
        for (int i = 0; i < lls.length; i++) {
            // With 3 industries, slots 0 to 2 are shown with their category names and slots 3 and
            // 4 are hidden with their text cleared. Industries past the fifth are not displayed.
            boolean shown = i < school.getIndustryList().size();
            lls[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            names[i].setText(shown ? school.getIndustryList().get(i).getCategoryName() : "");
        }
    }

    @OnClick(R.id.activity_school_desc_submit_btn)
    void btnClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("SchoolId", schoolId);
        startNextActivity(bundle, SubmitBKInfoActivity.class);
    }
}
