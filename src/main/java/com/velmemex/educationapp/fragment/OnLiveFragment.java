/*
 * Shows the live sessions for the user's stored class in a RecyclerView and opens LiveActivity
 * when a row is tapped. Every fetch goes through load(), which setShow, onCreateView, the
 * "ChangeClass" receiver and the retry listener all call. load() sends a request only when the
 * view exists, both visibility flags are true and the stored class id differs from the one last
 * loaded. The reply arrives in requestJsonOnSucceed or requestJsonOnError. These either refill the
 * shared lives list that the adapter reads, or reset classId to -1 so the next call fetches again.
 */
package com.velmemex.educationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LiveStatusModel;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.response.LiveListResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.NoInfoView;

import org.yuwei.com.cn.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveFragment's 直播 tab: the lives of the user's class, loaded while shown and again after a class change.
 */
public class OnLiveFragment extends BaseFragment {
    /**
     * Both flags start false, so nothing is requested until setShow(true, true) has been called.
     */
    private boolean selected;
    private boolean parentShown;
    private RecyclerView recyclerView;
    private NoInfoView noInfoView;
    /**
     * The adapter is built over this exact instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<LiveStatusModel> lives = new ArrayList<>();
    /** The class the list was loaded for, -1 when it needs loading. */
    private int classId = -1;
    /**
     * Runs only while the receiver is registered, between onResume and onPause; load() then
     * fetches only if the stored class id no longer equals classId.
     */
    private final BroadcastReceiver classReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    /** selected: this tab is the chosen one; parentShown: LiveFragment is on screen. */
    public void setShow(boolean selected, boolean parentShown) {
        // The flags are updated before load() so that its guard sees the new visibility.
        this.selected = selected;
        this.parentShown = parentShown;
        load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_live, container, false);
        recyclerView = view.findViewById(R.id.on_live_rv);
        noInfoView = view.findViewById(R.id.on_live_no_info_nv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the name, "course · teacher", and the time followed by a status label;
        // getLiveStatus() is used as an index into the live_status array, so it must lie within
        // that array's bounds.
        recyclerView.setAdapter(new CommonAdapter<LiveStatusModel>(mContext, R.layout.item_live, lives) {
            @Override
            public void convert(ViewHolder holder, LiveStatusModel live) {
                holder.setText(R.id.item_live_name_tv, live.getLiveName());
                holder.setText(R.id.item_live_info_tv, live.getCourseName() + " · " + live.getTeacherName());
                holder.setText(R.id.item_live_time_tv, live.getLiveTime() + "  "
                        + getResources().getStringArray(R.array.live_status)[live.getLiveStatus()]);
                holder.setOnItemClickListener(v -> open(live));
            }
        });
        // If setShow ran before the view existed, load() returned early because recyclerView was
        // null; this call makes up for it.
        load();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause, so the two calls stay
        // paired on every resume/pause cycle.
        mContext.registerReceiver(classReceiver, new IntentFilter("ChangeClass"));
    }

    @Override
    public void onPause() {
        super.onPause();
        mContext.unregisterReceiver(classReceiver);
    }

    /**
     * Used both for the request head and for the POST target; a subclass can override it to load
     * another list with the same request, layout and states.
     */
    protected String url() {
        return HttpUrlConstant.GET_LIVE_LIST;
    }

    /** Opens the live with the extras MainFragment gives LiveActivity. */
    protected void open(LiveStatusModel live) {
        // Every extra is copied straight from the tapped row's model; nothing is computed here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsUnionLive", live.isUnionLive());
        bundle.putBoolean("IsAudition", live.isAudition());
        bundle.putInt("CourseId", live.getCourseId());
        bundle.putInt("LiveId", live.getLiveId());
        bundle.putString("ShareLink", live.getShareLinkUrl());
        bundle.putString("LiveName", live.getLiveName());
        bundle.putInt("LiveStatus", live.getLiveStatus());
        bundle.putString("TopTeacherImg", live.getTeacherImg());
        bundle.putString("TopTeacherName", live.getTeacherName());
        bundle.putString("TopMessage", live.getContent());
        bundle.putString("LiveTime", live.getLiveTime());
        startNextActivity(bundle, LiveActivity.class);
    }

    private void load() {
        // Example: with classId 5 and stored class 5 it returns at once; after a switch to class 7
        // it passes, and classId becomes 7 before sending, so a second trigger during the request
        // is skipped.
        if (recyclerView == null || !selected || !parentShown || classId == ShareInfoUtils.getClassId(shareUtil)) {
            return;
        }
        classId = ShareInfoUtils.getClassId(shareUtil);
        MainRequest request = new MainRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        request.setClassId(classId);
        // The head is set before the params, and the POST is sent with request code 1.
        setHttpParamsHead(url());
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache(url(), httpParams, 1);
    }

    /**
     * Retry works because each failure path resets classId to -1, so the guard sees a mismatch
     * unless the stored class id is itself -1.
     */
    private final View.OnClickListener retry = v -> load();

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        LiveListResponse response = getTByJsonString(json, LiveListResponse.class);
        // Success needs a parsed response, a passing checkCode and isMsg() true; the list is then
        // replaced whole and the no-info view gets mode 1 when empty, 4 otherwise.
        if (response != null && ResultCode.checkCode(response.getResultCode(), mContext) && response.isMsg()) {
            lives.clear();
            lives.addAll(response.getInfo().getLiveList());
            recyclerView.getAdapter().notifyDataSetChanged();
            NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, lives.isEmpty() ? 1 : 4, retry);
        } else {
            // The reset makes the next load() fetch again instead of treating this class as
            // already loaded.
            classId = -1;
            NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 3, retry);
        }
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        // A network error also resets classId and shows mode 2 with the same retry listener.
        classId = -1;
        NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 2, retry);
    }
}
