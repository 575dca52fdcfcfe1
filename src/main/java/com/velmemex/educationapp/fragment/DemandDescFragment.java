/*
 * Shows a course's name, teacher and description. onCreateView binds the three text views and then
 * posts the course-description request, using the stored user token and the course id from its
 * arguments. The base class's parse turns the answer into a CourseDescResponse, which then fills
 * the views.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.response.CourseDescInfoModel;
import com.velmemex.educationapp.response.CourseDescResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * DemandActivity's 介绍 page: the course's description and teacher.
 */
public class DemandDescFragment extends DemandPageFragment {
    private TextView nameTv;
    private TextView teacherTv;
    private TextView descTv;

    /**
     * The section id is fixed at 0 because this page depends only on the course.
     */
    public static DemandDescFragment getInstance(int courseId) {
        return withArguments(new DemandDescFragment(), courseId, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_desc, container, false);
        nameTv = view.findViewById(R.id.demand_desc_name_tv);
        teacherTv = view.findViewById(R.id.demand_desc_teacher_tv);
        descTv = view.findViewById(R.id.demand_desc_tv);
        GetLearnInfoEntity entity = new GetLearnInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil()));
        entity.setCourseId(courseId());
        // The request code is not checked on return, since this page posts only this one request.
        post(HttpUrlConstant.GET_COURSE_DESC, entity, 1);
        return view;
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        CourseDescResponse response = parse(json, CourseDescResponse.class);
        // parse returns null on a failed answer or once the fragment is detached, so a late answer
        // never touches the views.
        if (response != null) {
            CourseDescInfoModel info = response.getInfo();
            // Two spaces separate the course name from the student and course count on one line.
            nameTv.setText(info.getCourseName() + "  " + info.getStudentAndCourseCount());
            teacherTv.setText(info.getTeacherName() + "：" + info.getTeacherDesc());
            descTv.setText(info.getCourseDesc());
        }
    }
}
