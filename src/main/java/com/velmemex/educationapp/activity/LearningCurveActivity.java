/*
 * Shows the user's study summary: avatar, name, minutes, answer count and accuracy, a line chart
 * of one of those figures per day, and a list of past records. initWidget sets up the history
 * adapter and posts the user token. The answer fills the header, keeps the daily points in
 * curveList and draws them. Tapping a radio button stores its id in curveButton and redraws the
 * chart from the same curveList without a new request. The no-info view is toggled by whether the
 * history comes back empty.
 */
package com.velmemex.educationapp.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.chart.model.LineSet;
import com.db.chart.view.LineChartView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.response.CurveHistoryModel;
import com.velmemex.educationapp.response.CurveInfoModel;
import com.velmemex.educationapp.response.LearnCurveModel;
import com.velmemex.educationapp.response.LearnCurveResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习曲线: the user's study figures, a chart of time, answers or accuracy, the history.
 * The three radio buttons come to onClick.
 */
public class LearningCurveActivity extends BaseYActivity {
    @BindView(R.id.activity_learning_curve)
    MainObservableScrollView mainObservableScrollView;
    @BindView(R.id.activity_learning_curve_title)
    TitleView title;
    @BindView(R.id.activity_learning_curve_avatar_img)
    RoundImageView avatarImg;
    @BindView(R.id.activity_learning_curve_username_tv)
    TextView usernameTv;
    @BindView(R.id.activity_learning_curve_exercise_minute_tv)
    TextView exerciseTimeTv;
    @BindView(R.id.activity_learning_curve_answer_count_tv)
    TextView answerCountTv;
    @BindView(R.id.activity_learning_curve_accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.activity_learning_curve_head)
    LinearLayout activityLearningCurveHead;
    @BindView(R.id.activity_learning_curve_btn_time)
    RadioButton radioBtnTime;
    @BindView(R.id.activity_learning_curve_btn_answer_count)
    RadioButton radioBtnAnswerCount;
    @BindView(R.id.activity_learning_curve_btn_accuracy)
    RadioButton radioBtnAccuracy;
    @BindView(R.id.activity_learning_curve_date_tv)
    TextView curveDateTv;
    @BindView(R.id.activity_learning_curve_line_chart)
    LineChartView chart;
    @BindView(R.id.activity_learning_curve_expandable_list_view)
    MeasureRecyclerView historyExpList;
    @BindView(R.id.activity_learning_curve_head_background)
    ImageView headBackground;
    @BindView(R.id.activity_learning_curve_no_info_nv)
    NoInfoView noInfoView;

    /**
     * Backing list of the history adapter; it is cleared and refilled on each answer.
     */
    private final List<CurveHistoryModel> historyList = new ArrayList<>();
    /**
     * Daily points from the last answer. It starts empty and is replaced by the response's own
     * list, which both the date label and showCurve read.
     */
    private List<CurveInfoModel> curveList = new ArrayList<>();
    /**
     * Id of the chosen radio button. It starts on study time, so the first chart drawn shows
     * minutes.
     */
    private int curveButton = R.id.activity_learning_curve_btn_time;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_learning_curve);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        historyExpList.setLayoutManager(new LinearLayoutManager(this));
        historyExpList.setAdapter(new CommonAdapter<CurveHistoryModel>(this, R.layout.item_curve_history, historyList) {
            @Override
            public void convert(ViewHolder holder, CurveHistoryModel item) {
                holder.setText(R.id.item_curve_history_name_tv, item.getName());
                holder.setText(R.id.item_curve_history_date_tv, item.getDate());
                // The answer count, right count and score are formatted through one string
                // resource.
                holder.setText(R.id.item_curve_history_info_tv, getString(R.string.curve_history_info,
                        item.getAnswerCount(), item.getRightCount(), item.getScore()));
            }
        });
        MainRequest request = new MainRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParamsHead(HttpUrlConstant.GET_LEARNCURVE_INFO);
        setHttpParams(request);
        showProDialog();
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_LEARNCURVE_INFO, httpParams, 1);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id becomes the choice. Any id other than answer count or accuracy
        // falls through to study minutes in showCurve.
        curveButton = v.getId();
        showCurve();
    }

    /** The series of the checked button over the days of the curve. */
    private void showCurve() {
        LineSet set = new LineSet();
        int max = 0;
        // Each day becomes one point labelled with its date, and max tracks the highest value for
        // the axis.
        for (CurveInfoModel day : curveList) {
            int value = curveButton == R.id.activity_learning_curve_btn_answer_count ? day.getAnswerCount()
                    : curveButton == R.id.activity_learning_curve_btn_accuracy ? day.getRightRate() : day.getStudyMinutes();
            set.addPoint(day.getDate(), value);
            max = Math.max(max, value);
        }
        int color = ContextCompat.getColor(this, R.color.title_bg_common);
        set.setColor(color).setDotsColor(color).setThickness(4);
        // The y axis always has four equal steps reaching at least max, because (max + 3) / 4
        // rounds the quarter up. The floor of 1 covers an all-zero curve. For max 10 the step is 3
        // and the axis runs 0 to 12; for max 0 it runs 0 to 4.
        int step = Math.max(1, (max + 3) / 4);
        // Clears the previous series and settings, so that switching buttons replaces the line
        // instead of adding one.
        chart.reset();
        chart.setAxisBorderValues(0, step * 4, step);
        chart.addData(set);
        chart.show();
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        LearnCurveResponse response = getTByJsonString(json, LearnCurveResponse.class);
        // A rejected result code ends here; a refused request shows the server's message and
        // stops.
        if (!ResultCode.checkCode(response.getResultCode(), aty)) {
            return;
        }
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
            return;
        }
        LearnCurveModel info = response.getInfo();
        ImageLoader.getInstance().displayImage(info.getHeadImg(), avatarImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
        usernameTv.setText(info.getRealName());
        exerciseTimeTv.setText(String.valueOf(info.getStudyMinutes()));
        answerCountTv.setText(String.valueOf(info.getAnswerCount()));
        // Accuracy is shown as the number followed by a percent sign.
        accuracyTv.setText(info.getRightRate() + "%");
        curveList = info.getCurveList();
        // The date range runs from the first to the last day in the order the server sent them.
        // With no days, the label keeps its previous text.
        if (!curveList.isEmpty()) {
            curveDateTv.setText(getString(R.string.curve_date_range, curveList.get(0).getDate(), curveList.get(curveList.size() - 1).getDate()));
        }
        showCurve();
        historyList.clear();
        historyList.addAll(info.getHistoryList());
        historyExpList.getAdapter().notifyDataSetChanged();
        // Passes 1 to NoInfoUtil when there is no history and 4 otherwise.
        NoInfoUtil.setNoInfoViewShow(historyExpList, noInfoView, historyList.isEmpty() ? 1 : 4, null);
    }
}
