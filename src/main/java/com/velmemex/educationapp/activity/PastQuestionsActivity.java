/*
 * Shows a two-column, paged list of past exam papers for the saved course. The list is reloaded
 * from page 1 on each resume and on pull-down, the retry button re-requests the current page, and
 * scrolling adds one page at a time while the server reports a next page. getData posts a request
 * tagged with code 1, and requestJsonOnSucceed stops the refresh or loading indicator and hands
 * code-1 replies to setJson. setJson clears the list on page 1, appends the new papers and updates
 * the empty-state view. Tapping a paper's button opens the question page with that paper's id.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.TestPaperModelListEntity;
import com.velmemex.educationapp.entity.TestPaperRequest;
import com.velmemex.educationapp.response.TestPaperResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class PastQuestionsActivity extends BaseYActivity implements
        MultiItemTypeSupport, SwipeRefreshLayout.OnRefreshListener,
        MySwipeRefreshLayout.MyScollListener {
    //统计名称
    private static final String MTA_NAME = "PastQuestionsActivity";
    //标题
    @BindView(R.id.itleview)
    TitleView titleView;
    //历届真题列表
    @BindView(R.id.past_questions_recyclerView)
    MySwipeRefreshLayout pastQuestionsRecyclerView;
    //空view
    @BindView(R.id.past_questions_no_info_nv)
    NoInfoView pastQuestionsNoInfoNv;
    /**
     * Page to request next: reset to 1 on resume and refresh, raised by myScroll, and read by
     * setJson to decide whether to clear the list.
     */
    private int pageNum = 1;//分页第几页
    private int pageSize = 10;//一页需要显示多少条
    /**
     * Copied from the last reply's hasNextPage; myScroll loads more only while it is true.
     */
    private boolean isLoadMore = false;  //是否还能继续加载更多
    private SpaceItemDecoration decoration;
    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;//列表adapter
    /**
     * The adapter and toNextActivity share this one list, so adapter positions index straight into
     * it.
     */
    private List<TestPaperModelListEntity> pastQuestionsList;//历届列表数据源

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_past_questions);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
        pastQuestionsRecyclerView.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

    }

    @Override
    public void initData() {
        super.initData();
        //历届真题列表分割线
        decoration = new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.px_to_dip_40),
                getResources().getDimensionPixelSize(R.dimen.px_to_dip_50), 2);
        //历届真题列表下拉刷新设置
        pastQuestionsRecyclerView.setInRefreshListener(this);
        //历届真题列表滚动
        pastQuestionsRecyclerView.setMyScollListener(this);
        pastQuestionsRecyclerView.setGridLayoutManager(2);
        pastQuestionsRecyclerView.setItemDecoration(decoration);
        pastQuestionsRecyclerView.setAnimationOn(false);
        //历届真题 列表数据源
        pastQuestionsList = new ArrayList<>();
        // The adapter is built over pastQuestionsList, so the list has to exist before this call.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计分析页面
        StatService.trackBeginPage(this, MTA_NAME);
        // Restarts from the first page every time, so coming back to the screen replaces the list
        // instead of appending to it.
        pageNum = 1;
        //获取历届真题数据
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计分析页面
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initAdapter() {
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<TestPaperModelListEntity>(aty, pastQuestionsList, this) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, TestPaperModelListEntity entity) {
                //填充历届真题list样式
                setHoler(holder, entity);
            }
        };
        //recyclerView设置
        pastQuestionsRecyclerView.setAdapter(hasLoadMoreAdapter);
    }

    //填充历届真题列表样式
    private void setHoler(final ViewHolder holder, final TestPaperModelListEntity entity) {
        holder.setText(R.id.tv_questions_years,
                String.valueOf(entity.getYear()));
        // A count of -1 gets the no_finish and go_on_do texts. Any other value is shown as the
        // has_do text, the count, then the count_text text; for example, a count of 3 puts 3
        // between the two strings.
        if (entity.getTestPaperCount() == -1) {
            holder.setText(R.id.tv_questions_num, getString(R.string.no_finish));
            holder.setText(R.id.bt_questions_go, getString(R.string.go_on_do));

        } else {
            holder.setText(R.id.tv_questions_num, getString(R.string.has_do) + entity.getTestPaperCount() + getString(R.string.count_text));
            holder.setText(R.id.bt_questions_go, getString(R.string.start_do_exam));
        }
        holder.setText(R.id.tv_questions_name, entity.getTestPaperName());
        // The position is read from the holder when the button is tapped, not captured when the
        // row is bound.
        holder.getView(R.id.bt_questions_go).setOnClickListener(new
                                                                        View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                //去做题页面
                                                                                toNextActivity(holder.getMPosition());
                                                                            }
                                                                        });
    }

    /**
     * 跳转做题页面
     *
     * @param mPosition 列表位置
     */
    private void toNextActivity(int mPosition) {
        // The adapter position indexes pastQuestionsList directly to pick the paper id; the course
        // id comes from the stored settings.
        Bundle bundle = new Bundle();
        //做题类型
        bundle.putInt("TYPE", QuestionActivity.ZHENTI_TYPE);
        //试卷Id
        bundle.putInt("PAPER_ID", pastQuestionsList.get(mPosition).getTestPaperId());
        //课程
        bundle.putInt("COURSE_ID", ShareInfoUtils.getCourseId(shareUtil));
        //题目类型
        bundle.putInt("QUESTION_TYPE", 0);
        //显示模式
        bundle.putInt("SHOW_TYPE", 0);
        //是否直接查看答案
        bundle.putInt("SHOW_ANSWER", 0);
        startNextActivity(bundle, QuestionH5Activity.class);
    }

    //获取历届真题数据
    private void getData() {
        //是否显示进度框
        if (!pastQuestionsRecyclerView.getIsRefreshing() && !pastQuestionsRecyclerView.getLoading()) {
            // The dialog is shown only when neither a pull-down refresh nor a load-more is
            // running, since those have their own indicator.
            showProDialog();
        }
        //历届真题数据
        setHttpParamsHead(HttpUrlConstant.TEST_PAPER);
        //上传参数
        TestPaperRequest request = new TestPaperRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        request.setPage(pageNum);
        request.setPageSize(pageSize);
        request.setType(QuestionActivity.ZHENTI_TYPE);
        setHttpParams(request);
        // Request code 1 is the value requestJsonOnSucceed checks before passing the reply to
        // setJson.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.TEST_PAPER, httpParams, 1);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Ignored while a load-more is running, so pageNum is not reset underneath it.
        if (!pastQuestionsRecyclerView.getLoading()) {
            pastQuestionsRecyclerView.setIsRefreshing(true);
            pageNum = 1;
            //获取历届真题数据
            getData();
        }
    }

    //recyclerView 滑动加载更多
    @Override
    public void myScroll() {
        // Loads the next page only when the server said one exists and no refresh or load is
        // running. For example, after page 1 with hasNextPage true, pageNum becomes 2 and setJson
        // appends that page's papers.
        if (isLoadMore && !pastQuestionsRecyclerView.getLoading() && !pastQuestionsRecyclerView.getIsRefreshing()) {
            pageNum++;
            pastQuestionsRecyclerView.setLoading(true);
            //获取历届真题数据
            getData();
        }
    }

    /**
     * Stops the refresh or load-more indicator before parsing, so it clears even when the reply is
     * rejected or empty; only request code 1 replies are parsed.
     */
    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        //历届真题刷新或加载停止
        setRefreshOrLoad();
        //获取历届真题数据
        if (requestCode == 1) {
            setJson(json);
        }
    }

    //获取历届真题列表
    private void setJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            TestPaperResponse testPaperResponse = getTByJsonString(json, TestPaperResponse.class);
            // Needs a parsed response, a result code accepted by ResultCode.checkCode and isMsg
            // true; any other reply shows state 3.
            if (testPaperResponse != null && ResultCode.checkCode(testPaperResponse.getResultCode(), this)
                    && testPaperResponse.isMsg()) {
                //加载更多
                isLoadMore = testPaperResponse.getInfo().isHasNextPage();
                // The adapter gets the same flag that myScroll checks.
                hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                //历届真题列表不为空
                if (testPaperResponse.getInfo().getTestPaperModelList() != null &&
                        testPaperResponse.getInfo().getTestPaperModelList().size() > 0) {
                    //第一页时清空列表
                    if (pageNum == 1) {
                        // Page 1 replaces the list and later pages append to it; for example, 10
                        // papers followed by 10 more gives 20.
                        pastQuestionsList.clear();
                    }
                    pastQuestionsList.addAll(testPaperResponse.getInfo().getTestPaperModelList());
                    pastQuestionsRecyclerView.setSpan(pastQuestionsList.size());
                    //设置加载更多停止
                    if (pastQuestionsList.size() >= 10 && isLoadMore) {
                        // Runs once at least 10 papers are held and another page exists.
                        hasLoadMoreAdapter.setLoadMore(false);
                    }
                    hasLoadMoreAdapter.notifyDataSetChanged();
                    //设置noinfo隐藏
                    setShowStaute(4);
                } else {
                    // A missing or empty page list shows state 1 and leaves the items already held
                    // in place.
                    setShowStaute(1);
                }
            } else {
                setShowStaute(3);
            }
        }
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        //历届真题刷新或加载停止
        setRefreshOrLoad();
        // State 2 after a failed request; the list keeps whatever it held.
        setShowStaute(2);
    }

    //历届真题设置noinfo
    private void setShowStaute(int staute) {
        // NoInfoUtil maps the state number onto the list and the NoInfoView; state 4 hides the
        // empty view.
        NoInfoUtil.setNoInfoViewShow(pastQuestionsRecyclerView, pastQuestionsNoInfoNv, staute, this);
    }

    //历届真题刷新或加载停止
    private void setRefreshOrLoad() {
        // Clears whichever indicator onRefresh or myScroll set, so the next refresh or scroll is
        // accepted.
        if (pastQuestionsRecyclerView.getIsRefreshing()) {
            pastQuestionsRecyclerView.setIsRefreshing(false);
        }
        if (pastQuestionsRecyclerView.getLoading()) {
            pastQuestionsRecyclerView.setLoading(false);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 0 is a paper row and 1 is the load_more layout; any other type yields 0.
        int id = 0;
        switch (viewType) {
            case 0:
                id = R.layout.item_past_questions;
                break;
            case 1:
                id = R.layout.load_more;
                break;
            default:
                break;
        }
        return id;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        // Delegates to the adapter, so getLayoutId receives the adapter's own type numbers.
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The retry button re-requests with the current pageNum.
        if (v.getId() == R.id.no_info_layout_reset_tv) {
            //获取历届真题数据
            getData();
        }

    }

}
