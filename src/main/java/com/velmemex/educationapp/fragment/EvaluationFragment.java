package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;

/**
 * DemandActivity's 评价 page: the course's reviews.
 */
public class EvaluationFragment extends Fragment {
    private int courseId;
    private RecyclerView recyclerView;

    public static EvaluationFragment getInstance(int courseId) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putInt("CourseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getArguments().getInt("CourseId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_evaluation, container, false);
        return recyclerView;
    }
}
