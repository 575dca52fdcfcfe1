package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;

import org.yuwei.com.cn.BaseFragment;

/**
 * LiveFragment's 回看 tab: the replays of the user's class.
 */
public class BackLiveFragment extends BaseFragment {
    private boolean selected;
    private boolean parentShown;
    private RecyclerView recyclerView;

    /** selected: this tab is the chosen one; parentShown: LiveFragment is on screen. */
    public void setShow(boolean selected, boolean parentShown) {
        this.selected = selected;
        this.parentShown = parentShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_back_live, container, false);
        recyclerView = view.findViewById(R.id.back_live_rv);
        return view;
    }
}
