package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.CourseSectionInfoModel;

/**
 * DemandActivity's 目录 page: the course's sections; it tells the activity which one to play.
 */
public class DemandTablesFragment extends Fragment {
    private int courseId;
    private int sectionId;
    private CourseSectionInfoModel playingModel;
    private boolean isPlaying;
    private String shareLinkUrl = "";
    private String wareName = "";
    private RecyclerView recyclerView;

    public static DemandTablesFragment getInstance(int courseId, int sectionId) {
        DemandTablesFragment fragment = new DemandTablesFragment();
        Bundle args = new Bundle();
        args.putInt("CourseId", courseId);
        args.putInt("SectionId", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The section the activity plays, and whether it is playing or paused now. */
    public void updateWareList(CourseSectionInfoModel playing, boolean isPlaying) {
        this.playingModel = playing;
        this.isPlaying = isPlaying;
    }

    /** The link to share, "" until the list has loaded. */
    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getWareName() {
        return wareName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getArguments().getInt("CourseId");
        sectionId = getArguments().getInt("SectionId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_demand_tables, container, false);
        return recyclerView;
    }
}
