package com.velmemex.educationapp.fragment;

import android.os.Bundle;

import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.entity.LiveStatusModel;
import com.velmemex.educationapp.utils.HttpUrlConstant;

/**
 * LiveFragment's 回看 tab: the replays of the user's class, each played as a section of its course.
 */
public class BackLiveFragment extends OnLiveFragment {
    @Override
    protected String url() {
        return HttpUrlConstant.GET_REPLAY_LIST;
    }

    @Override
    protected void open(LiveStatusModel live) {
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId", live.getCourseId());
        bundle.putInt("SectionId", live.getReplaySectionId());
        startNextActivity(bundle, DemandActivity.class);
    }
}
