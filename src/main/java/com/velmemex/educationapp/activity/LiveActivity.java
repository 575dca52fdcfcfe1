/*
 * Runs one live lesson screen. initData reads the course, live id, share link, name, status and
 * start time from the intent and reports entry to the server, whose answer (request 1) supplies
 * keyId. onDestroy leaves the room if joinRoom succeeded and, once keyId has arrived, reports the
 * exit as request 2. initWidget builds three tabs for the course and then acts on liveStatus:
 * before the start it shows the teacher's tip and time, while live it binds the video view and
 * joins the room, and otherwise it shows the no-video panel. Taps on the tabs, full screen, share
 * and back all go through onViewClicked.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ExitVideoEntity;
import com.velmemex.educationapp.entity.LiveIdEntity;
import com.velmemex.educationapp.fragment.DemandDescFragment;
import com.velmemex.educationapp.fragment.DemandTablesFragment;
import com.velmemex.educationapp.fragment.EvaluationFragment;
import com.velmemex.educationapp.response.IntegerResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * A live lesson: the room's picture, a tip before the start, the course's tabs, share, back. Entering and
 * leaving are reported to the server.
 */
public class LiveActivity extends BaseYActivity {
    @BindView(R.id.activity_live_title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.activity_live_av_root_view)
    AVRootView avRootView;
    @BindView(R.id.activity_live_full_img)
    ImageView fullImg;
    @BindView(R.id.activity_live_avrootview_rl)
    RelativeLayout avrootViewRl;
    @BindView(R.id.activity_message_table_tv)
    TextView liveTableTv;
    @BindView(R.id.activity_message_evaluation_tv)
    TextView liveEvaluationTv;
    @BindView(R.id.activity_message_course_tv)
    TextView liveCourseTv;
    @BindView(R.id.activity_message_cursor_img)
    ImageView liveCursorImg;
    @BindView(R.id.activity_message_viewpager)
    ViewPager liveViewpager;
    @BindView(R.id.activity_live_no_video_LL)
    LinearLayout noLiveLl;
    @BindView(R.id.activity_live_msg_ll)
    LinearLayout activityLiveMsgLl;
    @BindView(R.id.activity_live_top_tip_img)
    ImageView tipImg;
    @BindView(R.id.live_tip_ll)
    LinearLayout tipLl;
    @BindView(R.id.activity_live_tip_tv)
    TextView tipTv;
    @BindView(R.id.activity_live_time_tip_tv)
    TextView tipTimeTv;
    @BindView(R.id.activity_live_share_img)
    ImageView shareImg;
    @BindView(R.id.activity_live_loading_ll)
    LinearLayout loadingLl;

    private int courseId;
    private int liveId;
    private String shareLink;
    private String liveName;
    /** 0 not started, 1 on, 2 over. */
    private int liveStatus;
    private String liveTime;
    /**
     * Set only when joinRoom succeeds; onDestroy quits the room only in that case.
     */
    private boolean joined;
    /** The viewing record the server opened on entry, 0 until it answers. */
    private int keyId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Missing int extras default to 0, so an intent without LiveStatus is treated as not
        // started.
        courseId = intent.getIntExtra("CourseId", 0);
        liveId = intent.getIntExtra("LiveId", 0);
        shareLink = intent.getStringExtra("ShareLink");
        liveName = intent.getStringExtra("LiveName");
        liveStatus = intent.getIntExtra("LiveStatus", 0);
        liveTime = intent.getStringExtra("LiveTime");
        LiveIdEntity entity = new LiveIdEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setLiveId(liveId);
        setHttpParamsHead(HttpUrlConstant.ENTER_VIDEOLIVE);
        setHttpParams(entity);
        // Entry is reported for every status, not only while the lesson is live.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.ENTER_VIDEOLIVE, httpParams, 1);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // getItem builds the tab pages by position: 0 is the tables fragment with a second
        // argument of 0, 1 is the evaluations, and anything else is the description.
        liveViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return DemandTablesFragment.getInstance(courseId, 0);
                }
                return position == 1 ? EvaluationFragment.getInstance(courseId) : DemandDescFragment.getInstance(courseId);
            }

            @Override
            public int getCount() {
                // This count must match the three tab texts used in onPageSelected and
                // onViewClicked.
                return 3;
            }
        });
        liveViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tab order here is the page order: tables, evaluation, course description.
                TextView[] tabs = {liveTableTv, liveEvaluationTv, liveCourseTv};
                for (int i = 0; i < tabs.length; i++) {
                    // The selected tab gets the highlight colour and the others get the normal
                    // one.
                    tabs[i].setTextColor(getResources().getColor(i == position ? R.color.live_baoming : R.color.main_fragment_ranking_text_corlor));
                }
                // Moves the cursor image by one of its own widths per page; page 2 puts it two
                // widths from the start.
                liveCursorImg.setTranslationX(liveCursorImg.getWidth() * position);
            }
        });
        if (liveStatus == 0) {
            tipLl.setVisibility(View.VISIBLE);
            tipTimeTv.setText(liveTime);
            Intent intent = getIntent();
            // The tip joins the teacher's name and message with a full-width colon; both are read
            // again from the intent here.
            tipTv.setText(intent.getStringExtra("TopTeacherName") + "：" + intent.getStringExtra("TopMessage"));
            ImageLoader.getInstance().displayImage(intent.getStringExtra("TopTeacherImg"), tipImg, ImageLoaderUtil.getDefaultOptions());
        } else if (liveStatus == 1) {
            loadingLl.setVisibility(View.VISIBLE);
            // The video view is registered with the live manager before the join is requested.
            ILVLiveManager.getInstance().setAvVideoView(avRootView);
            // Joins the room numbered by the live id. The loading panel stays up until the
            // callback, and a failure swaps it for the no-video panel.
            ILVLiveManager.getInstance().joinRoom(liveId, new ILVLiveRoomOption(null), new ILiveCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    joined = true;
                    loadingLl.setVisibility(View.GONE);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    loadingLl.setVisibility(View.GONE);
                    noLiveLl.setVisibility(View.VISIBLE);
                }
            });
        } else {
            noLiveLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.activity_live_full_img, R.id.activity_message_table_tv, R.id.activity_message_evaluation_tv,
            R.id.activity_message_course_tv, R.id.activity_live_share_img, R.id.activity_live_back_img})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_message_table_tv:
                liveViewpager.setCurrentItem(0);
                break;
            case R.id.activity_message_evaluation_tv:
                liveViewpager.setCurrentItem(1);
                break;
            case R.id.activity_message_course_tv:
                liveViewpager.setCurrentItem(2);
                break;
            case R.id.activity_live_full_img:
                // Full screen: the picture takes the page of the tabs, a second tap gives it back.
                boolean full = activityLiveMsgLl.getVisibility() == View.VISIBLE;
                activityLiveMsgLl.setVisibility(full ? View.GONE : View.VISIBLE);
                avrootViewRl.getLayoutParams().height = full ? ViewGroup.LayoutParams.MATCH_PARENT
                        : getResources().getDimensionPixelSize(R.dimen.px_to_dip_406);
                // A change to the LayoutParams height takes effect only after requestLayout.
                avrootViewRl.requestLayout();
                break;
            case R.id.activity_live_share_img:
                Bundle bundle = new Bundle();
                bundle.putString("ShareLink", shareLink);
                bundle.putString("ShareTitle", getString(R.string.app_name));
                // The share text is the app name, a fixed string, the lesson name and a second
                // fixed string, in that order.
                bundle.putString("ShareContent", getString(R.string.app_name) + getString(R.string.book_title1) + liveName + getString(R.string.book_title2));
                startNextActivity(bundle, ShareActivity.class);
                break;
            // Among the bound ids only the back image reaches here, so it closes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        // Only the entry answer is read; the exit answer (code 2) is not examined here.
        if (requestCode == 1) {
            IntegerResponse response = getTByJsonString(json, IntegerResponse.class);
            if (response != null && ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
                // This id is kept for the exit report; while it stays 0, no exit is sent.
                keyId = response.getInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (joined) {
            // Quits with no callback; this runs before super.onDestroy, as does the exit report
            // below.
            ILVLiveManager.getInstance().quitRoom(null);
        }
        if (keyId != 0) {
            ExitVideoEntity entity = new ExitVideoEntity();
            entity.setKeyId(keyId);
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            setHttpParamsHead(HttpUrlConstant.EXIT_VIDEOLIVE);
            setHttpParams(entity);
            // Sent as the screen goes away; its answer arrives with code 2, which
            // requestJsonOnSucceed passes over.
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.EXIT_VIDEOLIVE, httpParams, 2);
        }
        super.onDestroy();
    }
}
