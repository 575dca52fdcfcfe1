/*
 * Shows, in a web view, the handout page of whichever section the course page starts or the user
 * picks. It does this by listening to the local "FragmentToActivity" broadcast between
 * onCreateView and onDestroyView. Only flags 10003 and 10008 reload the page; pause, resume and
 * every other flag leave it as it is.
 */
package com.velmemex.educationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.view.HWebView;

/**
 * DemandActivity's 讲义 page: the handout page of the section the activity is told to play.
 */
public class DemandWebFragment extends Fragment {
    private HWebView webView;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int flag = intent.getIntExtra("Flag", 0);
            if (flag == 10003 || flag == 10008) {
                String url = ((CourseSectionInfoModel) intent.getSerializableExtra("WareModel")).getPdfH5Url();
                // A section without a handout address loads about:blank, which clears the previous
                // section's page instead of leaving it on screen.
                webView.loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
            }
        }
    };

    public static DemandWebFragment getInstance() {
        return new DemandWebFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (HWebView) inflater.inflate(R.layout.fragment_demand_web, container, false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns network image loading back on once each page has finished.
                view.getSettings().setBlockNetworkImage(false);
            }
        });
        // Registration is tied to the view, so webView is set whenever onReceive runs.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("FragmentToActivity"));
        return webView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }
}
