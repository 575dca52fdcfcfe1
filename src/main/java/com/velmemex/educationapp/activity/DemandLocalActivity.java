/*
 * Plays a video file stored on the device in a VideoView with standard media controls, keeping the
 * screen on while it runs. It shows the training logo from shareUtil and, when the caller asks, a
 * caption made from the current year. The path and the flag both come from the starting intent and
 * are read in initData.
 */
package com.velmemex.educationapp.activity;

import android.net.Uri;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.io.File;
import java.util.Calendar;

/**
 * 本地点播
 */

public class DemandLocalActivity extends BaseYActivity {

    public static final String TAG = "DemandActivity";
    private static final String MTA_NAME = TAG;
    private static final int FADE_OUT = 10001;
    private static final int OUT_TIME = 5000;


    private boolean isShowCourseYear;

    @BindView(R.id.activity_demand_local_videoview_rl)
    RelativeLayout videoViewRl;

    @BindView(R.id.activity_demand_local_origin_videoview)
    VideoView localVideoView;

    @BindView(R.id.activity_demand_local_logo)
    ImageView logoImg;
    @BindView(R.id.activity_demand_local_courseYear)
    TextView courseYear;


    @Override
    public void setRootView() {
        super.setRootView();
        // Turning the screen on and keeping it on stops the display from sleeping during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_demand_local);
        ButterKnife.bind(this);
        setStatusBar(1002);
    }


    @Override
    public void initData() {
        super.initData();


        // The videoPath extra must be present: new File throws a NullPointerException on a null
        // path.
        String filePath = getIntent().getStringExtra("videoPath");
        // Stored for initWidget, so it must be set before that method reads it; false when the
        // caller leaves it out.
        isShowCourseYear = getIntent().getBooleanExtra("isShowCourseYear", false);
        Uri uri = Uri.fromFile(new File(filePath));


        // The MediaController supplies play, pause and seek controls. Playback starts at once,
        // without waiting for a user tap.
        MediaController mediaController = new MediaController(aty);
        localVideoView.setVideoURI(uri);
        localVideoView.setMediaController(mediaController);
        localVideoView.start();


    }

    @Override
    public void initWidget() {
        super.initWidget();

        String trainingLogo = ShareInfoUtils.getTrainingLogo(shareUtil);
        ImageLoader.getInstance().displayImage(trainingLogo, logoImg, ImageLoaderUtil.getDefaultOptionsWithNullEmptyImg());

        if (isShowCourseYear) {
            Calendar calendar = Calendar.getInstance();
            // The caption is the current year followed by the fixed course suffix, and it is set
            // only when the flag was true.
            courseYear.setText(String.format("%s%s", calendar.get(Calendar.YEAR), "年课程"));
        }

    }

}
