/*
 * Shows every video or every handout of one knowledge point and opens the one tapped. initData
 * reads PointId, Title and Type from the intent and posts the point id to the video endpoint when
 * Type is 0, or to the handouts endpoint otherwise. The answer fills a list of untyped items,
 * which both the adapter and open() tell apart with instanceof. A video opens DemandActivity at
 * its section within the stored current course; a handout opens HandoutsDetailsActivity with its
 * section and title.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;
import com.velmemex.educationapp.response.KnowledgeSerachTwoResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * All videos (Type 0) or handouts (Type 1) of a knowledge point (PointId, Title).
 */
public class KnowedgeSearchThreeActivity extends BaseYActivity {
    private int pointId;
    private String title;
    private int type;
    private TitleView titleView;
    private RecyclerView recyclerView;
    /**
     * Holds video or handout models. Only one kind is added per screen, because type picks which
     * response list is added.
     */
    private final List<Object> list = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowedge_search_three);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.knowedge_search_three_title_view);
        recyclerView = findViewById(R.id.knowedge_search_three_rv);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Missing extras fall back to 0, so an intent without Type asks for videos.
        pointId = intent.getIntExtra("PointId", 0);
        title = intent.getStringExtra("Title");
        type = intent.getIntExtra("Type", 0);
        String url = type == 0 ? HttpUrlConstant.KNOWLEDGE_SEARCH_MORE_VIDEO : HttpUrlConstant.KNOWLEDGE_SEARCH_MORE_HANDOUTS;
        setHttpParamsHead(url);
        // The JSON body is built by hand; for PointId 42 it is {"PointId":42}.
        httpParams.putJsonParams("{\"PointId\":" + pointId + "}");
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 1);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView.setTitleTv(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both kinds of item share one row layout; only the text differs.
        recyclerView.setAdapter(new CommonAdapter<Object>(this, R.layout.item_knowledge_search_video, list) {
            @Override
            public void convert(ViewHolder holder, final Object item) {
                // A video shows its section name; any other item is cast to a handout and shows
                // its lecture title.
                holder.setText(R.id.item_knowledge_search_video_tv, item instanceof KnowledgeSearchVideoModel
                        ? ((KnowledgeSearchVideoModel) item).getSectionName() : ((KnowledgeSearchHandoutsModel) item).getLectureTitle());
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(item);
                    }
                });
            }
        });
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        KnowledgeSerachTwoResponse response = getTByJsonString(json, KnowledgeSerachTwoResponse.class);
        // Only an answer that parsed, passed the code check and reports success fills the list. A
        // parsed answer that fails either check shows its message, and an unparsed one is ignored.
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            // Type chooses which of the two lists in the response is used, matching the endpoint
            // chosen in initData.
            list.addAll(type == 0 ? response.getInfo().getAboutVideoList() : response.getInfo().getAboutLectureList());
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (response != null) {
            ToastorByShort(response.getMessage());
        }
    }

    private void open(Object item) {
        Bundle bundle = new Bundle();
        if (item instanceof KnowledgeSearchVideoModel) {
            // The course id comes from the saved preferences, not from this screen's intent.
            bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
            bundle.putInt("SectionId", ((KnowledgeSearchVideoModel) item).getSectionId());
            startNextActivity(bundle, DemandActivity.class);
        } else {
            bundle.putInt("SectionId", ((KnowledgeSearchHandoutsModel) item).getSectionId());
            bundle.putString("TitleContent", ((KnowledgeSearchHandoutsModel) item).getLectureTitle());
            startNextActivity(bundle, HandoutsDetailsActivity.class);
        }
    }
}
