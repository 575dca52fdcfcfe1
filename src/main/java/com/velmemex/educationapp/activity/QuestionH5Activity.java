/*
 * Hosts an exam page in a JavaScript bridge WebView and connects the page to the app's stored user
 * data, login, sharing and loading dialog. initIntent builds requestUrl from the launch extras,
 * and initWebView must run after it because it loads that URL and registers the handlers the page
 * can call. requestUrl is also the base for isRequestOrigin, which decides whether user data is
 * handed out and whether the Back key goes to the page. A reLogin call from the page stores its
 * callback in reloadFunction, and loginSucceed later answers that callback with fresh user data.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.H5QuestionsRequest;
import com.velmemex.educationapp.entity.ShareParameters;
import com.velmemex.educationapp.entity.WebViewUserData;
import com.velmemex.educationapp.jsbridge.BridgeHandler;
import com.velmemex.educationapp.jsbridge.BridgeWebView;
import com.velmemex.educationapp.jsbridge.BridgeWebViewClient;
import com.velmemex.educationapp.jsbridge.CallBackFunction;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.umeng.socialize.utils.Log;

/**
 * Builds its screen through the base class hooks setRootView, initData and initWidget, and turns
 * the WebView's JavaScript on and off across the lifecycle.
 */
public class QuestionH5Activity extends BaseYActivity{
    /**
     * The same page name goes to both trackBeginPage and trackEndPage so the statistics calls pair
     * up.
     */
    private static final String MTA_NAME = "QuestionH5Activity";
    @BindView(R.id.question_h5_lineLayout)
    LinearLayout linearLayout;//webView的容器
    /**
     * Created in code by initWebView rather than bound by ButterKnife, so it stays null until
     * initWidget has run.
     */
    BridgeWebView webView;//与js交互的桥梁
    private H5QuestionsRequest questionsRequest;
    private WebViewUserData webViewUserData;
    /**
     * Stays null when the activity starts without extras, and in that case isRequestOrigin rejects
     * every page.
     */
    private String requestUrl;//web地址
    private String reLoginInfo;//重新登录接收到的登录信息
    /**
     * Holds the callback from the most recent reLogin call and is answered only in loginSucceed.
     */
    private CallBackFunction reloadFunction;
    private BridgeHandler bridgeHandler;
    /**
     * Created on the first login call and then reused.
     */
    private LoginUtil mLoginUtil;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_question_h5);
        ButterKnife.bind(this);
        setStatusBar(1001);
    }

    @Override
    public void initData() {
        super.initData();
        questionsRequest = new H5QuestionsRequest();
        webViewUserData = new WebViewUserData();
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        // JavaScript is switched back on here because onStop turns it off whenever the activity
        // leaves the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        super.onResume();
        StatService.trackBeginPage(this,MTA_NAME);//统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,MTA_NAME);
    }

    @Override
    protected void onStop() {
        // Pairs with onResume, so scripts do not run while the page cannot be seen.
        webView.getSettings().setJavaScriptEnabled(false);
        super.onStop();

    }
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            // The view is detached from its container before destroy is called.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }
            webView.stopLoading();
            //释放JS
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            // A failure in destroy is caught and logged so that super.onDestroy below still runs.
            try {
                webView.destroy();
            } catch (Throwable e) {
                Log.e("webView销毁失败！",e.toString());
            }
        }
        super.onDestroy();
    }

    //初始化数据源
    private void initIntent() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The institution id comes from stored preferences, not from the intent.
            questionsRequest.setInstId(ShareInfoUtils.getUserInstitutionId(shareUtil));
            questionsRequest.setPaperId(extras.getInt("PAPER_ID", 0));
            questionsRequest.setCourseId(extras.getInt("COURSE_ID", 0));
            questionsRequest.setShowType(extras.getInt("SHOW_TYPE", 0));
            // This read has no explicit default, but Bundle.getInt returns 0 for a missing key,
            // which matches the other fields.
            questionsRequest.setType(extras.getInt("TYPE"));
            questionsRequest.setQuestionType(extras.getInt("QUESTION_TYPE", 0));
            questionsRequest.setShowAnswer(extras.getInt("SHOW_ANSWER", 0));
            questionsRequest.setFromApp(getFromAppName());
            // The query carries every request field, e.g. COURSE_ID 5 and PAPER_ID 12 give
            // "?CourseId=5&PaperId=12&QuestionType=0…", and fromApp comes from getFromAppName.
            requestUrl = "https://exam.school.example/examTest" + "?CourseId=" + questionsRequest.getCourseId() + "&PaperId=" + questionsRequest.getPaperId() +
                    "&QuestionType=" + questionsRequest.getQuestionType() + "&ShowType=" + questionsRequest.getShowType() +
                    "&Type=" + questionsRequest.getType() + "&showAnswer=" +
                    questionsRequest.getShowAnswer() + "&instId=" + questionsRequest.getInstId() + "&fromApp=" + questionsRequest.getFromApp();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is built on the application context, not on the activity.
        webView = new BridgeWebView(getApplicationContext());
        webView.setLayoutParams(layoutParams);
        linearLayout.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置缓存大小
        //-----设置效果
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        //-----设置缩放
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        //----设置缓存
        webSettings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        // Every load goes to the network instead of the HTTP cache, so the exam page is fetched
        // fresh each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //-----提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //----开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //----安全性的设置
        webSettings.setAllowFileAccess(false);//文件权限
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, which is why the SDK check is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(requestUrl);

        // Calling super keeps the bridge client's own handling. The isFinishing check stops a
        // dialog from opening on an activity that is closing.
        webView.setWebViewClient(new BridgeWebViewClient(webView){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (!isFinishing()){
                    showProDialog("正在加载中，请稍候...");
                }

            }
        });
        //js的调用方法
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is answered only when the current page has the same origin as
                // requestUrl. Any other page gets no reply at all.
                if (!isRequestOrigin(webView.getUrl())) {
                    return;
                }
                reLoginInfo = getUserInfo();
                function.onCallBack(reLoginInfo);
            }
        });
        // onKeyDown depends on the page calling this handler, because that is the only way Back
        // closes the activity while the exam page is shown.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //返回操作
                finish();
            }
        });
        webView.registerHandler("reLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //重新登录
                reLogin();
                // The callback is kept so that loginSucceed can send the refreshed user JSON back
                // to the page.
                QuestionH5Activity.this.reloadFunction = function;
            }
        });
        // data is a JSON string that goShare parses into ShareParameters.
        webView.registerHandler("goShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //跳转到分享
                goShare(data);
            }
        });
        webView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //显示加载框
                showProDialog("正在加载中，请稍候...");
            }
        });
        webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //隐藏加载框
                dissmissProDialog();
            }
        });

    }

    private boolean isRequestOrigin(String url) {
        if (url == null || requestUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(requestUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    private String getFromAppName() {
        // The switch runs on a fixed literal, so the matched case is always the last one and the
        // method returns "MyOnlineSchool".
        switch ("com.school.educationapp") {
            case "com.yikao.educationapp":
                return "YiKaoSchool";
            case "com.bailong.educationapp":
                return "BaiLongSchool";
            case "com.huaxin.educationapp":
                return "HuaXinSchool";
            case "com.school.educationapp":
                return "MyOnlineSchool";
        }
        // Reached only when no case matches. The value is then appended to the URL as the text
        // "null".
        return null;
    }

    /**
     * 返回键交给H5页面处理
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the exam page is consumed and forwarded to the page as "onHardwareBack", and
        // closing then happens only when the page calls goBack. Other keys, and Back on no page or
        // another origin's page, get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !isRequestOrigin(webView.getUrl())) {
            return super.onKeyDown(keyCode, event);
        }
        // The page's reply is ignored, and any further action is left to the page.
        webView.callHandler("onHardwareBack", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        // Returning true consumes the key, so the activity does not close on its own here.
        return true;
    }

    /**
     * 跳转到分享
     *
     * @param data
     */
    private void goShare(String data) {
        try {
            // Any exception from parsing, or from a null parse result at getShareUrl, is caught
            // below and only logged, so the user sees nothing.
            ShareParameters shareParameters =
                    JSON.parseObject(data, new TypeReference<ShareParameters>() {
                    });
            String paperRecommendUrl = shareParameters.getShareUrl();
            // A missing or empty share link shows a toast instead of opening the share screen.
            if (paperRecommendUrl != null && !paperRecommendUrl.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("ShareLink", paperRecommendUrl);
                bundle.putString("ShareTitle", getString(R.string.app_name));
                // When isMockOrReal is true, the text is built around the grade. Otherwise it is
                // built around the count. In both cases the five %s parts are joined with no
                // separators.
                if (shareParameters.isMockOrReal()) {//模拟考试
                    bundle.putString("ShareContent",
                            String.format(
                                    "%s%s%s%s%s",
                                    getString(R.string.result_share0),
                                    getString(R.string.app_name),
                                    getString(R.string.result_share_score1),
                                    shareParameters.getGrade(),
                                    getString(R.string.result_share_score2)));
                } else {
                    bundle.putString("ShareContent",
                            String.format(
                                    "%s%s%s%s%s",
                                    getString(R.string.result_share0),
                                    getString(R.string.app_name),
                                    getString(R.string.result_share1),
                                    shareParameters.getCount(),
                                    getString(R.string.result_share2)));
                }
                //启动Share页面
                startNextActivity(bundle, ShareActivity.class);
            } else {
                ToastorByShort(R.string.share_tips);
            }
        } catch (Exception e) {
            android.util.Log.e("尝试转换出错", e.toString());
        }
    }

    /**
     * 获得存到share中的用户数据，发给H5
     */
    private String getUserInfo() {
        // The userId field carries the stored token, while the stored user ID goes into personId.
        webViewUserData.setUserId(ShareInfoUtils.getUserToken(shareUtil));
        webViewUserData.setAge(ShareInfoUtils.getUserAge(shareUtil));
        webViewUserData.setBirthday(ShareInfoUtils.getUserBirthday(shareUtil));
        webViewUserData.setCardNo(ShareInfoUtils.getUserCardNo(shareUtil));
        webViewUserData.setPicUrl(ShareInfoUtils.getUserHeadImg(shareUtil));
        webViewUserData.setPersonId(ShareInfoUtils.getUserID(shareUtil));
        webViewUserData.setPhone(ShareInfoUtils.getUserPhone(shareUtil));
        webViewUserData.setRealName(ShareInfoUtils.getUserRealName(shareUtil));
        webViewUserData.setSex(ShareInfoUtils.getUserSex(shareUtil));
        // The same WebViewUserData object is refilled on every call, so each call overwrites the
        // previous values.
        return JSON.toJSONString(webViewUserData);
    }

    /**
     * 重新登录
     */
    public void reLogin() {
        Bundle b = new Bundle();
        // The broadcast carries the TOKEN_INVALID flag under the key BaseYactivityFlag. This
        // method only sends it and does not wait for a result.
        b.putInt("BaseYactivityFlag", ResultCode.TOKEN_INVALID);
        Intent intent = new Intent();
        intent.setAction("ToLoginIn");
        intent.putExtras(b);
        sendBroadcast(intent);
    }

    /**
     * Both branches dismiss the dialog that login() opened.
     */
    protected LoginInterface loginInterface = new LoginInterface() {
        @Override
        public void loginSucceed() {
            dissmissProDialog();
            // The page is checked again at this point because the page may have changed during the
            // login.
            if (!isRequestOrigin(webView.getUrl())) {
                return;
            }
            reLoginInfo = getUserInfo();
            reloadFunction.onCallBack(reLoginInfo);
        }

        @Override
        public void loginError(String error) {
            // On failure the stored page callback is left unanswered.
            dissmissProDialog();
        }
    };

    @Override
    public void login() {
        showProDialog(getString(R.string.login_progress));
        if (mLoginUtil == null) {
            mLoginUtil = LoginUtil.getIntence(aty, shareUtil);
        }
        // The listener is set again on every call so that results from the shared LoginUtil come
        // back to this activity.
        mLoginUtil.setLoginInterface(loginInterface);
        // The login reuses the phone number and password saved in preferences.
        mLoginUtil.toLogin(ShareInfoUtils.getUserPhone(shareUtil), ShareInfoUtils.getUserPassword(shareUtil));

    }
}
