package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;

import org.yuwei.com.cn.BaseFragment;

/**
 * MainActivity's fourth tab (发现): the schools near the user.
 */
public class FindFragment extends BaseFragment {
    private boolean isShow;
    private RecyclerView recyclerView;

    public void setShown(boolean shown) {
        isShow = shown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        recyclerView = view.findViewById(R.id.find_rv);
        return view;
    }
}
