package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;

import org.yuwei.com.cn.BaseFragment;

/**
 * A content page of LearnFragment for the current course: page 1 the videos, 2 the handouts,
 * 3 the practice.
 */
public class LearnWareFragment extends BaseFragment {
    private int type;
    private int page;
    private boolean selected;
    private boolean parentShown;
    private RecyclerView recyclerView;

    public static LearnWareFragment getInstance(int type, int page) {
        LearnWareFragment fragment = new LearnWareFragment();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /** selected: this page is the chosen one; parentShown: LearnFragment is on screen. */
    public void setShown(boolean selected, boolean parentShown) {
        this.selected = selected;
        this.parentShown = parentShown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("Type");
        page = getArguments().getInt("Page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_ware, container, false);
        recyclerView = view.findViewById(R.id.learn_ware_rv);
        return view;
    }
}
