package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.ilivesdk.view.AVRootView;
import com.velmemex.educationapp.R;

/**
 * A live lesson: the room's picture, a tip before the start, the course's tabs, share, back.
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

    private boolean isUnionLive;
    private boolean isAudition;
    private int courseId;
    private int liveId;
    private String shareLink;
    private String liveName;
    private int liveStatus;
    private String teacherImg;
    private String teacherName;
    private String topMessage;
    private String liveTime;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        isUnionLive = intent.getBooleanExtra("IsUnionLive", false);
        isAudition = intent.getBooleanExtra("IsAudition", false);
        courseId = intent.getIntExtra("CourseId", 0);
        liveId = intent.getIntExtra("LiveId", 0);
        shareLink = intent.getStringExtra("ShareLink");
        liveName = intent.getStringExtra("LiveName");
        liveStatus = intent.getIntExtra("LiveStatus", 0);
        teacherImg = intent.getStringExtra("TopTeacherImg");
        teacherName = intent.getStringExtra("TopTeacherName");
        topMessage = intent.getStringExtra("TopMessage");
        liveTime = intent.getStringExtra("LiveTime");
    }

    @OnClick({R.id.activity_live_full_img, R.id.activity_message_table_tv, R.id.activity_message_evaluation_tv,
            R.id.activity_message_course_tv, R.id.activity_live_share_img, R.id.activity_live_back_img})
    void onViewClicked(View view) {
        if (view.getId() == R.id.activity_live_back_img) {
            finish();
        }
    }
}
