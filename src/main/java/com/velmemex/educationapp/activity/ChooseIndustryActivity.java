/*
 * Lets a visitor pick one or more industry categories from a paged two-column grid fetched from
 * the server, then passes the chosen ids on to InterestingCourseActivity. initData sets up paging
 * and the lists, wires the adapter, then requests page 1; the reply comes back under request key
 * 1. Pull-to-refresh resets pageNum to 1, and scrolling to the end raises it while hasNextPage
 * holds. getJson replaces the list on page 1 and appends on later pages. Selection lives both in
 * each model's selected flag and in hasSelectList.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.IndustryEntity;
import com.velmemex.educationapp.response.IndustryInfoModel;
import com.velmemex.educationapp.response.IndustryListModel;
import com.velmemex.educationapp.response.IndustryResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择行业
 */
public class ChooseIndustryActivity extends BaseYActivity implements MySwipeRefreshLayout.MyScollListener {
    /**
     * Backs the adapter. getJson fills it in place, so the adapter built once in getAdapter keeps
     * seeing the same list object.
     */
    private List<IndustryInfoModel> industryInfoModelList;
    private MyHasLoadMoreAdapter hasLoadMoreAdapter;
    /**
     * pageNum is the page to request next, starting at 1; pageSize is fixed at 10 in initInfo.
     */
    private int pageNum, pageSize;
    /**
     * Taken from the last successful reply and checked by myScroll before it asks for another
     * page.
     */
    private boolean hasNextPage;
    /**
     * The models the user has ticked, in tap order; it is emptied whenever page 1 is reloaded.
     */
    private List<IndustryInfoModel> hasSelectList;
    /**
     * 布局对象
     */
    @BindView(R.id.activity_choose_industry_info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.activity_choose_industry_noview)
    NoInfoView noInfoView;
    @BindView(R.id.activity_choose_industry_msrl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.activity_choose_industry_next_tv)
    TextView nextTv;

    /**
     * 刷新和加载的监听器
     */
    SwipeRefreshLayout.OnRefreshListener myListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Marking the layout as refreshing makes getInfo skip its progress dialog, and pageNum
            // 1 makes the reply replace the list.
            mySwipeRefreshLayout.setIsRefreshing(true);
            pageNum = 1;
            getInfo();
        }
    };

    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {

        @Override
        public int getItemViewType(int position, Object o) {
            // Delegates to the adapter field, which getAdapter assigns before the adapter is
            // handed to the layout.
            return hasLoadMoreAdapter.getItemViewType(position);
        }

        @Override
        public int getLayoutId(int itemType) {
            // Type 1 is the load-more footer; type 0 and any other type use the industry card.
            switch (itemType) {
                case 0:
                    return R.layout.item_choose_industry;
                case 1:
                    return R.layout.load_more;
                default:
                    return R.layout.item_choose_industry;
            }
        }
    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_industry);
        ButterKnife.bind(this);
        setStatusBar(1002);
    }

    @Override
    public void initData() {
        super.initData();
        initInfo();
        initAdapter();
        // Order matters: initInfo creates the lists the adapter wraps, and initAdapter must set
        // the adapter field before a reply reaches getJson.
        getInfo();
    }


    @Override
    public void initWidget() {
        super.initWidget();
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

    /*---------------------------------------业务逻辑-----------------------------------------*/

    private static final String MTA_NAME = "ChooseIndustryActivity";

    /**
     * 初始化信息
     */
    private void initInfo() {
        pageNum = 1;
        pageSize = 10;
        industryInfoModelList = new ArrayList<>();
        hasSelectList = new ArrayList<>();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mySwipeRefreshLayout.setInRefreshListener(myListener);
        // The activity itself is the scroll listener, so reaching the end of the grid calls
        // myScroll.
        mySwipeRefreshLayout.setMyScollListener(this);
        mySwipeRefreshLayout.setGridLayoutManager(2); //设置两列网格布局
        mySwipeRefreshLayout.setAdapter(getAdapter());
    }

    private MyHasLoadMoreAdapter getAdapter() {

        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<IndustryInfoModel>(aty, industryInfoModelList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, IndustryInfoModel industryInfoModel) {
                setHolder(holder, industryInfoModel);
            }
        };
        return hasLoadMoreAdapter;
    }

    /**
     * 设置holder
     */
    private void setHolder(ViewHolder viewHolder, IndustryInfoModel industryInfoModel) {
        // 设置名字
        viewHolder.setText(R.id.item_choose_industry_name_tv, industryInfoModel.getCategoryName());
        // The click listener is attached again on every bind, so it always refers to the model
        // currently shown in that holder.
        setItemClick(viewHolder, industryInfoModel);
        // The selected flag picks both the tick icon and the background image URL.
        // choose_industry_back_icon serves as the loading placeholder and the error image in both
        // cases.
        if (industryInfoModel.isSelected()) {
            viewHolder.setImageResource(R.id.item_choose_industry_select_img, R.drawable.choose_industry_select_icon);
            viewHolder.setImageByUrlWithLoadAndError(R.id.item_choose_industry_back_img,
                    industryInfoModel.getSelectImgUrl(), R.drawable.choose_industry_back_icon, R.drawable.choose_industry_back_icon);
        } else {
            viewHolder.setImageResource(R.id.item_choose_industry_select_img, R.drawable.choose_industry_inselect_icon);
            viewHolder.setImageByUrlWithLoadAndError(R.id.item_choose_industry_back_img,
                    industryInfoModel.getNormalImgUrl(), R.drawable.choose_industry_back_icon, R.drawable.choose_industry_back_icon);
        }
    }

    /**
     * 设置Item所有点击事件
     */
    private void setItemClick(ViewHolder viewHolder, final IndustryInfoModel industryInfoModel) {
        viewHolder.setOnClickListener(R.id.item_choose_industry_all_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHasSelectList(industryInfoModel);
            }
        });
    }

    /**
     * 设置是否选中
     *
     * @param industryInfoModel
     */
    private void setHasSelectList(IndustryInfoModel industryInfoModel) {
        // Toggles the flag first, then keeps hasSelectList in step with the new value; for
        // example, a second tap on the same card removes it again. The button and the grid are
        // redrawn afterwards.
        industryInfoModel.setSelected(!industryInfoModel.isSelected());
        if (industryInfoModel.isSelected()) {
            hasSelectList.add(industryInfoModel);
        } else {
            hasSelectList.remove(industryInfoModel);
        }
        setButtonShow();
        updateAdapter();
    }

    /**
     * 设置按钮是否显示
     */
    private void setButtonShow() {
        // The next button's selected state mirrors whether anything is ticked; toNextActivity
        // still checks hasSelect itself.
        if (!hasSelect()) {
            nextTv.setSelected(false);
        } else {
            nextTv.setSelected(true);
        }
    }

    /**
     * 是否选中行业
     */
    private boolean hasSelect() {
        return hasSelectList.size() != 0;
    }

    /**
     * 获取选中的Id
     */
    private String getHasSelectId() {
        // Builds both strings with a separator after every entry, then trims the last character.
        // With a one-character separator s, ids 3 and 7 become "3s7s" and then "3s7".
        String hasSelectId = "";
        String hasSelectName = "";
        for (IndustryInfoModel industryInfoModel : hasSelectList) {
            hasSelectId += industryInfoModel.getCategoryId() + getString(R.string.douhao_english);
            hasSelectName += industryInfoModel.getCategoryName() + getString(R.string.douhao_english);
        }
        // The name string is trimmed only when it is non-empty, and the joined names are saved
        // through ShareInfoUtils as a side effect.
        if (!hasSelectName.equals("")) {
            hasSelectName = hasSelectName.substring(0, hasSelectName.length() - 1);
        }
        ShareInfoUtils.saveCategoryName(shareUtil, hasSelectName);
        // The id string is trimmed unconditionally, so this call needs at least one selection;
        // toNextActivity calls it only after hasSelect.
        return hasSelectId.substring(0, hasSelectId.length() - 1);
    }

    private static final String TAG = "ChooseIndustryActivity";

    /**
     * 获取信息
     */
    private void getInfo() {
        // Refresh and load-more show their own indicators, so the progress dialog appears only
        // when neither is in progress.
        if (!mySwipeRefreshLayout.getIsRefreshing() && !mySwipeRefreshLayout.getLoading()) {
            showProDialog();
        }
        IndustryEntity industryEntity = new IndustryEntity();
        industryEntity.setPageNum(pageNum);
        industryEntity.setPageSize(pageSize);
        setHttpParamsHead("https://appapi.example/api/Course/GetTouristsCategory");
        setHttpParams(industryEntity);
        // Request key 1 is the value requestJsonOnSucceed and requestJsonOnError switch on to
        // route the reply back into this screen.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Course/GetTouristsCategory", httpParams, 1);
    }

    // 监听加载更多回调
    @Override
    public void myScroll() {
        // Nothing happens once the server reports no next page. Otherwise the loading flag is set
        // before the request, so getInfo skips the dialog.
        if (hasNextPage) {
            pageNum++;
            mySwipeRefreshLayout.setLoading(true);
            getInfo();
        }
    }

    /*---------------------------------------按钮点击事件-----------------------------------------*/

    /**
     * 按钮点击回调
     */
    @OnClick({R.id.activity_choose_industry_next_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_choose_industry_next_tv:
                toNextActivity();
                break;
        }
    }

    /**
     * 传递ids进入下一个页面
     */
    private void toNextActivity() {
        // Without a selection the tap is ignored; otherwise the joined ids go to
        // InterestingCourseActivity under the key CategoryIds.
        if (hasSelect()) {
            Bundle bundle = new Bundle();
            bundle.putString("CategoryIds", getHasSelectId());
            startNextActivity(bundle, InterestingCourseActivity.class);
        }
    }

    /*---------------------------------------网络收发-----------------------------------------*/

    /**
     * 更新适配器
     */
    private void updateAdapter() {
        hasLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestJsonOnSucceed(String json, int key) {
        super.requestJsonOnSucceed(json, key);
        switch (key) {
            case 1:
                getJson(json);
                break;
            default:
                break;
        }
    }

    /**
     * 根据情况转化
     *
     * @param json
     */
    private void getJson(String json) {
        IndustryResponse industryResponse = getTByJsonString(json, IndustryResponse.class);
        // Data is read only when checkCode accepts the result code and isMsg is true. A rejected
        // code shows the error view with a retry listener.
        if (ResultCode.checkCode(industryResponse.getResultCode(), aty)) {
            if (industryResponse.isMsg()) {
                setRefreshAndLoad();
                IndustryListModel industryListModel = industryResponse.getInfo();
                // On page 1 this clears the old items and the selection before the new page is
                // added; later pages are appended.
                setListClear();
                industryInfoModelList.addAll(industryListModel.getCategoryList());
                // An empty list after this page shows the no-data view; otherwise the content area
                // is shown.
                if (industryInfoModelList.size() == 0) {
                    setNoInfoViewShow(1);
                } else {
                    setNoInfoViewShow(4);
                }
                hasNextPage = industryListModel.isHasNextPage();
                hasLoadMoreAdapter.setHasNextPage(hasNextPage);
                setLoadMore();
                mySwipeRefreshLayout.setSpan(industryInfoModelList.size());
                updateAdapter();
            }
        } else {
            // 出错
            setNoInfoViewShow(3);
        }
    }

    /**
     * 设置加载更多
     */
    private void setLoadMore() {
        // Runs only when at least 10 items are held and another page exists; in that case
        // setLoadMore(false) is passed to the adapter.
        if (industryInfoModelList.size() >= 10 && hasNextPage) {
            hasLoadMoreAdapter.setLoadMore(false);
        }
    }

    /**
     * 设置刷新和加载更多
     */
    private void setRefreshAndLoad() {
        if (mySwipeRefreshLayout.getIsRefreshing()) {
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
        if (mySwipeRefreshLayout.getLoading()) {
            mySwipeRefreshLayout.setLoading(false);
        }
    }

    /**
     * 设置列表清空
     */
    private void setListClear() {
        // Because pageNum is 1 on both the first load and a pull-to-refresh, either one drops
        // earlier selections and resets the button to unselected.
        if (pageNum == 1) {
            industryInfoModelList.clear();
            hasSelectList.clear();
            setButtonShow();
        }
    }

    @Override
    public void requestJsonOnError(int key) {
        super.requestJsonOnError(key);
        switch (key) {
            case 1:
                // On a failed request the spinners stop and the error view with its retry listener
                // is shown.
                setRefreshAndLoad();
                setNoInfoViewShow(3);
                break;
            default:
                break;
        }
    }

    /*----------------------------------------无网提示---------------------------------------*/

    /**
     * 点击重新获取
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retries with the current pageNum, showing the progress dialog when no refresh or
            // load is running.
            getInfo();
        }
    };

    /**
     * 1.无数据
     * 2. 无网络
     * 3. 出错
     * 4. 隐藏
     */
    private void setNoInfoViewShow(int key) {
        // Every key first shows the notice and hides the content. Key 4 then reverses that, so the
        // content shows and the notice hides. An unknown key leaves the notice visible without
        // setting its state.
        setNoInfoViewShow(false);
        switch (key) {
            case 1:
                noInfoView.setNoInfo();
                break;
            case 2:
                noInfoView.setNoInternet(resetClick);
                break;
            case 3:
                noInfoView.setError(resetClick);
                break;
            case 4:
                setNoInfoViewShow(true);
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示内容（为true时隐藏无网提示）
     *
     * @param isShow
     */
    private void setNoInfoViewShow(boolean isShow) {
        if (isShow) {
            noInfoView.setVisibility(View.GONE);
            infoRl.setVisibility(View.VISIBLE);
        } else {
            noInfoView.setVisibility(View.VISIBLE);
            infoRl.setVisibility(View.GONE);
        }
    }

}
