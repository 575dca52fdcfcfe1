/*
 * Logs a user in with phone and password, first against the app server and then against the
 * live-streaming service, and reports the outcome to a LoginInterface. toLogin posts the request
 * with request code 1, and the HTTP layer calls back into requestJsonOnSucceed or
 * requestJsonOnError. A valid response saves the user info and starts the live login through
 * LoginHelper, whose LoginView callbacks post to mHandler1, which finally calls loginSucceed or
 * loginError. A single shared instance comes from getIntence, so the interface and context last
 * set apply to every caller.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velmemex.educationapp.BuildConfig;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.LoginEntityWithPhone;
import com.velmemex.educationapp.entity.LoginResponse;
import com.velmemex.base.utils.MySelfInfo;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.base.utils.InitBusinessHelper;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LoginView;

import org.kymjs.kjframe.http.HttpParams;
import org.yuwei.com.cn.httputils.ICallBackJson;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.HttpParamsUtil;
import org.yuwei.com.cn.utils.MD5Util;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;
import org.yuwei.com.cn.utils.Toastor;

public class LoginUtil implements ICallBackJson {
    private static final String TAG = "LoginUtil";

    private static LoginUtil mLoginUtil;
    private Context mContext;
    protected LoginHelper mLoginHeloper;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private LoginInterface mLoginInterface;
    protected static final int MSG_LOGIN_SUCCEED = 10001;
    protected static final int MSG_LOGIN_FAILED = 10002;
    private String mPhone = "";
    /**
     * Keeps the password as entered, before hashing, because setLoginJson passes this raw value to
     * SaveUserInfoUtils.
     */
    private String mPwd = "";
    private WebHttpConnection webHttpConnection;
    private HttpParams httpParams;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that first builds
     * LoginUtil and fails there if that thread has none. Live-login results are delivered on that
     * thread.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOGIN_SUCCEED:
                    if (hasLoginInterface())
                        mLoginInterface.loginSucceed();
                    break;
                case MSG_LOGIN_FAILED:
                    if (hasLoginInterface())
                        mLoginInterface.loginError("腾讯云互动直播登录失败！");
                    break;
            }
        }
    };

    /**
     * Returns the one shared instance and replaces its context and preferences on every call. The
     * response handler reads these fields when the reply arrives, so it uses the latest caller's
     * values.
     */
    public static LoginUtil getIntence(Context mContext, SharedPreferencesUtil sharedPreferencesUtil) {
        if (mLoginUtil == null) {
            mLoginUtil = new LoginUtil();
        }
        mLoginUtil.mContext = mContext;
        mLoginUtil.sharedPreferencesUtil = sharedPreferencesUtil;
        return mLoginUtil;
    }

    public void setLoginInterface(LoginInterface mLoginInterface) {
        this.mLoginInterface = mLoginInterface;
    }

    private boolean hasLoginInterface() {
        return mLoginInterface != null;
    }

    /**
     * 直播初始化
     */

    private void initLiveHelper() {
        // 初始化内存数据缓存类
        InitBusinessHelper.initApp(mContext.getApplicationContext());
        // 直播辅助类初始化
        mLoginHeloper = new LoginHelper(mContext, new LoginView() {
            @Override
            public void loginSucc() {
                // Reached only after standardLogin succeeds, so loginSucceed means both the server
                // login and the live login went through.
                mHandler1.sendEmptyMessage(MSG_LOGIN_SUCCEED);
            }

            @Override
            public void loginFail(String module, int errCode, String errMsg) {
                // Module, code and message are dropped; the interface only receives a fixed
                // failure text.
                mHandler1.sendEmptyMessage(MSG_LOGIN_FAILED);
            }
        });
        // 检查票据缓存
        MySelfInfo.getInstance().getCache(mContext.getApplicationContext());

    }

    //登录
    public void toLogin(String phone, String password) {
        // Rebuilt on each attempt, so mLoginHeloper exists before the response handler calls
        // standardLogin on it.
        initLiveHelper();
        mPhone = phone;
        mPwd = password;
        // The connection and params are created once and reused by later attempts.
        if (webHttpConnection == null) {
            webHttpConnection = new WebHttpConnection(this);
        }
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        LoginEntityWithPhone loginEntityWithPhone = new LoginEntityWithPhone();
        loginEntityWithPhone.setPhone(phone);
        // Only the request carries the MD5 hash; mPwd, set above, still holds the plain value.
        password = MD5Util.md5Str(password);
        loginEntityWithPhone.setPassword(password);
        loginEntityWithPhone.setCustomized(BuildConfig.IsCustomized);
        // The application id is a fixed string here rather than read from the build configuration.
        loginEntityWithPhone.setApplicationId("com.school.educationapp");

        HttpParamsUtil.setHttpParamsHead(mContext, httpParams, HttpUrlConstant.LOGIN);
        httpParams.putJsonParams(JSON.toJSONString(loginEntityWithPhone));
        // Request code 1 ties this post to the case 1 branches of both callbacks; other codes are
        // ignored there.
        webHttpConnection.jsonPostValueRemoveCache(HttpUrlConstant.LOGIN, httpParams, 1);
    }

    @Override
    public void requestJsonOnError(int requstCode) {
        switch (requstCode) {
            case 1:
                if (hasLoginInterface()) {
                    // A failed request with code 1 is reported as a missing connection, whatever
                    // the cause.
                    mLoginInterface.loginError(mContext.getString(R.string.no_internet));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requstCode) {
        Log.d(TAG, "requestJsonOnSucceed: " + requstCode);
        switch (requstCode) {
            case 1:
                setLoginJson(json);
                break;
            default:
                break;
        }
    }

    //处理登录返回数据
    private void setLoginJson(String json) {
        try {
            LoginResponse loginResponse = JSON.parseObject(json, LoginResponse.class);
            // A false isMsg and a rejected result code both end in loginError with the server's
            // message; the flow continues only when both checks pass.
            if (loginResponse.isMsg()) {
                // On success, user info is saved before standardLogin, because standardLogin reads
                // the phone and signature back from the same preferences.
                if (ResultCode.checkCode(loginResponse.getResultCode(), mContext)) {
                    //保存用户信息
                    SaveUserInfoUtils.getInstance(mContext).saveInfo(loginResponse.getInfo(), sharedPreferencesUtil, mPwd);
                    //登录腾讯云互动直播
                    mLoginHeloper.standardLogin(ShareInfoUtils.getUserPhone(sharedPreferencesUtil), ShareInfoUtils.getTLiveSig(sharedPreferencesUtil));
                } else {
                    if (hasLoginInterface()) {
                        mLoginInterface.loginError(loginResponse.getMessage());
                    }
                }
            } else {
                if (hasLoginInterface()) {
                    mLoginInterface.loginError(loginResponse.getMessage());
                }
            }
        } catch (JSONException e) {
            // Malformed JSON shows a short toast and also reports a generic error, so the user
            // sees both.
            e.printStackTrace();
            ToastorByShort(mContext.getString(R.string.login_error));
            if (hasLoginInterface())
                mLoginInterface.loginError("数据有误！");
        }
    }

    /**
     * Shows the text through the shared Toastor using the current context.
     */
    protected void ToastorByShort(String toast) {
        Toastor.getInstance().toast(mContext, toast);
    }
}
