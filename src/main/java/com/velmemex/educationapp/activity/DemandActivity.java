/*
 * Plays one course section's video in an activity with a Tencent VOD player, tabbed course pages
 * below it, and reports viewing to a server. A section arrives as a serialized model in a local
 * "FragmentToActivity" broadcast. setVideoPlay(Bundle, boolean) then picks the play path, starts,
 * resumes or pauses playback, and resets the per-section flags. Player events drive the progress
 * bar, the resume seek, the end-of-section handling and the progress report. The activity posts
 * local broadcasts on the same action and receives them through its own receiver, so a play or
 * pause from its controls goes through getInfo. An enter request stores a key id, which a
 * five-minute heartbeat and the exit request both send back.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ExitVideoEntity;
import com.velmemex.educationapp.entity.SectionIdModel;
import com.velmemex.educationapp.entity.SubmitVideoProgress;
import com.velmemex.educationapp.fragment.DemandDescFragment;
import com.velmemex.educationapp.fragment.DemandTablesFragment;
import com.velmemex.educationapp.fragment.DemandWebFragment;
import com.velmemex.educationapp.fragment.EvaluationFragment;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.IntegerResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.Calendar;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.yuwei.com.cn.utils.CommonDialog;
import org.yuwei.com.cn.utils.Internet;
import org.yuwei.com.cn.utils.StatusBarCompat;

/**
 * Keeps the player, the tab cursor and the controls in one place; most state below is plain flags
 * that the player callbacks and the broadcast handlers read and write.
 */
public class DemandActivity extends BaseYActivity implements ITXLivePlayListener {

    //初始化所有需要监听的值
    @BindView(R.id.activity_demand_no_video_img)
    ImageView noVideoImg;
    @BindView(R.id.activity_demand_replay_img)
    ImageView replayImg;
    @BindView(R.id.activity_demand_title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.activity_demand_loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.activity_demand_progress_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.activity_demand_bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.activity_demand_videoview_rl)
    RelativeLayout videoViewRl;
    @BindView(R.id.activity_demand_videoview)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.activity_demand_desc_tv)
    TextView descTv;
    @BindView(R.id.activity_demand_web_tv)
    TextView webTv;
    @BindView(R.id.activity_demand_table_tv)
    TextView tableTv;
    @BindView(R.id.activity_demand_evaluation_tv)
    TextView evaluationTv;
    @BindView(R.id.activity_demand_cursor_img)
    ImageView cursorImg;
    @BindView(R.id.activity_demand_viewpager)
    ViewPager viewPager;
    @BindView(R.id.activity_demand_share_ll)
    LinearLayout shareLl;
    @BindView(R.id.activity_demand_share_all_ll)
    LinearLayout shareAllLl;
    @BindView(R.id.activity_demand_tourist_tv)
    TextView touristTv;
    @BindView(R.id.activity_demand_tables_ll)
    LinearLayout tablesLl;
    @BindView(R.id.activity_demand_course_particular_year)
    TextView courseYear;
    @BindView(R.id.activity_demand_logo)
    ImageView logoImg;
    @BindView(R.id.activity_demand_speed_tv)
    TextView speedTv;

    /**
     * Found by getView rather than ButterKnife; null until setRootView has run.
     */
    private ImageView smallPlayImg;
    private TextView playTimeTv;
    private SeekBar seekBar;
    /**
     * Full display width in pixels, read once in setRootView; the tab cursor moves in quarters of
     * it.
     */
    private int screenWidth;
    /**
     * Current rate, loaded from preferences in initData and cycled by the speed button.
     */
    private float playSpeed;
    private TextView allTimeTv;
    private ImageView fullImg;
    private LinearLayout smallPlayLl;
    private LinearLayout fullLl;
    /**
     * Set once the no-connection toast has been shown, so it appears once per outage;
     * checkInternet clears it when any connection returns.
     */
    private boolean hasShowNoInternet;
    /**
     * User consent to play over mobile data; checkInternet clears it on WiFi, so the prompt shows
     * again the next time WiFi is lost.
     */
    private boolean canPlayMobile;
    private String shareLinkUrl = "";
    private String wareName = "";
    /**
     * Id returned by the enter-video request (flag 2) and refreshed by heartbeats (flag 4); 0
     * until the first answer arrives, and sent back in every exit and heartbeat report.
     */
    private int keyId;
    /**
     * Set when a section is chosen with the first-click flag; setAutoPlay consumes it on the next
     * throttled progress update.
     */
    private boolean firstPlay;
    /**
     * True when no enter report is open; enterVideo via setVideoViewPlay(true) clears it and
     * exitVideoRequest sets it, so a new section sends one exit for the old one.
     */
    private boolean hasExitVideo = true;

    //bean entity
    private CourseSectionInfoModel courseSectionInfoModel;

    //view对象
    private TXVodPlayer mVodPlayer;

    //video File
    private String path = "";
    /**
     * Stream type code set by checkPlayUrl from the URL's scheme and extension.
     */
    private int mPlayType = 4;

    //intent传值
    private int courseId;
    private int sectionId;
    public static final String TAG = "DemandActivity";
    private static final String MTA_NAME = "DemandActivity";

    //条件状态
    private boolean isFull;//是否全屏
    private boolean mStartSeek;//是不是拖动seekbar
    /**
     * Time of the last progress-bar refresh or seek release, used to throttle UI updates to one
     * per 500 ms.
     */
    private long mTrackingTouchTS = 0;

    //刷新时间
    private int mProgress;

    //bottomRl消失的时间
    private static final int OUT_TIME = 5000;
    /**
     * What code for the delayed message that hides the control bar after OUT_TIME.
     */
    private static final int FADE_OUT = 10001;
    /**
     * What code posted at the end of playback to send a 10011 broadcast from the main thread.
     */
    private static final int CHANGE_SECTION = 10002;

    //标记接收
    private boolean hasSubmit;
    private boolean submiting;


    //监听返回键
    private boolean isback;

    //播放器状态
    private boolean isPalying;

    protected BroadcastReceiver recv;//接收发送给activity的消息


    //今日播放学习记录
    private Handler stateHandler;
    /**
     * Heartbeat interval in ms (300000 = 5 minutes); the local named duration in
     * setPlayEventProgress is a separate variable that shadows it.
     */
    private int duration = 300000;
    private DemandBroadcastReceiver demandBroadcastReceiver;//用于接收fragment中返回到activity的数据
    private DemandSignBroadcaseReceiver demandSignBroadcaseReceiver;//广播接收
    private CommonDialog commonDialog;


    //handler主线程刷新
    Handler mHandler = new Handler() {
        // Runs on the main thread, so delayed UI work posted from player callbacks touches views
        // safely.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FADE_OUT:
                    if (!bottomRlIsGone()) {
                        // Only hides when visible, so a stale FADE_OUT after a user hide does
                        // nothing.
                        setBottomRlGone(true);
                    }
                    break;
                case CHANGE_SECTION:
                    // getInfo has no case for 10011, so this activity's own receiver ignores it.
                    sendBroadcastReceiver(10011);
                    break;
            }
        }
    };

    /**
     * Hiding also cancels any pending FADE_OUT and collapses the title parts; showing does
     * neither, so callers start the fade timer themselves.
     */
    private void setBottomRlGone(boolean isGone) {
        if (isGone) {
            bottomRl.setVisibility(View.GONE);
            startHandler(false);
            setTitleShow(false);
        } else {
            bottomRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true queues one FADE_OUT after 5000 ms without removing an earlier one; callers that
     * may repeat call startHandler(false) first.
     */
    private void startHandler(boolean isStart) {
        if (isStart) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), OUT_TIME);
        } else {
            mHandler.removeMessages(FADE_OUT);
        }
    }

    private boolean bottomRlIsGone() {
        return bottomRl.getVisibility() == View.GONE;
    }

    /**
     * Order matters: views must be inflated and bound before setPadding, getView and the ViewPager
     * calls touch them.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        //设置activity一直不灭屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_demand);
        ButterKnife.bind(this);
        setPadding();
        setStatusBar(1002);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //ViewPager预加载页面的数量
        viewPager.setOffscreenPageLimit(3);
        getView();
    }

    /**
     * In portrait the status bar height is added on top of the base dimension so the title clears
     * the status bar; in full screen the bar is hidden, so only the base padding is used.
     */
    private void setPadding() {
        if (isFull) {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12) + StatusBarCompat.getStatusBarHeight(aty), 0, 0);
        }
    }

    /**
     * recv and loginInterface are built by initReceiver, so it must run before registerReceiver;
     * the player is created before any section can start.
     */
    @Override
    public void initData() {
        super.initData();
        demandBroadcastReceiver = new DemandBroadcastReceiver();
        stateHandler = new Handler();
        getIntentInfo();
        getLivePlayer();
        initReceiver();
        registerReceiver();
        playSpeed = ShareInfoUtils.getPlaySpeed(shareUtil);
    }

    /**
     * getFragment must come before setViewPager, because the adapter returns these fragment
     * fields.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        //创建各页面的fragment
        getFragment();
        setViewPager();
        setShareShow();
        setLogoShow();
        // String.valueOf of a float always shows a decimal, for example "1.0X".
        speedTv.setText(String.valueOf(playSpeed) + "X");
    }

    private void setLogoShow() {
        String logoStr = ShareInfoUtils.getTrainingLogo(shareUtil);
        ImageLoader.getInstance().displayImage(logoStr, logoImg, ImageLoaderUtil.getDefaultOptionsWithNullEmptyImg());
    }

    /**
     * Missing extras leave both ids at 0, which are passed unchanged to the fragments.
     */
    private void getIntentInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getInt("CourseId");
            sectionId = extras.getInt("SectionId");
        }
    }

    private void setViewPager() {
        viewPager.setAdapter(new MyViewPager(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MyListener());
    }

    /**
     * Tourists see a note in place of the share button and tab strip; the adapter also gives them
     * only the contents page.
     */
    private void setShareShow() {
        if (isTourist()) {
            shareLl.setVisibility(View.GONE);
            tablesLl.setVisibility(View.GONE);
            touristTv.setVisibility(View.VISIBLE);
        } else {
            shareLl.setVisibility(View.VISIBLE);
            tablesLl.setVisibility(View.VISIBLE);
            touristTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //activity获取到fragment传给activity数据的BrodcastReceiver
        setBroadStart(true);
    }

    /**
     * Registered between onStart and onStop, so broadcasts sent while the activity is stopped are
     * not handled here.
     */
    private void setBroadStart(boolean isstart) {
        if (isstart) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("FragmentToActivity");
            LocalBroadcastManager.getInstance(this).registerReceiver(demandBroadcastReceiver, intentFilter);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(demandBroadcastReceiver);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Redraws the cursor and tab colours for the current page; when currIndex already equals
        // the page the animation runs from a position to itself.
        startCursorAnimation(viewPager.getCurrentItem());
        setPlayResume();
    }

    /**
     * A global registration, undone in onDestroy, so a "ToLoginIn" broadcast can pause the video
     * even while this activity is stopped.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ToLoginIn");
        registerReceiver(recv, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
        // The heartbeat stops while paused; setVideoViewPlay(true) restarts it through
        // enterVideoRequest.
        setPlayPause();
        stopVideoTimer();
    }

    private void initReceiver() {
        // With no section loaded yet, the contents fragment is asked to load again so it can
        // supply one; otherwise the current section resumes and a new enter report is sent.
        loginInterface = new LoginInterface() {

            @Override
            public void loginSucceed() {
                dissmissProDialog();
                // Logged in again before a section was loaded: the contents ask again and start one.
                if (courseSectionInfoModel == null) {
                    demandTablesFragment.load();
                    return;
                }
                setVideoViewPlay(true);
            }

            @Override
            public void loginError(String error) {
                Log.d(TAG, "loginError: " + error);
                dissmissProDialog();
            }
        };

        recv = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // A forced login stops the heartbeat and pauses the player so no further reports
                // go out.
                if (intent.getAction().equals("ToLoginIn")) {
                    stateHandler.removeCallbacks(runnable);
                    setPlayImgShow(false);
                    mVodPlayer.pause();
                }
            }
        };
    }

    @Override
    protected void onStop() {
        super.onStop();
        setBroadStart(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(recv);
        stateHandler.removeCallbacks(runnable);
        setPlayDestroy();
    }

    /**
     * Resumes only a section that had begun and not ended (isPalying) but whose player is idle,
     * and restarts the control-bar fade if the bar is shown.
     */
    private void setPlayResume() {
        if (!bottomRlIsGone()) {
            startHandler(true);
        }
        if (!mVodPlayer.isPlaying() && isPalying) {
            setVideoViewPlay(true);
        }
    }

    /**
     * Pauses only when the player reports playing and the section has not ended; the fade timer is
     * cancelled in every case.
     */
    private void setPlayPause() {
        if (mVodPlayer.isPlaying() && isPalying) {
            setVideoViewPlay(false);
        }
        startHandler(false);
    }

    /**
     * stopPlay(true) also clears the last frame, and the video view is destroyed after the player
     * stops using it.
     */
    private void setPlayDestroy() {
        startHandler(false);
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
    }

    /**
     * Play resumes the player, starts the heartbeat and opens an enter report. On pause the exit
     * report and timer stop run whenever isback is false; with isback true they need isPalying and
     * a player still reporting play.
     */
    private void setVideoViewPlay(boolean isPlay) {
        if (isPlay) {
            setPlayImgShow(true);
            mVodPlayer.resume();
            enterVideoRequest();
            hasExitVideo = false;
        } else {
            setPlayImgShow(false);
            mVodPlayer.pause();
            if (isback && isPalying && mVodPlayer.isPlaying() || !isback) {
                stopVideoTimer();
                exitVideoRequest();
            }
        }
    }

    private void setProgressShow() {
        setTitleShow(true);
        showPopup();
    }

    /**
     * In full screen the whole title bar toggles; in portrait the title bar stays and only the
     * share area toggles.
     */
    private void setTitleShow(boolean ishow) {
        if (isFull) {
            if (ishow) {
                titleRl.setVisibility(View.VISIBLE);
                shareAllLl.setVisibility(View.VISIBLE);
            } else {
                titleRl.setVisibility(View.GONE);
            }
        } else {
            titleRl.setVisibility(View.VISIBLE);
            if (ishow) {
                shareAllLl.setVisibility(View.VISIBLE);
            } else {
                shareAllLl.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.activity_demand_back_ll, R.id.activity_demand_evaluation_tv, R.id.activity_demand_share_ll, R.id.activity_demand_desc_tv, R.id.activity_demand_web_tv,
            R.id.activity_demand_table_tv, R.id.activity_demand_replay_img, R.id.activity_demand_videoview_rl, R.id.activity_demand_speed_tv})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_demand_back_ll:
                setBack();
                break;
            case R.id.activity_demand_replay_img://重新播放
                // startPlay restarts from the section path and opens a heartbeat; replay is
                // offered after getInfo handles flag 10012.
                startPlay();
                replayImg.setVisibility(View.GONE);
                break;
            case R.id.activity_demand_table_tv:
                setViewPagerTo(0);
                break;
            case R.id.activity_demand_web_tv:
                setViewPagerTo(1);
                break;
            case R.id.activity_demand_desc_tv:
                setViewPagerTo(2);
                break;
            case R.id.activity_demand_evaluation_tv:
                setViewPagerTo(3);
                break;
            case R.id.activity_demand_videoview_rl://视频界面点击事件
                setTitleAndProgressShow();
                break;
            case R.id.activity_demand_speed_tv://点击加速
                // Steps through 1.0, 1.25, 1.5 and 2.0, skipping 1.75, then wraps: 1.5+0.25=1.75
                // becomes 2; 2.0+0.25=2.25 is over 2, so 2.25-1.25=1.0.
                playSpeed += 0.25f;
                if (playSpeed > 2) {
                    playSpeed -= 1.25f;
                } else if (playSpeed == 1.75) {
                    playSpeed = 2;
                }
                mVodPlayer.setRate(playSpeed);
                speedTv.setText(String.valueOf(playSpeed) + "X");
                // Whole rates show without a decimal, for example 2.0 is announced as 2.
                if (playSpeed == (int) playSpeed) {
                    ToastorByShort("当前正以" + String.valueOf((int) playSpeed) + "倍速度播放");
                } else {
                    ToastorByShort("当前正以" + String.valueOf(playSpeed) + "倍速度播放");
                }
                ShareInfoUtils.savePlaySpeed(shareUtil, playSpeed);
                // Clicking restarts the 5 s fade so the bar stays up while the user steps the
                // speed.
                mHandler.removeMessages(FADE_OUT);
                startHandler(true);
                break;
            case R.id.activity_demand_share_ll:
                toShare();
                break;
        }
    }

    /**
     * Toggles the control bar: when hidden it is shown with the title and a fade is queued; when
     * visible it is hidden at once.
     */
    private void setTitleAndProgressShow() {
        startHandler(false);
        if (bottomRlIsGone()) {
            startHandler(true);
            setProgressShow();
        } else {
            setBottomRlGone(true);
        }
    }

    //在全屏和半屏之间切换
    private void setVideoFull() {
        // Only requests an orientation; the layout switch happens in onConfigurationChanged once
        // the rotation lands.
        if (isFull) {
            setHalf();
        } else {
            setFull();
        }
    }

    private void setFullImgShow() {
        if (isFull) {
            fullImg.setImageResource(R.drawable.demand_activity_half_icon);
        } else {
            fullImg.setImageResource(R.drawable.demand_activity_full_icon);
        }
    }

    /**
     * With a section in progress, toggles pause or resume and broadcasts 10009 or 10010, which
     * getInfo turns into exit or enter reports. After the end it restarts the path and broadcasts
     * 10002.
     */
    private void setVideoPlay() {
        if (isPalying) {
            if (mVodPlayer.isPlaying()) {
                sendBroadcastReceiver(10009);
                mVodPlayer.pause();
            } else {
                sendBroadcastReceiver(10010);
                mVodPlayer.resume();
            }
        } else {
            replayImg.setVisibility(View.GONE);
            sendBroadcastReceiver(10002);
            mVodPlayer.startPlay(path);
        }
    }

    /**
     * Broadcasts 10001 first so getInfo runs setVideoViewPlay(false) and updates the contents
     * list.
     */
    private void setPause() {
        sendBroadcastReceiver(10001);
        mVodPlayer.pause();
    }

    private void setViewPagerTo(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Back from full screen only drops to portrait; a second back finishes the activity.
     */
    private void setBack() {
        if (isFull) {
            setHalf();
        } else {
            finish();
        }
    }


    private void setFull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setHalf() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //当页面发生了旋转时回调该方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullTransaction();
    }

    /**
     * Hides the bar first, applies the layout for the new orientation, and after 100 ms calls
     * setTitleAndProgressShow, which sees the hidden bar and shows it with a fresh fade.
     */
    private void setFullTransaction() {
        if (!bottomRlIsGone()) {
            setBottomRlGone(true);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullChange();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setHalfChange();
        }
        setPadding();
        setFullImgShow();
        //延迟后重新显示标题和进度栏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTitleAndProgressShow();
            }
        }, 100);
    }

    /**
     * Portrait: exit full screen, show the tabs and give the video area the fixed px_to_dip_406
     * height; the speed button is hidden.
     */
    private void setHalfChange() {
        speedTv.setVisibility(View.GONE);
        isFull = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.VISIBLE);
        int dimen = getResources().getDimensionPixelOffset(R.dimen.px_to_dip_406);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.height = dimen;
        videoViewRl.setLayoutParams(linearLayout);
    }

    /**
     * Landscape: full-screen window flag, tabs hidden and the video area filling the parent; the
     * speed button is shown.
     */
    private void setFullChange() {
        speedTv.setVisibility(View.VISIBLE);
        isFull = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        videoViewRl.setLayoutParams(linearLayout);
    }

    /**
     * Reuses an existing player, then binds it to the view and routes its events to onPlayEvent.
     */
    private void getLivePlayer() {
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(aty);
        }
        mVodPlayer.setPlayerView(txCloudVideoView);
        mVodPlayer.setPlayListener(this);//设置播放回调
    }

    private void setLoadIngLLShow(boolean isShow) {
        if (isShow) {
            loadingLl.setVisibility(View.VISIBLE);
        } else {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * The icon names look reversed: while playing the play icon is shown, and when paused the
     * small pause icon is shown.
     */
    private void setPlayImgShow(boolean isPlay) {
        if (isPlay) {
            smallPlayImg.setImageResource(R.drawable.activity_demand_play_icon);
        } else {
            smallPlayImg.setImageResource(R.drawable.activity_demand_pause_icon_small);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Branches on the player's event code; codes not listed, including network status, are
        // ignored here.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//如果视频播放成功
            setPlayEventStart();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {//视频播放进度
            setPlayEventProgress(param);
        } else if (event == -2301) {//视频无法播放
            setNoVideoImgShow(true);
            setLoadIngLLShow(false);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {//如果视频开始加载
            setNoVideoImgShow(false);
            setLoadIngLLShow(true);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) { // 播放结束
            // Marks the section ended so the exit report below sends finished true, and
            // CHANGE_SECTION is posted to broadcast 10011 from the handler.
            isPalying = false;
            mHandler.sendEmptyMessage(CHANGE_SECTION);
            exitVideoRequest();
            setLoadIngLLShow(false);
            logoImg.setVisibility(View.GONE);
        }
    }

    /**
     * hasShow is reset per section in setVideoPlay(Bundle, boolean), so the controls pop up on the
     * first begin event of each section only.
     */
    private void setPlayEventStart() {
        logoImg.setVisibility(View.VISIBLE);
        setNoVideoImgShow(false);
        setLoadIngLLShow(false);
        setSeek();
        if (!hasShow) {
            hasShow = true;
            setTitleAndProgressShow();
        }
    }

    /**
     * Resumes a fresh section from its saved position minus 10 s: a lastStudyTime of 95 seeks to
     * 85, while 8 seeks to 8 unchanged. setNeedSeek flips needSeek, which is true here, so the
     * seek runs once per section.
     */
    private void setSeek() {
        if (needSeek) {
            setNeedSeek();
            if (courseSectionInfoModel.getLastStudyTime() > 10) {
                courseSectionInfoModel.setLastStudyTime(courseSectionInfoModel.getLastStudyTime() - 10);
            }
            mVodPlayer.seek(courseSectionInfoModel.getLastStudyTime());
            // The 10002 broadcast makes getInfo run setVideoViewPlay(true) and mark the section
            // playing in the contents list.
            sendBroadcastReceiver(10002);
        }
    }

    private void setPlayEventProgress(Bundle param) {
        // Ignores player progress while the user drags the bar, so the thumb is not pulled back
        // under the finger.
        if (mStartSeek) {
            return;
        }
        checkInternet();
        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
        int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
        // Clamps the duration up to the progress, so progress 600 with duration 599 counts as
        // finished and leaves isPalying false.
        if (progress >= duration) {
            duration = progress;
        }
        mProgress = progress;
        isPalying = (duration != progress);//duration是总时间，progress是实时时间
        long curTS = System.currentTimeMillis();
        // needSubmit holds only once progress reaches the duration, so this path reports the
        // section as finished, and hasSubmit keeps it to one report per section.
        if (needSubmit(progress, duration)) {
            if (!hasSubmit) {
                Boolean isFinished;
                if (progress < duration) {
                    isFinished = false;
                } else {
                    isFinished = true;
                }
                updateModel(progress, isFinished);//更新播放进度
            }
        }
        // The submit check runs on every event, but labels, seek bar and auto-play run at most
        // once per 500 ms.
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        mTrackingTouchTS = curTS;
        setTimeShow(duration, progress);//播放总时间、实时时间、播放总时间seekbar、播放实时时间seekbar
        setAutoPlay();//切换视频后自动播放
    }

    /**
     * When the saved auto-play setting is off, a section chosen with the first-click flag is
     * paused 1 s after its first throttled progress update; firstPlay is cleared either way.
     */
    private void setAutoPlay() {
        if (firstPlay) {
            if (!ShareInfoUtils.getAutoPlay(shareUtil)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setPause();
                    }
                }, 1000);
            }
            firstPlay = false;
        }
    }

    /**
     * WiFi clears both flags. On mobile data without consent the player is paused and the dialog
     * shown while this activity is in the stack. With no connection a toast shows once.
     */
    private void checkInternet() {
        if (aty != null) {
            if (Internet.getInstance().isWIFI(this)) {//如果是wifi就可以继续播放
                setHasShowNoInternet(false);
                setCanPlayMobile(false);
            } else {
                if (Internet.getInstance().isConnectingToInternet(aty)) {//使用移动网络时，提示用户在wifi下播放
                    setHasShowNoInternet(false);
                    //是否点击继续播放
                    if (!canPlayMobile) {//如果用户可以用移动网络播放，那么就一直播放
                        mVodPlayer.pause();
                        if (KJActivityStack.create().findActivity(DemandActivity.class) != null) {
                            showAleDialog(getString(R.string.not_in_wifi), getString(R.string.goto_play), getString(R.string.cancel_play), 1);
                        }
                    }
                } else if (!hasShowNoInternet) {//播放的时候没网
                    setHasShowNoInternet(true);
                    ToastorByShort(R.string.down_no_internet);
                }
            }
        }
    }

    private void setHasShowNoInternet(boolean hasShow) {
        hasShowNoInternet = hasShow;
    }


    /**
     * Acts only while playing or when finished. The model's position and sticky finish flag are
     * updated, once true isFinish stays true, then a 10004 broadcast carries it; a failed upload
     * (submiting) stops these broadcasts.
     */
    private void updateModel(int progress, boolean isFinished) {
        if (isPalying || isFinished) {
            if (isFinished) {
                hasSubmit = true;
            }
            if (!submiting) {//没有提交
                isTourist();
                courseSectionInfoModel.setLastStudyTime(progress);
                courseSectionInfoModel.setIsFinish(courseSectionInfoModel.isIsFinish() ? true : isFinished);
                sendBroadcastReceiver(10004);
            }
        }
    }

    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    /**
     * Posts the position and finish flag for the current section with flag 1; requestJsonOnSucceed
     * and requestJsonOnError both route it to setJson.
     */
    private void submitVideoProgress(boolean isFinish, int progress) {
        if (isback) {
            showProDialog();
        }
        String url = "https://appapi.example/api/Course/SubmitUserVideoProgress";
        setHttpParamsHead(url);
        SubmitVideoProgress submitVideoProgress = new SubmitVideoProgress();
        submitVideoProgress.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitVideoProgress.setIsFinish(isFinish);
        submitVideoProgress.setProgress(progress);
        submitVideoProgress.setCourseId(courseId);
        submitVideoProgress.setWareId(courseSectionInfoModel.getSectionId());
        setHttpParams(submitVideoProgress);
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String jsonStr, int flag) {
        Log.i(TAG, "requestJsonOnSucceed: " + flag + ": " + jsonStr);
        super.requestJsonOnSucceed(jsonStr, flag);
        IntegerResponse modelData;
        // Flag 2 is the enter-video answer and flag 4 the heartbeat answer; both store the
        // returned key id. A failed heartbeat stops the timer, while exit answers (flag 3) are not
        // handled here.
        switch (flag) {
            case 1://更新视频进度
                setJson();
                break;
            case 2://获取最后一次的id
                modelData = getTByJsonString(jsonStr, IntegerResponse.class);
                if (modelData != null && ResultCode.checkCode(modelData.getResultCode(), aty)) {
                    if (modelData.isMsg()) {
                        keyId = modelData.getInfo();
                    }
                }
                break;
            case 4:
                modelData = getTByJsonString(jsonStr, IntegerResponse.class);
                if (modelData != null && ResultCode.checkCode(modelData.getResultCode(), aty) && modelData.isMsg()) {
                    int id = modelData.getInfo();
                    if (keyId != id) {
                        keyId = id;
                    }
                } else {
                    stateHandler.removeCallbacks(runnable);
                }
        }
    }

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        if (flag == 1) {
            // Marks the upload as failed, which blocks updateModel's broadcasts until the next
            // section resets it.
            submiting = true;
            setJson();
        }
    }

    /**
     * Finishes only when leaving through back, after the progress upload has answered or failed.
     */
    private void setJson() {
        if (isback) {
            startHandler(false);
            finish();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    /**
     * Re-sets the seek listener on each refresh; the max is the clamped duration, so the thumb
     * sits at the right end once finished.
     */
    private void setTimeShow(int duration, int progress) {
        setPlayTimeShow(progress);//播放时间
        setDurationTimeShow(duration);//总时间
        seekBar.setMax(duration);//最大值
        seekBar.setProgress(progress);//当前进度
        setSeekbar();
    }

    /**
     * Seconds to text: 3725 gives hour 1, 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, so "01:02:05";
     * 125 gives hour 0 and "02:05".
     */
    private void setDurationTimeShow(int duration) {
        int hour = duration / 3600;
        String alltime = hour > 0 ?
                String.format("%02d:%02d:%02d", hour, duration % 3600 / 60, duration % 60) :
                String.format("%02d:%02d", duration / 60, duration % 60);
        allTimeTv.setText(alltime);
    }

    private void setPlayTimeShow(int progress) {
        int hour = progress / 3600;
        String playtime = hour > 0 ?
                String.format("%02d:%02d:%02d", hour, progress % 3600 / 60, progress % 60) :
                String.format("%02d:%02d", progress / 60, progress % 60);
        playTimeTv.setText(playtime);
    }

    private void setSeekbar() {
        seekBar.setOnSeekBarChangeListener(mSeekBarListener);
    }

    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Updates the elapsed label while dragging, so the user sees the target time before
        // releasing.
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setPlayTimeShow(progress);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            startHandler(false);
            mStartSeek = true;
        }

        // Seeks to the released second and resumes, then stamps mTrackingTouchTS so the next 500
        // ms of progress events skip the UI refresh and the thumb does not jump back.
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mVodPlayer != null) {
                mVodPlayer.seek(seekBar.getProgress());
                mVodPlayer.resume();
            }
            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
            startHandler(true);
        }
    };

    private void setNoVideoImgShow(boolean isShow) {
        if (isShow) {
            noVideoImg.setVisibility(View.VISIBLE);
        } else {
            noVideoImg.setVisibility(View.GONE);
        }
    }

    private DemandTablesFragment demandTablesFragment = null;//目录
    private DemandDescFragment demandDescFragment = null;//介绍
    private EvaluationFragment evaluationFragment = null;//评价
    private DemandWebFragment demandWebFragment = null;

    /**
     * Builds each fragment once, so repeated calls keep the same instances the adapter hands out.
     */
    private void getFragment() {

        if (demandWebFragment == null) {
            demandWebFragment = DemandWebFragment.getInstance();
        }
        if (demandTablesFragment == null) {
            demandTablesFragment = DemandTablesFragment.getInstance(courseId, sectionId);
        }
        if (demandDescFragment == null) {
            demandDescFragment = DemandDescFragment.getInstance(courseId);
        }
        if (evaluationFragment == null) {
            evaluationFragment = EvaluationFragment.getInstance(courseId);
        }
    }


    private int currIndex = 0;
    private boolean hasShow;

    /**
     * Moves the cursor a quarter of the width per tab: on a 1080 px screen going from tab 0 to tab
     * 2 animates x from 0 to 540; fill-after keeps it at the new position.
     */
    private void startCursorAnimation(int position) {
        int oneWidth = screenWidth / 4;
        TranslateAnimation animation = new TranslateAnimation(currIndex * oneWidth, oneWidth * position, 0, 0);
        currIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursorImg.startAnimation(animation);
        setTableTv(position);
    }

    private void setTableTv(int position) {
        resetTableTvColor();
        switch (position) {
            case 0:
                setTableTvByColor(tableTv);
                break;
            case 1:
                setTableTvByColor(webTv);
                break;
            case 2:
                setTableTvByColor(descTv);
                break;
            case 3:
                setTableTvByColor(evaluationTv);
                break;
        }
    }

    private void resetTableTvColor() {
        webTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        tableTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        descTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        evaluationTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
    }

    private void setTableTvByColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(aty, R.color.live_baoming));
    }

    /**
     * Clears needSubmit first and sets it only when the path passes. Paths must be http, https,
     * rtmp or start with "/". Web paths need flv, m3u8, mp4 (case-insensitive), mp3 or wav; local
     * paths need mp4 or flv. Every rejection shows a toast and returns false.
     */
    private boolean checkPlayUrl(String videoUrl) {
        setNeedSubmit(false);
        if (TextUtils.isEmpty(videoUrl) ||
                (!videoUrl.startsWith(getString(R.string.http)) && !videoUrl.startsWith(getString(R.string.https)) &&
                        !videoUrl.startsWith(getString(R.string.rtmp)) && !videoUrl.startsWith("/"))) {
            ToastorByShort(R.string.illegal);
            return false;
        } else if (videoUrl.startsWith(getString(R.string.http)) || videoUrl.startsWith(getString(R.string.https))) {
            //这里添加普通的视频播放地址
            if (videoUrl.contains(getString(R.string.flv))) {
                mPlayType = 2;
            } else if (videoUrl.contains(getString(R.string.m3u8))) {
                mPlayType = 3;
            } else if (videoUrl.toLowerCase().contains(getString(R.string.mp4)) || videoUrl.contains(getString(R.string.mp3)) || videoUrl.contains(getString(R.string.wav))) {
                mPlayType = 4;
            } else {
                ToastorByShort(getString(R.string.illegal1));
                return false;
            }
        } else if (videoUrl.startsWith("/")) {
            // 这里添加本地路径
            if (videoUrl.contains(getString(R.string.mp4)) || videoUrl.contains(getString(R.string.flv))) {
                mPlayType = 6;
            } else {
                ToastorByShort(getString(R.string.illegal2));
                return false;
            }
        } else {
            ToastorByShort(getString(R.string.illegal1));
            return false;
        }
        setNeedSubmit(true);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back so it follows setBack: full screen returns to portrait instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the fragments built in getFragment by position, in the same order as the tab clicks
     * in btnClick.
     */
    class MyViewPager extends FragmentPagerAdapter {

        public MyViewPager(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return demandTablesFragment;
                case 1:
                    return demandWebFragment;
                case 2:
                    return demandDescFragment;
                case 3:
                    return evaluationFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Tourists get only the contents page, matching the hidden tab strip in setShareShow.
            if (isTourist()) {
                return 1;
            }
            return 4;
        }
    }

    class MyListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            startCursorAnimation(position);
        }
    }

    // ======DemandBroadcastReceiver
    class DemandBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initBundle(intent);
        }
    }

    private void initBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            getInfo(bundle);
        }
    }

    /**
     * Dispatches on the Flag extra. Play flags open reports and mark the row playing; pause flags
     * close them; 10003 and 10008 load the section in the bundle, 10008 also setting firstPlay;
     * 10007 grants mobile playback; 10012 stops the heartbeat and offers replay.
     */
    private void getInfo(Bundle bundle) {
        switch (bundle.getInt("Flag")) {
            case 10002:
            case 10010:
                Log.i(TAG, "setVideoViewPlay: play");
                setVideoViewPlay(true);
                demandTablesFragment.updateWareList(courseSectionInfoModel, true);
                break;
            case 10009:
            case 10001:
                Log.i(TAG, "setVideoViewPlay: pause");
                setVideoViewPlay(false);
                demandTablesFragment.updateWareList(courseSectionInfoModel, false);
                break;
            case 10003:
                replayImg.setVisibility(View.GONE);
                setVideoPlay(bundle, false);
                break;
            case 10007:
                setCanPlayMobile(true);
                break;
            case 10008:
                setVideoPlay(bundle, true);
                break;
            case 10012:
                stopVideoTimer();
                smallPlayImg.setImageResource(R.drawable.activity_demand_pause_icon_small);
                replayImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setCanPlayMobile(boolean canPlay) {
        canPlayMobile = canPlay;
    }


    /**
     * Always attaches the current model, so receivers get the section even when it is null; this
     * activity's own receiver handles the same action.
     */
    private void sendBroadcastReceiver(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("Flag", flag);
        bundle.putSerializable("WareModel", courseSectionInfoModel);
        Intent intent = new Intent();
        intent.setAction("FragmentToActivity");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    //接收来自Fragment的数据
    private void setVideoPlay(Bundle bundle, boolean isClickFirst) {
        if (bundle != null) {
            // Before switching, the outgoing section's position is stored in its model through
            // updateModel, which acts only if it was still playing.
            if (hasModel()) {//有播放记录
                updateModel(mProgress, false);
            }
            courseSectionInfoModel = (CourseSectionInfoModel) bundle.getSerializable("WareModel");
            if (courseSectionInfoModel != null && courseSectionInfoModel.isIsShowCourseYear()) {
                Calendar calendar = Calendar.getInstance();
                courseYear.setText(String.format("%s%s", calendar.get(Calendar.YEAR), "年课程"));
            }
            if (courseSectionInfoModel != null) {
                submiting = false;
                hasSubmit = false;
                hasShow = false;
                // A section the list marks neither playing nor started is a fresh start and should
                // resume from its saved position via setSeek.
                if (!courseSectionInfoModel.isIsPlaying() && !courseSectionInfoModel.isIsStart()) {
                    needSeek = true;
                }
                //切换Section时，会清空掉，每一次切换视频都要更新这个值
                path = getPath();

                // Adds the user's institution id only when the link has none, for example
                // "...?id=5" becomes "...?id=5&InstitutionId=" followed by the stored id.
                if (courseSectionInfoModel.getShareLinkUrl().contains("InstitutionId")) {
                    shareLinkUrl = courseSectionInfoModel.getShareLinkUrl();
                } else {
                    shareLinkUrl = courseSectionInfoModel.getShareLinkUrl() + "&InstitutionId=" + ShareInfoUtils.getUserInstitutionId(shareUtil);
                }
                wareName = courseSectionInfoModel.getSectionName();


                // The model's flags pick the action: one already playing is paused, one started
                // but paused is resumed, anything else closes any open enter report and starts
                // from its path.
                if (courseSectionInfoModel.isIsPlaying()) {
                    setPlayPause();
                } else if (courseSectionInfoModel.isIsStart()) {
                    setPlayResume();
                } else {
                    if (keyId != 0) {
                        if (!hasExitVideo) {
                            exitVideoRequest();
                        }
                    }
                    startPlay();
                }
                // Seeds the position sent by exit and heartbeat reports until the first progress
                // event replaces it.
                mProgress = courseSectionInfoModel.getLastStudyTime();        //初始化完成后seekbar左端的刻度
                if (isClickFirst) {
                    firstPlay = true;
                }
            }
        }
    }


    /**
     * Sends a heartbeat every 5 minutes, re-posting itself before the request so the chain keeps
     * going until the activity is finishing.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (!isFinishing()) {
                stateHandler.postDelayed(this, duration);
                onlineVideoRequest();
            }
        }
    };

    /**
     * Removing first ensures only one heartbeat chain is pending, whatever the number of starts.
     */
    private void startVideoTimer() {
        stateHandler.removeCallbacks(runnable);
        stateHandler.postDelayed(runnable, duration);
    }

    private void stopVideoTimer() {
        stateHandler.removeCallbacks(runnable);
    }

    /**
     * Also restarts the heartbeat; the answer (flag 2) supplies the keyId that later exit and
     * heartbeat reports send back.
     */
    private void enterVideoRequest() {
        startVideoTimer();
        SectionIdModel sectionIdModel = new SectionIdModel();
        sectionIdModel.setToken(ShareInfoUtils.getUserToken(shareUtil));
        sectionIdModel.setCourseSectionId(courseSectionInfoModel.getSectionId());
        sectionIdModel.setViewType(1);
        String url = "https://appapi.example/api/video/EnterVideo";
        setHttpParamsHead(url);
        setHttpParams(sectionIdModel);
        Log.i(TAG, "VideoRequest");
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 2);
    }

    /**
     * Reports the current position; finished is the inverse of isPalying, so it is true after the
     * end event and false for a pause mid-section.
     */
    private void exitVideoRequest() {
        hasExitVideo = true;
        ExitVideoEntity exitVideoEntity = new ExitVideoEntity();
        exitVideoEntity.setKeyId(keyId);
        exitVideoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        exitVideoEntity.setRecordTime(mProgress);
        exitVideoEntity.setFinished(!isPalying);
        exitVideoEntity.setViewType(1);
        String url = "https://appapi.example/api/video/ExitVideo";
        setHttpParamsHead(url);
        setHttpParams(exitVideoEntity);
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 3);
    }

    /**
     * Same body as the exit report but without a view type and with flag 4, so its answer
     * refreshes keyId.
     */
    private void onlineVideoRequest() {
        ExitVideoEntity exitVideoEntity = new ExitVideoEntity();
        exitVideoEntity.setKeyId(keyId);
        exitVideoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        exitVideoEntity.setRecordTime(mProgress);
        exitVideoEntity.setFinished(!isPalying);
        String url = "https://appapi.example/api/video/ExitVideo";
        setHttpParamsHead(url);
        setHttpParams(exitVideoEntity);
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 4);
    }

    /**
     * An invalid path only shows checkPlayUrl's toast; a valid one starts the heartbeat, shows the
     * spinner, applies the saved rate and starts playback.
     */
    private void startPlay() {
        if (checkPlayUrl(path)) {
            startVideoTimer();
            setLoadIngLLShow(true);
            mVodPlayer.setRate(playSpeed);
            smallPlayImg.setImageResource(R.drawable.activity_demand_play_icon);
            mVodPlayer.startPlay(path);
        }
    }

    private void setNeedSubmit(boolean need) {
        needSubmit = need;
    }

    private boolean needSubmit;


    /**
     * A finished download plays from its local path. Otherwise the last entry matching the saved
     * definition wins, or, with no saved definition, the last non-empty URL; with no match it
     * returns "", which checkPlayUrl rejects.
     */
    private String getPath() {//获取播放地址
        String playPath = "";
        if (courseSectionInfoModel.isDownFinish()) {
            playPath = courseSectionInfoModel.getLocalPath();
        } else {
            if (ShareInfoUtils.getDefinition(shareUtil) != null) {
                String fieldName = ShareInfoUtils.getDefinition(shareUtil).getFieldName();
                for (int i = 0; i < courseSectionInfoModel.getVideoList().size(); i++) {
                    if (courseSectionInfoModel.getVideoList().get(i).getDefinition().equals(fieldName)) {
                        playPath = courseSectionInfoModel.getVideoList().get(i).getURL();
                    }
                }
            } else {
                for (int i = 0; i < courseSectionInfoModel.getVideoList().size(); i++) {
                    String url = courseSectionInfoModel.getVideoList().get(i).getURL();
                    if (url != null && !url.equals("")) {
                        playPath = url;
                    }
                }
            }
        }
        return playPath;
    }

    private boolean hasModel() {
        return courseSectionInfoModel != null;
    }

    private boolean needSeek;

    private void setNeedSeek() {
        needSeek = !needSeek;
    }

    /**
     * True only at or past the end, so progress 599 of 600 is false and 600 of 600 is true.
     */
    private boolean needSubmit(int current, int duration) {
        if (current >= duration) {
            return true;
        }
        return false;
    }

    /**
     * Reuses one dialog. For which 1, 2 and 5 the cancel button is enabled, for 3 and 4 disabled;
     * outside taps and back cannot dismiss it. Confirm grants mobile playback and resumes; cancel
     * finishes the activity.
     */
    private void showAleDialog(String message, String sure, String cancel, int which) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        if (which == 1 || which == 2 || which == 5) {
            commonDialog.setCancel(true, message);
        } else if (which == 4 || which == 3) {
            commonDialog.setCancel(false, message);
        }
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(sure);
        commonDialog.setcancelDialog_text(cancel);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                goPlay();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                cancelPlay();
            }
        });
    }

    private void cancelPlay() {
        finish();
    }

    private void goPlay() {
        setCanPlayMobile(true);
        mVodPlayer.resume();
    }

    private void showPopup() {
        setBottomRlGone(false);
    }


    /**
     * Looks up the controls inside the progress bar by id; it needs setContentView to have run and
     * is called from setRootView.
     */
    private void getView() {
        smallPlayImg = (ImageView) findViewById(R.id.activity_demand_play_small_img);
        playTimeTv = (TextView) findViewById(R.id.activity_demand_hasplay_time_tv);
        seekBar = (SeekBar) findViewById(R.id.activity_demand_seekbar);
        allTimeTv = (TextView) findViewById(R.id.activity_demand_all_time_tv);
        fullImg = (ImageView) findViewById(R.id.activity_demand_full_img);

        smallPlayLl = (LinearLayout) findViewById(R.id.activity_demand_play_small_ll);
        fullLl = (LinearLayout) findViewById(R.id.activity_demand_full_ll);
        smallPlayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoPlay();
            }
        });
        fullLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoFull();
            }
        });
    }


    /**
     * Before any section is loaded, falls back to the link and name the contents fragment holds;
     * if that is empty too, a toast explains sharing is not yet possible.
     */
    private void toShare() {
        if (shareLinkUrl == null || shareLinkUrl.equals("")) {
            if (!demandTablesFragment.getShareLinkUrl().isEmpty()) {
                shareLinkUrl = demandTablesFragment.getShareLinkUrl();
                wareName = demandTablesFragment.getWareName();
                shareMethod();
            } else {
                ToastorByShort(R.string.share_tips);
            }
        } else {
            shareMethod();
        }
    }

    /**
     * Builds the share text from the app name, fixed title strings and the section name, and hands
     * it to the share screen.
     */
    private void shareMethod() {
        Bundle bundle = new Bundle();
        bundle.putString("ShareLink", shareLinkUrl);
        bundle.putString("ShareTitle", getString(R.string.app_name));
        bundle.putString("ShareContent", getString(R.string.app_name) + getString(R.string.book_title1) + wareName + getString(R.string.book_title2));
        startNextActivity(bundle, ShareActivity.class);
    }


    /**
     * Reads the BaseYactivityFlag extra and only logs when it equals 10001.
     */
    class DemandSignBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int flag = bundle.getInt("BaseYactivityFlag");
                if (flag == 10001) {
                    Log.i(TAG, "onReceive: login 失效");
                }
            }
        }
    }
}
