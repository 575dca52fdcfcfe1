/*
 * Shows the lecture handout for one course section inside an embedded web view. It reads the
 * section id and title from the launching intent and posts a lecture request. It loads the
 * returned page URL, or switches the error view when the request or page load fails. The loaded
 * lecture info, held in handoutInfo, drives the bottom buttons: one submits the learned progress
 * and two open the video or practice screens. typeFlag records whether the last failure came from
 * the HTTP request or from the page load, so the reset button retries the right one.
 */
package com.velmemex.educationapp.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.HandoutsRequest;
import com.velmemex.educationapp.entity.SubmitHandoutsEntity;
import com.velmemex.educationapp.response.HandoutsResponse;
import com.velmemex.educationapp.response.SubmitHandoutsResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.HWebView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

/***
 * 讲义
 */
public class HandoutsDetailsActivity extends BaseYActivity implements View.OnClickListener {

    private static final String TAG = "HandoutsDetailsActivity";


    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.tv_grasp)
    TextView tvGrasp;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.webview)
    HWebView mWebView;

    @BindView(R.id.webview_error)
    NoInfoView webviewError;


    /**
     * Read from the "SectionId" extra and sent with the lecture request. It is also passed to the
     * video screen as SectionId and to the practice screen as PAPER_ID, and stays 0 if no extras
     * arrive.
     */
    private int sectionId = 0;
    /**
     * 0 means the last failure (or none) came from the lecture request; 1 means the web page
     * failed to load. Only requestJsonOnError sets it back to 0.
     */
    private int typeFlag = 0;
    private String webViewUrl;

    private final static String MTA_NAME = "HandoutsDetailsActivity";
    /**
     * Set true in initWebView so that onProgressChanged clears network-image blocking only once,
     * on the first load that reaches full progress.
     */
    private boolean blockLoadingNetworkImage = false;
    /**
     * Stays null until a lecture response succeeds; every button handler checks it before using
     * it.
     */
    private HandoutsResponse.InfoEntity handoutInfo = null;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_handouts_details);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
        // Remote debugging of web contents is switched on only for API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }
        // Must run after ButterKnife.bind, because initWebView configures the bound mWebView.
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        initIntent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, and the screen keeps its initial state.
        if (bundle != null) {
            sectionId = bundle.getInt("SectionId");
            titleview.setTitleTv(bundle.getString("TitleContent"));
            getData();
        }
    }

    /**
     * Shows the progress dialog and posts the user token and section id. Request code 1 makes
     * requestJsonOnSucceed hand the reply to setJson. It is called on first load and again from
     * the reset button when typeFlag is 0.
     */
    private void getData() {
        showProDialog();
        setHttpParamsHead("https://appapi.example/api/Lecture/GetLecture");
        HandoutsRequest handoutsRequest = new HandoutsRequest();
        handoutsRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        handoutsRequest.setSectionId(sectionId);
        setHttpParams(handoutsRequest);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Lecture/GetLecture", httpParams, 1);
    }

    /**
     * Allows a submit only when the lecture info has loaded, is not yet learned and has a
     * non-empty page URL. For example, info with hasLearned=false and a URL returns true, while
     * the same info after a successful submit returns false.
     */
    private boolean canSubmit() {
        if (handoutInfo != null && !handoutInfo.isHasLearned() &&
                !handoutInfo.getLectureH5Url().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Posts the lecture id with request code 2, so the reply reaches setSubmitJson. handoutInfo is
     * non-null here because the only caller first checks canSubmit.
     */
    private void submit() {
        showProDialog(getString(R.string.submit_handouts));
        SubmitHandoutsEntity submit = new SubmitHandoutsEntity();
        submit.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submit.setLectureId(handoutInfo.getLectureId());
        setHttpParamsHead("https://appapi.example/api/Lecture/SubmitLectureProgress");
        setHttpParams(submit);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Lecture/SubmitLectureProgress", httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String resultJson, int requestCode) {
        super.requestJsonOnSucceed(resultJson, requestCode);
        // The code given to jsonPostValueRemoveCache picks the handler: 1 is the lecture fetch and
        // 2 is the progress submit.
        switch (requestCode) {
            case 1:
                setJson(resultJson);

                break;
            case 2:
                setSubmitJson(resultJson);
                break;
        }
    }

    private void setSubmitJson(String resultJson) {
        SubmitHandoutsResponse response = getTByJsonString(resultJson, SubmitHandoutsResponse.class);
        // On success the grasp text turns to the learned colour, and hasLearned is set locally, so
        // canSubmit rejects any repeat submit.
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            setTextShow(true);
            handoutInfo.setHasLearned(true);
        }
    }

    /**
     * An empty reply is ignored with no status change. A valid reply stores the info and loads its
     * page URL, or shows status 6 when the URL is empty, then colours the grasp button. A failed
     * result code shows status 3.
     */
    private void setJson(String resultJson) {
        if (!TextUtils.isEmpty(resultJson)) {
            HandoutsResponse response = getTByJsonString(resultJson, HandoutsResponse.class);
            if (response != null && ResultCode.checkCode(response.getResultCode(), this) && response.isMsg()) {
                handoutInfo = response.getInfo();
                webViewUrl = handoutInfo.getLectureH5Url();
                if (!TextUtils.isEmpty(webViewUrl)) {
                    setShowStaute(4);
                    mWebView.loadUrl(webViewUrl);
                } else {
                    setShowStaute(6);
                }
                setTextShow(handoutInfo.isHasLearned());
            } else {
                setShowStaute(3);
            }
        }
    }

    /**
     * Learned lectures use title_bg_common for the grasp text; unlearned ones use main_text_color.
     */
    private void setTextShow(boolean isOk) {
        if (isOk) {
            tvGrasp.setTextColor(getResources().getColor(R.color.title_bg_common));
        } else {
            tvGrasp.setTextColor(getResources().getColor(R.color.main_text_color));

        }
    }


    /**
     * Resetting typeFlag to 0 makes the reset button repeat the lecture request rather than reload
     * the page.
     */
    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        setShowStaute(2);
        typeFlag = 0;
    }

    private void initWebView() {
        // Locks the screen to portrait and installs the page and chrome clients defined below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        blockLoadingNetworkImage = true;
        mWebView.setWebViewClient(new HWebViewClient());
        mWebView.setWebChromeClient(new HWebViewChromeClient());
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

    }

    class HWebViewClient extends WebViewClient {
        /**
         * Time the current page started loading, set in onPageStarted.
         */
        long millis;

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            millis = System.currentTimeMillis();
            mWebView.setVisibility(View.VISIBLE);
            // The progress dialog shows only while no page-load error is recorded; after
            // onReceivedError sets typeFlag to 1, later page loads show none.
            if (typeFlag == 0) {
                showProDialog();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            dissmissProDialog();
            long mm = System.currentTimeMillis() - millis;
            // Turns on automatic image loading after the page finishes, if it was off.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Shows status 2 and sets typeFlag to 1, so the reset button reloads the page instead
            // of fetching the lecture again.
            super.onReceivedError(webView, i, s, s1);
            dissmissProDialog();
            setShowStaute(2);
            typeFlag = 1;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            dissmissProDialog();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    }

    class HWebViewChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At full progress the network-image block is lifted, and the flag is then cleared so
            // later loads skip this step.
            if (i >= 100) {
                if (blockLoadingNetworkImage) {

                    mWebView.getSettings().setBlockNetworkImage(false);
                    blockLoadingNetworkImage = false;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tv_grasp, R.id.tv_video, R.id.tv_exercise, R.id.no_info_layout_reset_tv})
    public void onClick(View view) {
        // aim stays null unless the video or practice branch fills the bundle; only a non-null aim
        // starts another screen.
        Class<?> aim = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_grasp:
                if (canSubmit()) {
                    submit();
                }
                break;
            case R.id.tv_video:
                if (handoutInfo != null) {
                    bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
                    bundle.putInt("SectionId", sectionId);
                    aim = DemandActivity.class;
                }
                break;
            case R.id.tv_exercise:
                // The practice screen opens only when the lecture has practice; otherwise a short
                // toast shows no_practice.
                if (handoutInfo != null && handoutInfo.isHasPractice()) {
                    bundle.putInt("TYPE", 3);
                    bundle.putInt("PAPER_ID", sectionId);
                    bundle.putInt("COURSE_ID", ShareInfoUtils.getCourseId(shareUtil));
                    bundle.putInt("QUESTION_TYPE", 0);
                    bundle.putInt("SHOW_TYPE", 0);
                    bundle.putInt("SHOW_ANSWER", 0);
                    aim = QuestionH5Activity.class;
                } else {
                    ToastorByShort(R.string.no_practice);
                }
                break;
            case R.id.no_info_layout_reset_tv:
                // Retries whichever step failed last: the lecture request when typeFlag is 0,
                // otherwise a page reload after showing status 4.
                if (typeFlag == 0) {
                    getData();
                } else {
                    setShowStaute(4);
                    mWebView.reload();
                }
                break;
        }
        if (aim != null) {
            startNextActivity(bundle, aim);
        }
    }

    /**
     * Hands the web view, the error view and the status code to NoInfoUtil, which chooses what to
     * show.
     */
    private void setShowStaute(int staute) {
        NoInfoUtil.setNoInfoViewShow(mWebView, webviewError, staute, this);
    }

}
