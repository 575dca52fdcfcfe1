/*
 * Plays a local video file full screen in a CustomVideoView with a MediaController and reports
 * viewing to PlayLocalVideoViewModel. It sends an enter request when the player reports play, an
 * online request every 20 seconds while playing, and an exit request when playback pauses, ends or
 * the screen is left. Before these requests the view model gets the player position in whole
 * seconds, or 0 when the video ends. The flags isPause and isBackPlay decide which of the pause
 * callback, onPause, back, share and finishPlay sends the exit request. Each of those paths
 * removes the Handler's pending heartbeat message.
 */
package com.velmemex.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.MediaController;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.PlayLocalVideoFragmentBinding;
import com.velmemex.home.view.CustomVideoView;
import com.velmemex.home.viewmodel.PlayLocalVideoViewModel;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class LocalVideoPlayActivity extends BaseActivity<PlayLocalVideoFragmentBinding, PlayLocalVideoViewModel> implements PlayLocalVideoViewModel.PlayActionListener {
    /**
     * Set by both pause paths and cleared by onPlay. finishPlay and onBackPressed skip their exit
     * request while it is true, since a pause already sent one.
     */
    private boolean isPause = false;
    private boolean isBackPlay;//返回、分享或结束播放时置为true

    private static final int MESSAGE_ONLINE = 1;
    /**
     * 20 * 1000 = 20000 ms, the delay between online requests.
     */
    private static final int SPACE_TIME = 20 * 1000;//访问互联网的间隔时间

    /**
     * Heartbeat: each MESSAGE_ONLINE queues the next one before reporting, so reports repeat every
     * SPACE_TIME until a path calls removeMessages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_ONLINE) {
                mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
                // Milliseconds become whole seconds by integer division, e.g. 65400 ms gives 65.
                viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
                viewModel.onlineVideoRequest();
            }
        }
    };
    private String mPath;
    private boolean mIsAudition;
    private String mShareUrl;
    private int mSectionId;
    private boolean mIsShowCourseYear;
    private String mTitle;
    private int mClassId;
    private int mCourseId;


    @Override
    public int initVariableId() {
        return BR.playLocalVideoViewModel;
    }

    @Override
    public PlayLocalVideoViewModel initViewModel() {
        return new PlayLocalVideoViewModel(getApplication(), this);
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra falls back to the given default when its key is absent, e.g. the section,
            // class and course ids become 0.
            mPath = intent.getExtras().getString("KEY_PLAY_LOCAL_VIDEO_PATH", "");
            mIsShowCourseYear = intent.getExtras().getBoolean("KEY_PLAY_LOCAL_VIDEO_YEAR", false);
            mTitle = intent.getExtras().getString("KEY_PLAY_LOCAL_VIDEO_TITLE", "");
            mIsAudition = intent.getExtras().getBoolean("KEY_PLAY_LOCAL_VIDEO_ISAUDITION", false);
            mShareUrl = intent.getExtras().getString("KEY_PLAY_LOCAL_VIDEO_SHARE_URL", "");
            mSectionId = intent.getExtras().getInt("KEY_PLAY_LOCAL_VIDEO_SECTIONID", 0);
            mClassId = intent.getExtras().getInt("KEY_PLAY_LOCAL_VIDEO_CLASSID", 0);
            mCourseId = intent.getExtras().getInt("KEY_PLAY_LOCAL_VIDEO_COURSEID", 0);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.play_local_video_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Caps the logo at a fifth of the screen width, e.g. 1080 px gives 216 px after truncation
        // to int.
        int logoWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
        binding.activityDemandLocalLogo.setMaxWidth(logoWidth);
        // After this message the flag stops the player callbacks from sending enter or exit
        // requests.
        Messenger.getDefault().register(viewModel, "ACCOUNT_INVALIDATION_KEY", new BindingAction() {
            @Override
            public void call() {
                //帐号失效
                viewModel.accountInvalidation = true;
                binding.activityDemandLocalOriginVideoview.pause();
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        // Copied before startPlay so the ids and the listener are in place for the requests that
        // playback triggers.
        viewModel.mSectionId = mSectionId;
        viewModel.setActionListener(this);
        viewModel.isShowShare.set(mIsAudition);
        viewModel.isShowYear.set(mIsShowCourseYear);
        viewModel.mClassId = mClassId;
        viewModel.mCourseId = mCourseId;
        startPlay();
    }

    private void startPlay() {
        Uri uri = Uri.fromFile(new File(mPath));
        MediaController mediaController = new MediaController(this);
        //绑定控制器
        binding.activityDemandLocalOriginVideoview.setVideoURI(uri);
        binding.activityDemandLocalOriginVideoview.setMediaController(mediaController);
        binding.activityDemandLocalOriginVideoview.start();
        videoViewListener();
        viewModel.mIsFinished = false;
        // Clearing first keeps a single heartbeat pending even if startPlay runs while one is
        // queued.
        mHandler.removeMessages(MESSAGE_ONLINE);
        mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
    }

    private void videoViewListener() {
        binding.activityDemandLocalOriginVideoview.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Finished is set and progress reset to 0 before the exit request, so that
                        // request reports completion; isBackPlay keeps the onPause that finish()
                        // brings from sending another.
                        isBackPlay = true;
                        viewModel.mIsFinished = true;
                        viewModel.mProgress = 0;
                        viewModel.exitVideoRequest();
                        // Stops the heartbeat so no online request follows the final exit request.
                        mHandler.removeMessages(MESSAGE_ONLINE);
                        finish();
                    }
                });
        binding.activityDemandLocalOriginVideoview.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
            @Override
            public void onPlay() {
                // Once isBackPlay is set, resuming playback sends no enter request and restarts no
                // heartbeat; nothing in this class resets it.
                if (!isBackPlay) {
                    if (!viewModel.accountInvalidation) {
                        viewModel.enterVideoRequest();
                    }
                    mHandler.removeMessages(MESSAGE_ONLINE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_ONLINE, SPACE_TIME);
                }
                isPause = false;
            }

            @Override
            public void onPause() {
                // The position is stored first, so the view model already holds it when the exit
                // request is sent.
                viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
                if (!viewModel.accountInvalidation) {
                    viewModel.exitVideoRequest();
                }
                isPause = true;
                mHandler.removeMessages(MESSAGE_ONLINE);
            }
        });
    }

    @Override
    protected void onPause() {
        // isPause is set before the exit request. When isBackPlay is set, share, finishPlay,
        // back or the end of the video has already sent the exit request.
        isPause = true;
        super.onPause();
        viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
        if (!isBackPlay) {
            viewModel.exitVideoRequest();
        }
        // Stops the heartbeat while the screen is in the background; onPlay restarts it when
        // playback resumes, unless isBackPlay is set.
        mHandler.removeMessages(MESSAGE_ONLINE);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override here brackets the super call with NBS instrumentation calls and
        // adds no behaviour of its own.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();


    }


    @Override
    public void showBar() {
    }

    @Override
    public void share() {
        // Set first so the onPause caused by opening ShareActivity does not send a second exit
        // request after the one below.
        isBackPlay = true;
        viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
        viewModel.exitVideoRequest();
        mHandler.removeMessages(MESSAGE_ONLINE);
        String shareUrl = mShareUrl;
        // With no share link, the exit request and heartbeat stop still happen, but nothing opens.
        if (!TextUtils.isEmpty(shareUrl)) {
            // Adds the training institution id only when the link lacks it, e.g. a link ending
            // "id=5" gains "&InstitutionId=" followed by the current id.
            if (!shareUrl.contains("InstitutionId")) {
                shareUrl += "&InstitutionId=" + UserInfoUtils.getCurrentTrainingId();
            }
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", shareUrl);
            bundle.putString("ShareTitle", getString(R.string.app_name));
            // The content text joins the app name, two string resources and the video title, in
            // that order.
            bundle.putString("ShareContent", getString(R.string.app_name) + getString(R.string.book_title1) + mTitle + getString(R.string.book_title2));
            startActivity(ShareActivity.class, bundle);
        }
    }

    @Override
    public void finishPlay() {
        isBackPlay = true;
        viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
        // Skipped when already paused, since the pause callback or onPause has sent the exit
        // request.
        if (!isPause) {
            viewModel.exitVideoRequest();
        }
        mHandler.removeMessages(MESSAGE_ONLINE);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same steps as finishPlay, but super.onBackPressed closes the screen. Setting isBackPlay
        // first keeps the resulting onPause from reporting again.
        isBackPlay = true;
        viewModel.mProgress = binding.activityDemandLocalOriginVideoview.getCurrentPosition() / 1000;
        if (!isPause) {
            viewModel.exitVideoRequest();
        }
        mHandler.removeMessages(MESSAGE_ONLINE);
        super.onBackPressed();
    }

    @Override
    public void playPause() {
    }

    @Override
    public void changeSpeed() {

    }


    public NBSTraceUnit _nbs_trace;

    /**
     * Tracing starts before super.onCreate and ends after it, so the creation work falls between
     * the two calls.
     */
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
