/*
 * Loads the mock test papers of the stored course and opens a chosen one in QuestionActivity.
 * setRootView finds the RecyclerView, and initWidget attaches an adapter that reads the papers
 * list. onResume posts a request each time the screen comes back. requestJsonOnSucceed then
 * refills that same list in place and notifies the adapter. The adapter keeps a reference to the
 * list rather than a copy, so replacing the list object would leave the rows stale.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.TestPaperModelListEntity;
import com.velmemex.educationapp.entity.TestPaperRequest;
import com.velmemex.educationapp.response.TestPaperResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试: the mock papers of the current course; a paper opens in QuestionActivity.
 */
public class MockExemListActivity extends BaseYActivity {
    private RecyclerView recyclerView;
    /**
     * This is the one list the adapter reads. It is final and only cleared and refilled, never
     * reassigned.
     */
    private final List<TestPaperModelListEntity> papers = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mock_exem_list);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.mock_exem_list_rv);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<TestPaperModelListEntity>(aty, R.layout.item_past_questions, papers) {
            @Override
            public void convert(ViewHolder holder, final TestPaperModelListEntity item) {
                holder.setViewShowOrGone(R.id.tv_questions_years, View.GONE);
                holder.setText(R.id.tv_questions_name, item.getTestPaperName());
                // A count of -1 marks an unfinished paper: its row shows no_finish and the
                // go_on_do button. Any other count, say 3, shows has_do + "3" + count_text and the
                // start_do_exam button.
                boolean open = item.getTestPaperCount() == -1;
                holder.setText(R.id.tv_questions_num, open ? getString(R.string.no_finish)
                        : getString(R.string.has_do) + item.getTestPaperCount() + getString(R.string.count_text));
                holder.setText(R.id.bt_questions_go, getString(open ? R.string.go_on_do : R.string.start_do_exam));
                // The item captured here gives QuestionActivity the paper's id, along with
                // MOCK_TYPE so it opens in mock mode.
                holder.setOnClickListener(R.id.bt_questions_go, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("QuestionActivityType", QuestionActivity.MOCK_TYPE);
                    bundle.putInt("QuestionRequestId", item.getTestPaperId());
                    startNextActivity(bundle, QuestionActivity.class);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request sits in onResume rather than initWidget, so the list and its done counts
        // reload whenever the user returns from a paper.
        showProDialog();
        TestPaperRequest request = new TestPaperRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        request.setType(QuestionActivity.MOCK_TYPE);
        setHttpParams(request);
        setHttpParamsHead(HttpUrlConstant.TEST_PAPER);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.TEST_PAPER, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int code) {
        super.requestJsonOnSucceed(json, code);
        TestPaperResponse response = getTByJsonString(json, TestPaperResponse.class);
        // Rows are replaced only when the reply parses, its result code passes and msg is true. A
        // reply whose check fails toasts the server message, and an unparsable reply changes
        // nothing.
        if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            papers.clear();
            papers.addAll(response.getInfo().getTestPaperModelList());
            recyclerView.getAdapter().notifyDataSetChanged();
            // An empty paper list still clears the old rows and then shows no_question_toast.
            if (papers.isEmpty()) {
                ToastorByShort(R.string.no_question_toast);
            }
        } else if (response != null) {
            ToastorByShort(response.getMessage());
        }
    }
}
