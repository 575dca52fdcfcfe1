package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.HWebView;

/**
 * DemandActivity's 讲义 page: the playing section's handout page.
 */
public class DemandWebFragment extends Fragment {
    private HWebView webView;

    public static DemandWebFragment getInstance() {
        return new DemandWebFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (HWebView) inflater.inflate(R.layout.fragment_demand_web, container, false);
        return webView;
    }
}
