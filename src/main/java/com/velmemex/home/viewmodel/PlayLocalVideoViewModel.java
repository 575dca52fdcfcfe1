/*
 * The screen fills the public fields (section, progress, finished flag) before calling the request
 * methods. Both requests post JSON through a WebHttpConnection whose answers come back to this
 * model. enterVideoRequest must be answered with success before exitVideoRequest, because the exit
 * report sends the keyId that the enter answer stores. A token-invalid result on either request is
 * broadcast through Messenger instead of being handled here.
 */
package com.velmemex.home.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableBoolean;

import com.alibaba.fastjson.JSON;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.entity.ExitVideoEntity;
import com.velmemex.educationapp.entity.SectionIdModel;
import com.velmemex.educationapp.response.IntegerResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;

import org.kymjs.kjframe.http.HttpParams;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * View model of LocalVideoPlayActivity: the viewing reports of a downloaded section (video/EnterVideo
 * gives the record's id, video/ExitVideo updates it) and the screen's back and share buttons.
 */
public class PlayLocalVideoViewModel extends BaseViewModel implements ICallBackJson {
    private static final int VIEW_TYPE = 2;//下载后的本地播放
    /**
     * Request code of the enter report; the exit report uses 2, and its successful answers are
     * otherwise ignored.
     */
    private static final int ENTER = 1;
    public int mProgress;
    public boolean accountInvalidation;
    public int mSectionId;
    public int mClassId;
    public int mCourseId;
    public boolean mIsFinished;
    /**
     * Read by the binding when the view model is attached, to show or hide the share button.
     */
    public ObservableBoolean isShowShare = new ObservableBoolean();
    public ObservableBoolean isShowYear = new ObservableBoolean();
    private final Context context;
    /**
     * Must be set before the back or share button is clicked; onBack and onShare call it without a
     * null check.
     */
    private PlayActionListener actionListener;
    private final WebHttpConnection connection = new WebHttpConnection(this);
    /**
     * 0 until an enter report succeeds.
     */
    private int keyId;

    public PlayLocalVideoViewModel(Application application, Context context) {
        super(application);
        this.context = context;
    }

    public void setActionListener(PlayActionListener listener) {
        actionListener = listener;
    }

    public void onBack() {
        actionListener.finishPlay();
    }

    public void onShare() {
        actionListener.share();
    }

    public void enterVideoRequest() {
        SectionIdModel model = new SectionIdModel();
        model.setToken(UserInfoUtils.getToken());
        model.setCourseSectionId(mSectionId);
        model.setViewType(VIEW_TYPE);
        post(HttpUrlConstant.ENTER_VIDEO, JSON.toJSONString(model), ENTER);
    }

    public void exitVideoRequest() {
        ExitVideoEntity model = new ExitVideoEntity();
        // keyId ties this exit report to the record opened by the enter report.
        model.setKeyId(keyId);
        model.setToken(UserInfoUtils.getToken());
        model.setRecordTime(mProgress);
        model.setFinished(mIsFinished);
        model.setViewType(VIEW_TYPE);
        post(HttpUrlConstant.EXIT_VIDEO, JSON.toJSONString(model), 2);
    }

    /**
     * Sends the same exit report.
     */
    public void onlineVideoRequest() {
        exitVideoRequest();
    }

    private void post(String url, String body, int code) {
        HttpParams params = new HttpParams();
        // The headers for the URL go in first, then the JSON body.
        HttpParamsUtil.setHttpParamsHead(context, params, url);
        params.putJsonParams(body);
        connection.jsonPostValueRemoveCache(url, params, code);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        IntegerResponse response = JSON.parseObject(json, IntegerResponse.class);
        // Checked before the request code, so an invalid token on either request sends the
        // account-invalidation message.
        if (response.getResultCode() == ResultCode.TOKEN_INVALID) {
            Messenger.getDefault().sendNoMsg("ACCOUNT_INVALIDATION_KEY");
        } else if (requestCode == ENTER && response.isMsg()) {
            // Only a successful enter answer replaces keyId.
            keyId = response.getInfo();
        }
    }

    @Override
    public void requestJsonOnError(int requestCode) {
    }

    public interface PlayActionListener {
        void showBar();

        void share();

        void finishPlay();

        void playPause();

        void changeSpeed();
    }
}
