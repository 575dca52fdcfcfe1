/*
 * Month calendar with each chosen day's lives. monthVp has 25 pages, one per month, with page 12
 * as the current month. Each page is built again as a grid of day cells marked for today and the
 * chosen day. Choosing a day stores it in selected, redraws every page so the highlight moves, and
 * posts the date with the token and class id. The reply fills lives and the RecyclerView, and
 * NoInfoView shows the empty and error states with a retry that asks again for selected. Tapping
 * "today" goes back to page 12 and today's date.
 */
package com.velmemex.educationapp.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.CourseByDateEntity;
import com.velmemex.educationapp.entity.LiveStatusModel;
import com.velmemex.educationapp.response.LiveListResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.CustomViewPager;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 课程日历: a pager of months (a year before and after this one) with their days, and the lives of the
 * user's class on the chosen day; "today" (txtToday) goes back to today.
 */
public class CalendarChangeActivity extends BaseYActivity {
    /**
     * 12 months before, this month and 12 after: 12 + 1 + 12 = 25 pages.
     */
    private static final int MONTHS = 25;
    /**
     * Page index of the current month. month(position) offsets by position - 12, so page 0 is 12
     * months back and page 24 is 12 months ahead.
     */
    private static final int THIS_MONTH = 12;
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

    private final List<LiveStatusModel> lives = new ArrayList<>();
    /**
     * Fixed when the activity is built, so a screen left open past midnight keeps the earlier date
     * as today.
     */
    private final String today = date(Calendar.getInstance());
    /** The chosen day, yyyy-MM-dd. */
    private String selected;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_calendar_change);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        subjectRv.setLayoutManager(new LinearLayoutManager(aty));
        subjectRv.setAdapter(new CommonAdapter<LiveStatusModel>(aty, R.layout.item_live, lives) {
            @Override
            public void convert(ViewHolder holder, LiveStatusModel live) {
                holder.setText(R.id.item_live_name_tv, live.getLiveName());
                holder.setText(R.id.item_live_info_tv, live.getCourseName() + " · " + live.getTeacherName());
                // getLiveStatus must be a valid index into the live_status string array, or the
                // lookup throws.
                holder.setText(R.id.item_live_time_tv, live.getLiveTime() + "  "
                        + getResources().getStringArray(R.array.live_status)[live.getLiveStatus()]);
            }
        });
        monthVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = monthView(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes notifyDataSetChanged rebuild every page, which is how select
            // moves the highlight to the newly chosen day.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        monthVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonth(position);
            }
        });
        // Starts the screen on the current month with today chosen, which also sends the first
        // request.
        onClick(txtToday);
    }

    /** The first day of the month of page position. */
    private static Calendar month(int position) {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before adding months, so the result is always the first of the
        // month. For example, adding one month to the 31st would otherwise be pinned to the 28th,
        // 29th or 30th.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, position - THIS_MONTH);
        return c;
    }

    private static String date(Calendar c) {
        // %tF gives yyyy-MM-dd. The US locale keeps the digits ASCII, so the string can be
        // compared with today and selected and sent to the server.
        return String.format(Locale.US, "%tF", c);
    }

    private void showMonth(int position) {
        Calendar c = month(position);
        activityCalendarTxtYear.setText(c.get(Calendar.YEAR) + getString(R.string.year));
        // Calendar.MONTH counts from 0, hence the +1. For example, January (0) is shown as 1.
        monthTv.setText(c.get(Calendar.MONTH) + 1 + getString(R.string.month));
    }

    /** Six weeks of seven days; the days of the month can be chosen. */
    private View monthView(int position) {
        Calendar c = month(position);
        // Number of empty cells before day 1, with Sunday as the first column. A month starting on
        // a Wednesday (DAY_OF_WEEK 4) gets 4 - 1 = 3 blanks.
        int blank = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout grid = new LinearLayout(aty);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // 42 cells make 6 rows of 7. The most ever needed is 6 blanks + 31 days = 37, so every
        // month fits.
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(aty);
                grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView dayTv = new TextView(aty);
            dayTv.setGravity(Gravity.CENTER);
            // With 3 blanks, cell 3 gives day 1. Cells before it give 0 or less and cells past the
            // month give more than days, so those cells stay empty and cannot be clicked.
            int day = i - blank + 1;
            if (day >= 1 && day <= days) {
                c.set(Calendar.DAY_OF_MONTH, day);
                String date = date(c);
                dayTv.setText(String.valueOf(day));
                dayTv.setTag(date);
                // Today's text gets the theme colour. The chosen day then overrides it with a
                // white-on-theme cell, so if today is chosen it looks like any other chosen day.
                dayTv.setTextColor(getResources().getColor(date.equals(today) ? R.color.title_bg_common : R.color.main_text_color));
                if (date.equals(selected)) {
                    dayTv.setBackgroundResource(R.color.title_bg_common);
                    dayTv.setTextColor(getResources().getColor(R.color.white));
                }
                dayTv.setOnClickListener(v -> select(date));
            }
            row.addView(dayTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return grid;
    }

    private void select(String date) {
        selected = date;
        // Every page is redrawn before the request is sent, so the highlight moves even if the
        // request fails.
        monthVp.getAdapter().notifyDataSetChanged();
        CourseByDateEntity entity = new CourseByDateEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setClassId(ShareInfoUtils.getClassId(shareUtil));
        entity.setDate(date);
        setHttpParamsHead(HttpUrlConstant.Get_COURSE_BY_DATE);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.Get_COURSE_BY_DATE, httpParams, 1);
    }

    /**
     * Retries the last chosen day; NoInfoUtil gets this retry for every state it shows.
     */
    private final View.OnClickListener retry = v -> select(selected);

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        LiveListResponse response = getTByJsonString(json, LiveListResponse.class);
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            lives.clear();
            lives.addAll(response.getInfo().getLiveList());
            subjectRv.getAdapter().notifyDataSetChanged();
            // The list is replaced only on success. On failure the earlier lives stay in the
            // adapter while NoInfoView shows the failure state.
            NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, lives.isEmpty() ? 1 : 4, retry);
        } else {
            NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 3, retry);
        }
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 2, retry);
    }

    @Override
    @OnClick(R.id.activity_calendar_txt_today)
    public void onClick(View v) {
        // On the first call this page change fires onPageSelected. If page 12 is already showing
        // it does not fire, so showMonth is also called directly.
        monthVp.setCurrentItem(THIS_MONTH);
        showMonth(THIS_MONTH);
        select(today);
    }
}
