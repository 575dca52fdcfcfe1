package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * DemandActivity's 介绍 page: the course's description and teacher.
 */
public class DemandDescFragment extends Fragment {
    private int courseId;
    private TextView nameTv;
    private TextView teacherTv;
    private TextView descTv;

    public static DemandDescFragment getInstance(int courseId) {
        DemandDescFragment fragment = new DemandDescFragment();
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
        View view = inflater.inflate(R.layout.fragment_demand_desc, container, false);
        nameTv = view.findViewById(R.id.demand_desc_name_tv);
        teacherTv = view.findViewById(R.id.demand_desc_teacher_tv);
        descTv = view.findViewById(R.id.demand_desc_tv);
        return view;
    }
}
