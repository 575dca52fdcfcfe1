package com.velmemex.educationapp.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.CustomViewPager;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

/**
 * 课程日历: a month's days and the chosen day's courses; "today" (txtToday) comes to onClick.
 */
public class CalendarChangeActivity extends BaseYActivity {
    @BindView(R.id.activity_calendar_titleview)
    TitleView titleView;
    @BindView(R.id.activity_calendar_txt_year)
    TextView activityCalendarTxtYear;
    @BindView(R.id.activity_calendar_txt_today)
    TextView txtToday;
    @BindView(R.id.activity_calendar_vp)
    ViewPager calendarVp;
    @BindView(R.id.activity_calendar_ly_day)
    LinearLayout calendarLyDay;
    @BindView(R.id.activity_calendar_viewpager)
    CustomViewPager monthVp;
    @BindView(R.id.activity_calendar_container)
    LinearLayout containLl;
    @BindView(R.id.activity_calendar_month_tv)
    TextView monthTv;
    @BindView(R.id.activity_calendar_subject_rv)
    MeasureRecyclerView subjectRv;
    @BindView(R.id.activity_calendar_no_info_nv)
    NoInfoView noInfoView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_calendar_change);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }
}
