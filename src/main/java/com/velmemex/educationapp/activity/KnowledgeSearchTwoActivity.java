/*
 * Shows every video, handout and question for one knowledge point. The point id, title and search
 * key are read from the extras, and a JSON request for that id is posted. The reply refills two
 * lists and a question count, which the adapter renders as typed rows. Item clicks, keyed by the
 * same type codes as getLayoutId, open a further list, a single video or handout, or the question
 * screen. Extras returned from the question screen re-run the same bundle path, reloading this
 * page with a new id and key.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.KnowledgeSearchTwoAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;
import com.velmemex.educationapp.response.KnowledgeSerachTwoResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 查看全部的页面 (视频、讲义、问题汇总)
 */

public class KnowledgeSearchTwoActivity extends BaseYActivity implements KnowledgeSearchTwoAdapter.OnClick, MultiItemTypeSupport {

    /**
     * Used by both onResume and onPause, so each begin/end tracking call pairs up under the same
     * page name.
     */
    private static final String MTA_NAME = "KnowledgeSearchTwoActivity";
    private static final String TAG = "KnowledgeSearchTwoActiv";
    @BindView(R.id.itleview)
    TitleView titleview;
    @BindView(R.id.knowledge_search_recyclerView_two)
    MySwipeRefreshLayout knowledgeSearchRecyclerViewTwo;
    private KnowledgeSearchTwoAdapter knowledgeSearchTwoAdapter;
    /**
     * Kept as fields because onClickItem indexes into them by position, and setJson clears and
     * refills them rather than replacing them.
     */
    private List<KnowledgeSearchVideoModel> listVideo = new ArrayList<>();
    private List<KnowledgeSearchHandoutsModel> listhandout = new ArrayList<>();//讲义

    /**
     * Stays 0 until a bundle supplies "PointId", and is sent as PointId in every request,
     * including retries.
     */
    private int knowledgeId = 0;//知识点id
    private String key="";  //搜索关键词
    @BindView(R.id.activity_knowledge_search_two_noinfoview)
    NoInfoView noInfoView;
    /**
     * Holds the count from the last successful response and gates toQuestionActivity; zero or less
     * blocks navigation.
     */
    private int questionCount = 0;//题目数量


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowledge_search_two);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);

        // Colours cycled by the refresh indicator.
        knowledgeSearchRecyclerViewTwo.setColorSchemeResources(android.R.color.holo_blue_light, android
                .R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);


    }

    /**
     * A null bundle changes nothing and sends no request. A non-null one overwrites id, title and
     * key and then requests data. An absent "PointId" reads as 0, and an absent "Key" reads as
     * null.
     */
    private void getBundleInfo(Bundle bundle){
        if (bundle != null){
            knowledgeId = bundle.getInt("PointId");
            titleview.setTitleTv(bundle.getString("Title"));
            key =bundle.getString("Key");
            getData();
        }
    }


    @Override
    public void initData() {
        super.initData();
        getBundleInfo(getIntent().getExtras());

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Pull-to-refresh is off, so data reloads only through the retry click or a result
        // returned from the question screen.
        knowledgeSearchRecyclerViewTwo.setRefreshEnabled(false);
        knowledgeSearchTwoAdapter = new KnowledgeSearchTwoAdapter(this, this);
        knowledgeSearchRecyclerViewTwo.setAdapter(knowledgeSearchTwoAdapter);
        // Passes whatever key is held at this moment; getInfo pushes the key again after a reload.
        setAdapterKey();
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

    //更新key
    private void setAdapterKey() {
        knowledgeSearchTwoAdapter.setKey(key);
    }

    //更新
    private void setAdapterUpdate() {
        knowledgeSearchTwoAdapter.notifyDataSetChanged();
    }

    /**
     * 发送网络请求
     */
    private void getData() {
        showProDialog();
        setHttpParamsHead(HttpUrlConstant.KNOWLEDGE_SEARCH_RESULT);
        // Built by concatenation: knowledgeId 12 gives {"PointId":12}.
        String params = "{\"PointId\":" + knowledgeId + "}";
        httpParams.putJsonParams(params);
        // Flag 1 is what requestJsonOnSucceed switches on to route the reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.KNOWLEDGE_SEARCH_RESULT, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String requestData, int flag) {
        super.requestJsonOnSucceed(requestData, flag);
        switch (flag) {
            case 1://获取数据
                setJson(requestData);
                break;

        }
    }

    /**
     * 解析数据
     *
     * @param json
     */
    private void setJson(String json) {
        // An empty reply shows the same state 3 as a reply that fails the checks below.
        if (TextUtils.isEmpty(json)) {
            setNoShow(3);
        } else {

            KnowledgeSerachTwoResponse knowledgeSerachTwoResponse =
                    getTByJsonString(json, KnowledgeSerachTwoResponse.class);
            //检查知识点数据是否正确
            if (knowledgeSerachTwoResponse != null && ResultCode.checkCode(knowledgeSerachTwoResponse.getResultCode(), this) && knowledgeSerachTwoResponse.isMsg()) {
                setNoShow(4);
                // Clearing first keeps a reload from duplicating rows. A null list from the server
                // leaves that list empty.
                listVideo.clear();
                listhandout.clear();
                if (knowledgeSerachTwoResponse.getInfo().getAboutVideoList() != null)
                    listVideo.addAll(knowledgeSerachTwoResponse.getInfo().getAboutVideoList());
                if (knowledgeSerachTwoResponse.getInfo().getAboutLectureList() != null)
                    listhandout.addAll(knowledgeSerachTwoResponse.getInfo().getAboutLectureList());
                questionCount = knowledgeSerachTwoResponse.getInfo().getQuestionCount();
                // A zero count is not passed to the adapter, so the adapter is not told the count
                // dropped to zero.
                if (questionCount>0){//题目数目
                    knowledgeSearchTwoAdapter.setQuestionCount(questionCount);
                }
                knowledgeSearchTwoAdapter.updateData(listVideo, listhandout);

            } else {
                setNoShow(3);
            }
        }
    }


    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        // Any request failure shows state 2, whose retry goes through resetClick.
        setNoShow(2);
    }

    /**
     * 进入下一个页面
     *
     * @param position
     * @param type
     */
    @Override
    public void onClickItem(int position, int type) {
        // Type codes: 0 opens questions, 1 opens the video list, 2 a single video, 3 the handout
        // list and 4 a single handout. Type 5 matches no case, leaves className null and starts
        // nothing.
        Bundle bundle = new Bundle();
        Class className = null;
        // Stays 0 except for the handout list, so the next list screen gets Type 0 for videos and
        // 1 for handouts.
        int listType = 0;
        switch (type) {
            case 0://进入提问页面
                toQuestionActivity(bundle);
                break;
            case 1://进入视频列表页面
                if (listVideo != null && listVideo.size() > 0) {
                    className = KnowedgeSearchThreeActivity.class;
                    bundle.putInt("PointId", knowledgeId);
                    bundle.putString("Title", titleview.getTitle());
                } else {
                    ToastorByShort(R.string.no_video_toast);
                }
                break;
            case 2://单个视频
                bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
                // position must be a valid index into listVideo itself, not into the adapter's
                // full row list.
                bundle.putInt("SectionId", listVideo.get(position).getSectionId());
                className = DemandActivity.class;
                break;
            case 4://单个讲义
                className = HandoutsDetailsActivity.class;
                // As with videos, position must index listhandout directly.
                bundle.putString("TitleContent", listhandout.get(position).getLectureTitle());
                bundle.putInt("SectionId", listhandout.get(position).getSectionId());
                break;
            case 3://讲义
                if (listhandout != null && listhandout.size() > 0) {
                    listType = 1;
                    className = KnowedgeSearchThreeActivity.class;
                    bundle.putInt("PointId", knowledgeId);
                    bundle.putString("Title", titleview.getTitle());
                } else {
                    ToastorByShort(R.string.no_handouts_toast);

                }

                break;
        }
        // Key and Type are added for every case, even when no activity is started.
        bundle.putString("Key", key);
        bundle.putInt("Type", listType);
        // className is null for empty lists, for type 0 (which navigates on its own) and for
        // unmatched types.
        if (className != null) {
            startNextActivity(bundle, className);
        }
    }

    /**
     * 去提问页面
     * @param bundle
     */
    private void toQuestionActivity(Bundle bundle) {
        // With no questions, only a toast is shown and no result or activity is produced.
        if (questionCount <= 0) {
            ToastorByShort(R.string.no_question_toast);
            return;
        }
        bundle.putInt("QuestionActivityType", 5);
        bundle.putInt("QuestionRequestId", knowledgeId);
        bundle.putInt("COURSE_ID", ShareInfoUtils.getCourseId(shareUtil));
        bundle.putInt("QUESTION_TYPE", 0);
        bundle.putInt("SHOW_TYPE", 0);
        bundle.putInt("SHOW_ANSWER", 0);
        //查询QuestionActivity栈内是否存在，如果在栈中的话就返回这个页面
        if (KJActivityStack.create().findActivity(QuestionActivity.class) != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.setResult(QuestionActivity.RESPONSE_CODE1, intent);
            finish();
        } else {
            Intent intent = new Intent(aty, QuestionActivity.class);
            intent.putExtras(bundle);
            // The reply comes back through onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, QuestionActivity.REQUEST_CODE);
        }
    }

    @Override
    public int getItemViewType(int position, Object o) {
        // Row types come only from the adapter, so getLayoutId and onClickItem must use the same
        // codes it produces.
        return knowledgeSearchTwoAdapter.getItemViewType(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case QuestionActivity.REQUEST_CODE:
                getIntentInfo(resultCode, data);
                break;
        }
    }

    /**
     * Only RESPONSE_CODE1 carries new point data; other result codes are ignored.
     */
    private void getIntentInfo(int resultCode, Intent data){
        switch (resultCode){
            case QuestionActivity.RESPONSE_CODE1:
                getInfo(data);
                break;
        }
    }

    private void getInfo(Intent intent){
        if (intent != null){
            // Re-reads id, title and key from the returned extras and fires a new request. The
            // adapter then gets the new key and redraws the current rows at once.
            getBundleInfo(intent.getExtras());
            setAdapterKey();
            setAdapterUpdate();
        }
    }

    /**
     * 设置nodata
     *
     * @param state
     */
    private void setNoShow(int state) {
        // The state number is passed through to NoInfoUtil together with the list view, the
        // placeholder view and the retry listener.
        NoInfoUtil.setNoInfoViewShow(knowledgeSearchRecyclerViewTwo, noInfoView, state, resetClick);

    }

    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retries with the knowledgeId currently held.
            getData();
        }
    };

    @Override
    public int getLayoutId(int type) {
        // An unmatched type returns 0 rather than a layout id.
        int resId = 0;

        switch (type) {
            case 0:
                resId = R.layout.item_knowledge_search_topic_more;
                break;
            case 1:
                resId = R.layout.item_knowledge_search_video_more;
                break;
            case 2:
                resId = R.layout.item_knowledge_search_video;
                break;
            case 3:
                resId = R.layout.item_knowledge_search_handout_more;
                break;
            case 4:
                resId = R.layout.item_knowledge_search_handouts;
                break;
            case 5:
                resId = R.layout.load_more;
                break;

        }
        return resId;
    }

}
