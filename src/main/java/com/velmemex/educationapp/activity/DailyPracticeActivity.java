/*
 * Shows a paged list of daily practice exams for the current course and lets the user open one.
 * Each resume and each pull-to-refresh posts a request built from the stored token, course id,
 * page and page size. The response comes back through requestJsonOnSucceed under request code 1.
 * setJson then fills the one shared list that the load-more adapter draws row by row through
 * setHolder. Empty, rejected or failed responses switch the NoInfoView state through
 * setNoInfoShow. Tapping a row's button opens QuestionH5Activity with that row's exam id.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.DailyPracticeInfoModel;
import com.velmemex.educationapp.entity.GetDailyPracticeListEntity;
import com.velmemex.educationapp.response.DailyPracticeListModel;
import com.velmemex.educationapp.response.DailyPracticeResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日练习列表
 */

public class DailyPracticeActivity extends BaseYActivity implements MySwipeRefreshLayout.MyScollListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "DailyPracticeActivity";
    /**
     * Page name reported to StatService in onResume and onPause; both calls use the same name so
     * each begin is paired with its end.
     */
    private static final String MTA_NAME = TAG;

    @BindView(R.id.activity_daily_practice_srl)
    MySwipeRefreshLayout mySwipeRefreshLayout;

    @BindView(R.id.activity_daily_practice_noinfoview)
    NoInfoView noInfoView;

    /**
     * Items requested per page; setAdapterLoad also compares the list size against this value.
     */
    private static final int PAGESIZE = 10;
    /**
     * Page sent with each request. It starts at 1 and is only ever set back to 1, so every
     * non-empty accepted response clears the list and replaces it.
     */
    private int page = 1;
    /**
     * Copied from each non-empty response and read by setAdapterLoad right after.
     */
    private boolean hasNextPage = false;

    /**
     * Created once in initList and afterwards only cleared or appended to, never reassigned. The
     * adapter keeps this same reference and redraws from it on notifyDataSetChanged.
     */
    private List<DailyPracticeInfoModel> dailyPracticeInfoModelList;

    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_daily_practice);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        setStatusBar(1002);

    }

    @Override
    public void initData() {
        super.initData();

        initList();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Starts in the same state that setJson sets for a non-empty list, before any data has
        // arrived.
        setNoInfoShow(4);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Shows the refresh indicator before the request is sent; setRefreshAndLoad turns it off
        // when the response is handled. Reloading on every resume brings in fresh rates after
        // returning from a question screen.
        mySwipeRefreshLayout.setIsRefreshing(true);
        initInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Builds the request from the token and course id held in shareUtil plus page and PAGESIZE.
     * The header is set from the same endpoint before the post, and the request code 1 is what
     * requestJsonOnSucceed routes to setJson.
     */
    private void initInfo() {
        GetDailyPracticeListEntity getDailyPracticeListEntity = new GetDailyPracticeListEntity();
        getDailyPracticeListEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getDailyPracticeListEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getDailyPracticeListEntity.setPage(page);
        getDailyPracticeListEntity.setPageSize(PAGESIZE);
        setHttpParams(getDailyPracticeListEntity);
        setHttpParamsHead("https://appapi.example/api/TestPaper/getDailyPractice");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/TestPaper/getDailyPractice", httpParams, 1);
    }


    @Override
    public void requestJsonOnSucceed(String result, int rStatus) {
        super.requestJsonOnSucceed(result, rStatus);

        // Only request code 1 is handled; any other code does nothing beyond the base class call.
        switch (rStatus) {
            case 1:
                setJson(result);
                break;
        }
    }

    private void setJson(String json) {

        // Stops both indicators first, so they end whether the response is accepted, rejected or
        // empty.
        setRefreshAndLoad();
        DailyPracticeResponse dailyPracticeResponse = getTByJsonString(json, DailyPracticeResponse.class);

        // The result code check and the msg flag must both pass. Otherwise state 3 is shown and
        // the list is left as it was.
        if (ResultCode.checkCode(dailyPracticeResponse.getResultCode(), aty)
                && dailyPracticeResponse.isMsg()) {
            DailyPracticeListModel dailyPracticeListData = dailyPracticeResponse.getInfo();

            if (dailyPracticeListData.getExamList().size() != 0) {
                setNoInfoShow(4);

                //第一页清除之前数据
                if (page == 1) {
                    // Clearing only on page 1 means a later page would be appended after the items
                    // already shown.
                    dailyPracticeInfoModelList.clear();
                }

                //添加当前数据
                dailyPracticeInfoModelList.addAll(dailyPracticeListData.getExamList());
                // Notifies before setAdapterLoad so the new rows are drawn whatever load-more
                // state follows.
                myHasLoadMoreAdapter.notifyDataSetChanged();
                hasNextPage = dailyPracticeListData.isHasNextPage();//是否还有下一页
                setAdapterLoad();
            } else {
                // An empty exam list shows state 1 but keeps any items already in the list.
                setNoInfoShow(1);
            }
        } else {
            setNoInfoShow(3);
        }

    }

    /**
     * 根据是否有下一页及数据条数设置加载更多状态
     */
    private void setAdapterLoad() {
        // Example: no next page and 7 items gives setLoadMore(true), and so does exactly 10 items.
        // 15 items, or any response with hasNextPage true, gives setLoadMore(false).
        if (!hasNextPage && dailyPracticeInfoModelList.size() <= PAGESIZE) {
            myHasLoadMoreAdapter.setLoadMore(true);
        } else {
            myHasLoadMoreAdapter.setLoadMore(false);
        }
    }

    /**
     * 结束上拉加载和下拉刷新状态
     */
    private void setRefreshAndLoad() {
        // Each flag is cleared only when it is set, so calling this with no indicator running
        // changes nothing.
        if (mySwipeRefreshLayout.getIsRefreshing()) {
            mySwipeRefreshLayout.setIsRefreshing(false);
        }

        if (mySwipeRefreshLayout.getLoading()) {
            mySwipeRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void requestJsonOnError(int rStatus) {
        super.requestJsonOnError(rStatus);
        setNoInfoShow(2);
    }

    private void setNoInfoShow(int infoConstans) {
        // Every state is shown with resetClick, so a retry tap on any of them calls initInfo
        // again.
        NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, infoConstans, resetClick);
    }

    private void initView() {
        //设置加载样式
        mySwipeRefreshLayout.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        // The adapter is attached before the listeners are registered, so the first refresh
        // already has somewhere to draw.
        mySwipeRefreshLayout.setAdapter(getMyHasLoadMoreAdapter());
        mySwipeRefreshLayout.setMyScollListener(this);
        // This activity serves as both the scroll listener and the refresh listener, handled in
        // myScroll and onRefresh.
        mySwipeRefreshLayout.setInRefreshListener(this);
    }


    private MyHasLoadMoreAdapter getMyHasLoadMoreAdapter() {
        // The adapter is handed the list created by initList, so initList must already have run.
        // Each normal row is filled by setHolder.
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<DailyPracticeInfoModel>(aty, dailyPracticeInfoModelList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder viewHolder, DailyPracticeInfoModel dailyPracticeInfoModel) {
                setHolder(viewHolder, dailyPracticeInfoModel);
            }
        };
        return myHasLoadMoreAdapter;
    }


    /**
     * Built when the activity is constructed, before myHasLoadMoreAdapter exists. It reads that
     * field only inside getItemViewType, which the adapter calls after it has been built.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getItemViewType(int position, Object o) {
            return myHasLoadMoreAdapter.getItemViewType(position);
        }

        @Override
        public int getLayoutId(int itemType) {
            switch (itemType) {
                case 0://普通的viewHolder
                    return R.layout.item_daily_practice;
                case 1://加载更多
                    return R.layout.load_more;
            }
            // Any type other than 0 or 1 falls back to the normal item layout.
            return R.layout.item_daily_practice;
        }
    };

    /**
     * 设置holder
     *
     * @param viewHolder
     * @param dailyPracticeInfoModel
     */
    private void setHolder(ViewHolder viewHolder, final DailyPracticeInfoModel dailyPracticeInfoModel) {


        // The right rate is treated as a percentage: with a max of 100, a rate of 80 fills four
        // fifths of the ring.
        RoundProgressBar roundProgressBar = viewHolder.getView(R.id.item_daily_practice_rpb);

        /**
         * 设置最大进度为100
         */
        roundProgressBar.setMax(100);

        /**
         * 设置进度条颜色
         */
        if (dailyPracticeInfoModel.getRightRate() == 0) {
            // A rate of 0 draws the ring in view_back; any other rate draws it in title_bg_common.
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(aty, R.color.view_back));
        } else {
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(aty, R.color.title_bg_common));
        }

        /**
         * 设置进度
         */
        roundProgressBar.setProgress(dailyPracticeInfoModel.getRightRate());

        /**
         * 设置日期和完成人数
         */
        viewHolder.setText(R.id.item_daily_practice_count_tv, dailyPracticeInfoModel.getDateAndPeople());

        /**
         * 设置监听
         */
        viewHolder.setOnClickListener(R.id.item_daily_practice_click_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's model, so a reused holder opens the exam it was
                // last bound to.
                toQuestionActivity(dailyPracticeInfoModel);
            }
        });


        // Started rows show the real rate and the review label. Rows not yet started show 0
        // percent whatever the rate holds, and the do-now label.
        if (dailyPracticeInfoModel.isHasStart()) {
            //完成
            viewHolder.setText(R.id.item_daily_practice_finish_tv, getString(R.string.correct_rate_text));
            viewHolder.setText(R.id.item_daily_practice_progress_tv, dailyPracticeInfoModel.getRightRate() + getString(R.string.percent_sign_text));

            // Only a rate of 100 or more picks dail_good; for example, 99 gets daily_no_good.
            if (dailyPracticeInfoModel.getRightRate() >= 100) {
                viewHolder.setText(R.id.item_daily_practice_name_tv, getString(R.string.dail_good));
            } else {
                viewHolder.setText(R.id.item_daily_practice_name_tv, getString(R.string.daily_no_good));
            }
            viewHolder.setText(R.id.item_daily_practice_click_tv, getString(R.string.immediately_review_text));

        } else {
            //未完成

            viewHolder.setText(R.id.item_daily_practice_progress_tv, "0" + getString(R.string.percent_sign_text));
            viewHolder.setText(R.id.item_daily_practice_finish_tv, getString(R.string.no_finish));
            viewHolder.setText(R.id.item_daily_practice_click_tv, getString(R.string.immediately_do_text));
            viewHolder.setText(R.id.item_daily_practice_name_tv, getString(R.string.daily_not_finish));

        }


    }

    /**
     * 跳转到题目
     *
     * @param dailyPracticeInfoModel
     */
    private void toQuestionActivity(DailyPracticeInfoModel dailyPracticeInfoModel) {

        // Only PAPER_ID changes from row to row. COURSE_ID comes from shareUtil, and the other
        // keys are passed as fixed values.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 4);
        bundle.putInt("PAPER_ID", dailyPracticeInfoModel.getExamId());
        bundle.putInt("COURSE_ID", ShareInfoUtils.getCourseId(shareUtil));

        bundle.putInt("QUESTION_TYPE", 0);
        bundle.putInt("SHOW_TYPE", 0);
        bundle.putInt("SHOW_ANSWER", 0);

        startNextActivity(bundle, QuestionH5Activity.class);
    }

    /**
     * 点击重新加载
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the progress dialog, then retries with the current page.
            showProDialog();
            initInfo();
        }
    };


    @Override
    public void myScroll() {


    }

    private void initList() {
        // Must run before initView builds the adapter, which keeps this reference.
        dailyPracticeInfoModelList = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        // While a load-more is running, a pull only cancels its own indicator, so no second
        // request is started. Otherwise the list restarts from page 1.
        if (!mySwipeRefreshLayout.getLoading()) {
            page = 1;
            initInfo();
        } else {
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
    }
}
