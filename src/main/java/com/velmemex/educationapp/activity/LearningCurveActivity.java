package com.velmemex.educationapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.chart.view.LineChartView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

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
    TextView UsernameTv;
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

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_learning_curve);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }
}
