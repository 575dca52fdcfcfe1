/*
 * Lists nearby schools. onCreateView starts a LocationService whose main-thread handler, on
 * message 2, posts msg.obj as the body of the near-school request. The answer fills the list, and
 * a row tap opens SchoolDescActivity with that school's institution id. isShow, set by the host
 * through setShown, decides only whether a progress dialog appears for the request. The location
 * service is stopped together with the view.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.SchoolDescActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.SchoolInfoModel;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.LocationService;
import com.velmemex.educationapp.utils.ResultCode;

import org.yuwei.com.cn.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's fourth tab (发现): the schools near the user.
 */
public class FindFragment extends BaseFragment {
    /**
     * False until setShown(true); a request made while the fragment is hidden runs without the
     * dialog.
     */
    private boolean isShow;
    private RecyclerView recyclerView;
    private LocationService locationService;
    /**
     * The adapter holds this list by reference, so it is changed in place.
     */
    private final List<SchoolInfoModel> schools = new ArrayList<>();

    public void setShown(boolean shown) {
        isShow = shown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        recyclerView = view.findViewById(R.id.find_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CommonAdapter<SchoolInfoModel>(mContext, R.layout.item_find_school, schools) {
            @Override
            public void convert(ViewHolder holder, final SchoolInfoModel school) {
                holder.setText(R.id.item_find_school_name_tv, school.getName());
                holder.setText(R.id.item_find_school_address_tv,
                        getString(R.string.school_address_distance, school.getAddress(), String.valueOf(school.getDistance())));
                holder.setOnItemClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SchoolId", school.getTrainingInstitutionId());
                    startNextActivity(bundle, SchoolDescActivity.class);
                });
            }
        });
        locationService = new LocationService(mContext, true);
        // The handler runs on the main looper, so the dialog and the request start on the UI
        // thread. Returning true marks every message as handled, including those other than 2.
        locationService.start(new Handler(Looper.getMainLooper(), msg -> {
            // Only what == 2 triggers a request, and msg.obj is passed to setHttpParams as it is.
            if (msg.what == 2) {
                if (isShow) {
                    showProDialog();
                }
                setHttpParamsHead(HttpUrlConstant.GET_NEAR_SCHOOL);
                setHttpParams(msg.obj);
                webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_NEAR_SCHOOL, httpParams, 1);
            }
            return true;
        }));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stopped with the view, so no location message starts a request for a destroyed list.
        locationService.stop();
        super.onDestroyView();
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        BaseResponse response = getTByJsonString(json, BaseResponse.class);
        // A failing result code ends here without a toast from this fragment. Only a passing code
        // with isMsg false shows the server's message.
        if (response == null || !ResultCode.checkCode(response.getResultCode(), mContext)) {
            return;
        }
        if (!response.isMsg()) {
            ToastorByShort(response.getMessage());
            return;
        }
        schools.clear();
        // The rows are read from the raw json at Info.SchoolList and converted to SchoolInfoModel,
        // replacing the previous rows.
        schools.addAll(JSON.parseObject(json).getJSONObject("Info").getJSONArray("SchoolList").toJavaList(SchoolInfoModel.class));
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
