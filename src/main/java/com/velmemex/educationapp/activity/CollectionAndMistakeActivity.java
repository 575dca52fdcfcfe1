/*
 * Lists one row per paper that has collected questions (type 3, the default) or wrong questions
 * (type 4) in the current course. The list is requested again on every onResume, so it changes
 * after questions are handled in QuestionActivity. The reply is flattened into rows in this order:
 * practice papers, then tests, then exams. Each row is tagged with the paper type QuestionActivity
 * expects. Tapping a row passes that paper type, the request type matching this screen, and the
 * paper's KeyId.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.ExamInfoModel;
import com.velmemex.educationapp.entity.TestPaperRequest;
import com.velmemex.educationapp.entity.WareInfoModel;
import com.velmemex.educationapp.response.CollectionAndMistakeListModel;
import com.velmemex.educationapp.response.CollectionAndMistakeResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected (CollectionActivityType 3) or wrong (4) questions of the current course, a row per
 * paper; a row opens them in QuestionActivity.
 */
public class CollectionAndMistakeActivity extends BaseYActivity {
    private int type;
    private TitleView titleView;
    private RecyclerView recyclerView;
    /** Rows as {paper type for QuestionActivity, KeyId, QuestionCount, Name}. */
    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_collection_and_mistake);
        setStatusBar(1001, R.color.title_bg_common);
        titleView = findViewById(R.id.collection_and_mistake_title_view);
        recyclerView = findViewById(R.id.collection_and_mistake_rv);
    }

    @Override
    public void initData() {
        super.initData();
        // Any value other than 4 is treated as the collection list, both in the title and in the
        // request type sent to QuestionActivity.
        type = getIntent().getIntExtra("CollectionActivityType", 3);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView.setTitleTv(getString(type == 4 ? R.string.mistake_title : R.string.conllection_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<Object[]>(aty, R.layout.item_past_questions, rows) {
            @Override
            public void convert(ViewHolder holder, final Object[] row) {
                holder.setViewShowOrGone(R.id.tv_questions_years, View.GONE);
                holder.setViewShowOrGone(R.id.bt_questions_go, View.GONE);
                holder.setText(R.id.tv_questions_name, (String) row[3]);
                holder.setText(R.id.tv_questions_num, row[2] + getString(R.string.result2));
                holder.setOnItemClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // row[0] and row[1] are stored as boxed Integers by add, so these casts unbox
                    // them.
                    bundle.putInt("QuestionActivityType", (int) row[0]);
                    bundle.putInt("QuestionRequestType", type == 4 ? QuestionActivity.MISTAKE_TYPE : QuestionActivity.COLLECTION_TYPE);
                    bundle.putInt("QuestionRequestId", (int) row[1]);
                    startNextActivity(bundle, QuestionActivity.class);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just once, so the rows are refreshed after
        // QuestionActivity.
        showProDialog();
        TestPaperRequest request = new TestPaperRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        request.setType(type);
        setHttpParams(request);
        setHttpParamsHead(HttpUrlConstant.GET_COLLECTION_MISTAKE_LIST);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_COLLECTION_MISTAKE_LIST, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        CollectionAndMistakeResponse response = getTByJsonString(json, CollectionAndMistakeResponse.class);
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            CollectionAndMistakeListModel info = response.getInfo();
            // rows is cleared and refilled only after a valid reply, so a failed request keeps the
            // previous rows on screen.
            rows.clear();
            for (WareInfoModel m : info.getPracticeModelList()) {
                add(QuestionActivity.WARE_TYPE, m.getKeyId(), m.getQuestionCount(), m.getName());
            }
            for (ExamInfoModel m : info.getTestList()) {
                add(QuestionActivity.DATE_TYPE, m.getKeyId(), m.getQuestionCount(), m.getName());
            }
            for (ExamInfoModel m : info.getExamList()) {
                add(QuestionActivity.MOCK_TYPE, m.getKeyId(), m.getQuestionCount(), m.getName());
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            // An empty list gives a toast, and the list is left empty.
            if (rows.isEmpty()) {
                ToastorByShort(R.string.no_question_toast);
            }
        } else if (response != null) {
            ToastorByShort(response.getMessage());
        }
    }

    private void add(int paperType, int keyId, int count, String name) {
        rows.add(new Object[]{paperType, keyId, count, name});
    }
}
