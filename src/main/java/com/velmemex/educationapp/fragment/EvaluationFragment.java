/*
 * Lists a course's reviews. onCreateView binds a RecyclerView to the list and then posts the
 * evaluation-list request, using the stored token and the course id argument. The parsed answer
 * replaces the list and refreshes the adapter.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.response.EvaluationInfoModel;
import com.velmemex.educationapp.response.EvaluationResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DemandActivity's 评价 page: the course's reviews.
 */
public class EvaluationFragment extends DemandPageFragment {
    private RecyclerView recyclerView;
    /**
     * The adapter holds this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<EvaluationInfoModel> list = new ArrayList<>();

    /**
     * The section id is 0 because the reviews belong to the whole course.
     */
    public static EvaluationFragment getInstance(int courseId) {
        return withArguments(new EvaluationFragment(), courseId, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_evaluation, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CommonAdapter<EvaluationInfoModel>(getActivity(), R.layout.item_evaluation, list) {
            @Override
            public void convert(ViewHolder holder, EvaluationInfoModel item) {
                // The reviewer's name, learning progress and review time are joined by two spaces
                // on one line, as "name  progress  time".
                holder.setText(R.id.item_evaluation_name_tv, item.getUserName() + "  " + item.getLearnProgress() + "  " + item.getAssessTime());
                holder.setText(R.id.item_evaluation_content_tv, item.getContent());
            }
        });
        GetLearnInfoEntity entity = new GetLearnInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil()));
        entity.setCourseId(courseId());
        // Posted after the adapter is set, so the answer finds the list view ready.
        post(HttpUrlConstant.GET_EVALUATION_LIST, entity, 1);
        return recyclerView;
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        EvaluationResponse response = parse(json, EvaluationResponse.class);
        if (response != null) {
            // Clearing first keeps a repeated answer from adding duplicate reviews. When parse
            // returns null, on failure or after detachment, the list is left unchanged.
            list.clear();
            list.addAll(response.getInfo().getCourseEvaluationList());
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
