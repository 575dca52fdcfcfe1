/*
 * Shows exam arrangements for up to two years as a vertical list grouped by month, with arrows to
 * switch between the first and second year. initData prepares the lists and posts one request. Its
 * reply passes through requestJsonOnSucceed to setJsonData, which fills the month lists. setList
 * then flattens them into one item list per year plus lists of each month's last position, and
 * setJsonData builds the decoration and the adapter. Arrow taps call updateRv, which refills the
 * shared showList, swaps the decoration and notifies the adapter. NoInfoView covers empty and
 * error states.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.InstitutionIdEntity;
import com.velmemex.educationapp.entity.MonthListBean;
import com.velmemex.educationapp.entity.TestListBean;
import com.velmemex.educationapp.entity.YearListBean;
import com.velmemex.educationapp.response.ExamCalendarModel;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.CalendarDecoration;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试日历
 */
public class ExamCalendarActivity extends BaseYActivity {
    private static final String TAG = "ExamCalendarActivity";
    private static final String MTA_NAME = "ExamCalendarActivity";
    @BindView(R.id.exam_calendar_left_img)
    ImageView leftImg;
    @BindView(R.id.exam_calendar_right_img)
    ImageView rightImg;
    @BindView(R.id.exam_calendar_year_tv)
    TextView yearTv;
    @BindView(R.id.exam_calendar_rv)
    RecyclerView examRv;
    @BindView(R.id.exam_calendar_no_info_nv)
    NoInfoView noInfoView;
    /**
     * Created in initRecyclerView, which initWidget calls; the adapter is only attached once data
     * arrives.
     */
    LinearLayoutManager mManager;

    /**
     * Replaced on every year switch; the old instance must be removed from the RecyclerView before
     * the new one is added.
     */
    private CalendarDecoration decoration;
    /**
     * Positions in currentList of the last item of each month, handed to the decoration;
     * nextColumnsList holds the same for nextList.
     */
    List<Integer> columnsList;
    List<Integer> nextColumnsList;
    private List<YearListBean> yearList;
    /**
     * currentList and nextList hold the flattened items of the first and second year. showList is
     * the single list given to the adapter and is refilled from either one.
     */
    private List<TestListBean> currentList, nextList, showList;
    private List<MonthListBean> currentMonthList, nextMonthList;
    private CommonAdapter<TestListBean> mAdapter;
    /**
     * The first year of the reply; the second list is always labelled currentYear + 1 rather than
     * read from yearList.
     */
    private int currentYear;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_calendar);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initMyList();
        initNetData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initRecyclerView();
        noInfoView.setNoInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period is reported under
        // MTA_NAME.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 初始化联网
     */
    private void initNetData() {
        setHttpParamsHead("https://api.exam-app.example/api/Exam/GetExamArrangmentList");
        // The request body carries the token and institution id read from saved user data through
        // shareUtil.
        InstitutionIdEntity entity = new InstitutionIdEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(entity);
        // Request code 1 routes the reply and any error to the CODE == 1 branches; resetClick
        // calls this method again to retry.
        webHttpconnection.jsonPostValueRemoveCache("https://api.exam-app.example/api/Exam/GetExamArrangmentList", httpParams, 1);
    }

    /**
     * Flattens each year's months into one item list. In each month the first test is flagged head
     * and the last is flagged last, and the index the last test is about to take is recorded. For
     * example, months with 2 and 3 tests give items 0 to 4, heads at 0 and 2, lasts at 1 and 4,
     * and columnsList [1, 4]. A month with one test marks the same item as both head and last.
     * Every item also takes its month's label.
     */
    private void setList() {
        for (MonthListBean model : currentMonthList) {
            for (int i = 0; i < model.getTestList().size(); i++) {
                TestListBean testListBean = model.getTestList().get(i);
                if (i == 0) {
                    testListBean.setHead(true);
                }
                if (i == model.getTestList().size() - 1) {
                    testListBean.setLast(true);
                    // currentList.size() here equals the index the item takes on the add below,
                    // which is why the position is recorded before the add.
                    columnsList.add(currentList.size());
                }
                testListBean.setMonth(model.getMonth());
                currentList.add(testListBean);
            }
        }
        for (MonthListBean model : nextMonthList) {
            for (int i = 0; i < model.getTestList().size(); i++) {
                TestListBean testListBean = model.getTestList().get(i);
                if (i == 0) {
                    testListBean.setHead(true);
                }
                if (i == model.getTestList().size() - 1) {
                    testListBean.setLast(true);
                    nextColumnsList.add(nextList.size());
                }
                testListBean.setMonth(model.getMonth());
                nextList.add(testListBean);
            }
        }
        // The first year is shown initially; nextList waits until the right arrow is tapped.
        showList.addAll(currentList);
    }

    /**
     * 实例化数据结构
     */
    private void initMyList() {
        if (currentList == null) {
            currentList = new ArrayList<>();
        } else {
            currentList.clear();
        }
        if (columnsList == null) {
            columnsList = new ArrayList<>();
        } else {
            columnsList.clear();
        }
        if (nextList == null) {
            nextList = new ArrayList<>();
        } else {
            nextList.clear();
        }
        if (nextColumnsList == null) {
            nextColumnsList = new ArrayList<>();
        } else {
            nextColumnsList.clear();
        }
        if (currentMonthList == null) {
            currentMonthList = new ArrayList<>();
        }
        if (nextMonthList == null) {
            nextMonthList = new ArrayList<>();
        }
        if (showList == null) {
            showList = new ArrayList<>();
        }
    }

    private void initRecyclerView() {
        mManager = new LinearLayoutManager(aty);
        examRv.setLayoutManager(mManager);
    }

    private void setAdapter() {
        // The adapter keeps the showList reference, so updateRv changes that list's contents
        // instead of replacing it.
        mAdapter = new CommonAdapter<TestListBean>(aty, R.layout.item_exam_calendar, showList) {
            @Override
            public void convert(ViewHolder holder, TestListBean testListBean) {
                convertData(holder, testListBean);
            }
        };
        examRv.setAdapter(mAdapter);
    }

    /**
     * 数据装入，逻辑相关在此
     * @param holder
     * @param model
     */
    private void convertData(ViewHolder holder, TestListBean model) {
        holder.setText(R.id.item_exam_month_tv, model.getMonth());
        holder.setText(R.id.item_exam_month_top_tv, model.getMonthForEnglish());
        holder.setText(R.id.item_exam_month_bottom_tv, model.getDate());
        holder.setText(R.id.item_exam_name_tv, model.getTestName());
        holder.setText(R.id.item_exam_time_tv, model.getMonthDay());
        holder.setViewShowOrGone(R.id.item_exam_month_tv, model.isHead() ? View.VISIBLE : View.INVISIBLE);
        holder.setViewShowOrGone(R.id.item_exam_bottom_line, !model.isLast() ? View.VISIBLE : View.INVISIBLE);
        if (model.isIsMy()) {
            holder.setViewShowOrGone(R.id.item_exam_relate_tv, View.VISIBLE);
            holder.setViewBackgroundForDrawableId(R.id.item_exam_month_top_tv, R.drawable.background_exam_top_red);
            holder.setTextColor(R.id.item_exam_month_bottom_tv, R.color.calendar_top_red);
            TextView nameTv = holder.getView(R.id.item_exam_name_tv);
            nameTv.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_410));
        } else {
            holder.setViewShowOrGone(R.id.item_exam_relate_tv, View.GONE);
            holder.setViewBackgroundForDrawableId(R.id.item_exam_month_top_tv, R.drawable.background_exam_top_blue);
            holder.setTextColor(R.id.item_exam_month_bottom_tv, R.color.title_bg_common);
            TextView nameTv = holder.getView(R.id.item_exam_name_tv);
            nameTv.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_500));
        }
    }

    @Override
    public void requestJsonOnSucceed(String result, int CODE) {
        super.requestJsonOnSucceed(result, CODE);
        // Only request code 1 is sent from this screen.
        if (CODE == 1) {
            setJsonData(result);
        }
    }

    /**
     * 联网后的处理
     * @param result
     */
    private void setJsonData(String result) {
        // When checkCode fails, the list area shows NoInfoView state 3 with a retry click. When
        // isMsg is false, nothing on screen changes.
        ExamCalendarModel model = getTByJsonString(result, ExamCalendarModel.class);
        if (ResultCode.checkCode(model.getResultCode(), aty)) {
            if (model.isMsg()) {
                yearList = model.getInfo().getYearList();
                // With no years both arrows are hidden, and setNoInfoView(0) then finds
                // currentMonthList empty.
                if (yearList.size() == 0) {
                    leftImg.setVisibility(View.GONE);
                    rightImg.setVisibility(View.GONE);
                } else {
                    // Only the first two entries of yearList are read. With one year only the
                    // current list is filled; with two or more, the second entry feeds
                    // nextMonthList and the arrows appear.
                    currentYear = yearList.get(0).getYear();
                    yearTv.setText(String.valueOf(currentYear));
                    if (yearList.size() == 1) {
                        leftImg.setVisibility(View.GONE);
                        rightImg.setVisibility(View.GONE);
                        currentMonthList.addAll(yearList.get(0).getMonthList());
                    } else {
                        leftImg.setVisibility(View.VISIBLE);
                        rightImg.setVisibility(View.VISIBLE);
                        currentMonthList.addAll(yearList.get(0).getMonthList());
                        nextMonthList.addAll(yearList.get(1).getMonthList());
                    }
                    setList();
                    // The decoration gets the first year's month-end positions because showList
                    // starts with currentList.
                    decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), columnsList);
                    examRv.addItemDecoration(decoration);
                    setAdapter();
                }
                // Runs for every successful reply, including one with no years.
                setNoInfoView(0);
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 3, resetClick);
        }
    }

    @Override
    public void requestJsonOnError(int CODE) {
        super.requestJsonOnError(CODE);
        if (CODE == 1) {
            // A network failure shows NoInfoView state 2, with resetClick as the retry.
            NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 2, resetClick);
        }
    }

    /**
     * Retries by posting the same request again through initNetData.
     */
    private View.OnClickListener resetClick = v -> initNetData();

    /**
     * 跳转列表刷新
     * @param calendar
     */
    private void updateRv(int calendar) {
        showList.clear();
        examRv.removeItemDecoration(decoration);
        if (calendar == 0) {
            showList.addAll(currentList);
            decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), columnsList);
        } else {
            decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), nextColumnsList);
            showList.addAll(nextList);
        }
        examRv.addItemDecoration(decoration);
        // mAdapter exists only after a reply with at least one year, so the notify and the scroll
        // to the top run only then.
        if (yearList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            examRv.smoothScrollToPosition(0);
        }
        // The empty state follows the month list of the year now shown.
        setNoInfoView(calendar);
    }

    /**
     * 空页面处理
     * @param calendar
     */
    private void setNoInfoView(int calendar) {
        if (calendar == 0) {
            if (currentMonthList.size() == 0) {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 4, resetClick);
            }
        } else {
            if (nextMonthList.size() == 0) {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 4, resetClick);
            }
        }

    }

    @Override
    @OnClick({R.id.exam_calendar_left_img, R.id.exam_calendar_right_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_calendar_left_img:
                // The displayed label decides whether the first year is already showing, and a tap
                // then does nothing. If the label reads currentYear + 1, the first list is
                // restored and the label is reset to currentYear.
                if (currentYear != Integer.valueOf(yearTv.getText().toString().trim())) {
                    updateRv(0);
                    // The left icon takes its light variant and the right its plain one; the
                    // right-arrow branch swaps them back.
                    leftImg.setImageResource(R.drawable.icon_left_light);
                    rightImg.setImageResource(R.drawable.icon_right);
                    yearTv.setText(String.valueOf(currentYear));
                }
                break;
            case R.id.exam_calendar_right_img:
                // The right arrow acts only when the label is not already currentYear + 1.
                if (currentYear + 1 != Integer.valueOf(yearTv.getText().toString().trim())) {
                    updateRv(1);
                    leftImg.setImageResource(R.drawable.icon_left);
                    rightImg.setImageResource(R.drawable.icon_right_light);
                    yearTv.setText(String.valueOf(currentYear + 1));
                }
                break;
        }
    }
}
