package com.velmemex.educationapp.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.DefinitionEntity;
import com.velmemex.educationapp.entity.GetVersionRequest;
import com.velmemex.educationapp.fragment.FindFragment;
import com.velmemex.educationapp.fragment.LearnFragment;
import com.velmemex.educationapp.fragment.LiveFragment;
import com.velmemex.educationapp.fragment.MainFragment;
import com.velmemex.educationapp.response.DefinitionResponse;
import com.velmemex.educationapp.response.VersionResponse;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.UpdateManager;
import com.velmemex.educationapp.view.DragLayout;
import com.velmemex.educationapp.view.MyRelativeLayout;

import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.kymjs.kjframe.widget.RoundImageView;
import org.yuwei.com.cn.utils.CommonDialog;

public class MainActivity extends BaseYActivity {
    @BindView(R.id.main_activity_draglayout)
    DragLayout MainActivityDragLayout;
    @BindView(R.id.activity_main_main_img)
    ImageView mainImg;
    @BindView(R.id.activity_main_main_tv)
    TextView mainTv;
    @BindView(R.id.activity_main_course_img)
    ImageView courseImg;
    @BindView(R.id.activity_main_course_tv)
    TextView courseTv;
    @BindView(R.id.activity_main_live_img)
    ImageView liveImg;
    @BindView(R.id.activity_main_live_tv)
    TextView liveTv;
    @BindView(R.id.activity_main_find_img)
    ImageView findImg;
    @BindView(R.id.activity_main_find_tv)
    TextView findTv;
    @BindView(R.id.activity_main_out_rl)
    MyRelativeLayout outRl;
    @BindView(R.id.nav_user_info)
    LinearLayout userInfo;

    @BindView(R.id.nav_user_icon)
    RoundImageView navUserIcon;
    @BindView(R.id.nav_user_name)
    TextView navUserNameTv;
    @BindView(R.id.nav_message_ll)
    LinearLayout navMessage;
    @BindView(R.id.nav_message_num)
    TextView messageCountTv;
    @BindView(R.id.nav_setting_ll)
    LinearLayout navSetting;
    @BindView(R.id.nav_date_ll)
    LinearLayout navDate;
    @BindView(R.id.nav_off_ll)
    LinearLayout navOff;

    private MainFragment mainFragment;
    private LearnFragment learnFragment;
    private LiveFragment liveFragment;
    private FindFragment findFragment;
    private FragmentManager mFragmentManager;
    // 消息广播
    private MyBroadcase myBroadcase;
    private static final String TAG = "MainActivity";
    public final static String MY_ACTION = "MainActivityFragmentChange";
    private VersionResponse versionModel;
    private UpdateManager mUpdateManager;
    private List<DefinitionEntity> definitionEntityList;
    private String currentHeadUrl = "";
    private static final String MTA_NAME = "MainActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setStatusBar(1002);
        mFragmentManager = getFragmentManager();
        // After a recreation the manager has brought back the pages it held; they are used again.
        mainFragment = (MainFragment) mFragmentManager.findFragmentByTag("MainFragment");
        learnFragment = (LearnFragment) mFragmentManager.findFragmentByTag("LearnFragment");
        liveFragment = (LiveFragment) mFragmentManager.findFragmentByTag("LiveFragment");
        findFragment = (FindFragment) mFragmentManager.findFragmentByTag("FindFragment");
        myBroadcase = new MyBroadcase();
        checkPermission();
    }

    @Override
    public void initData() {
        super.initData();
        getVersion();
        new Thread(new Runnable() {
            @Override
            public void run() {
                getDefinition();
            }
        }).start();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initDragLayout();
        showFragment(1);
        navUserIcon.setBorderThickness(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNavView();
        setBroadcase(true);
        StatService.trackBeginPage(this, MTA_NAME);
        navOff.setVisibility(ShareInfoUtils.getCanDownload(shareUtil) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("FromMsgAty", false)) {
            setMainActivityDragLayoutClose();
            toLiveFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setBroadcase(false);
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void setBroadcase(boolean flag) {
        if (flag) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(MY_ACTION);
            registerReceiver(myBroadcase, filter);
        } else {
            unregisterReceiver(myBroadcase);
        }

    }

    /**
     * 显示某一个页面
     *
     * @param num
     */
    private void showFragment(int num) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        setButton(num);
        switch (num) {
            case 1:
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    mainFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, mainFragment, "MainFragment");
                } else {
                    mainFragment.setShown(true);
                    transaction.show(mainFragment);
                }
                break;
            case 2:
                if (learnFragment == null) {
                    learnFragment = new LearnFragment();
                    learnFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, learnFragment, "LearnFragment");
                } else {
                    learnFragment.setShown(true);
                    transaction.show(learnFragment);
                }
                break;
            case 3:
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                    liveFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, liveFragment, "LiveFragment");
                } else {
                    liveFragment.setShown(true);
                    transaction.show(liveFragment);
                }
                break;
            case 4:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    findFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, findFragment, "FindFragment");
                } else {
                    findFragment.setShown(true);
                    transaction.show(findFragment);
                }
                break;

            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏页面
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mainFragment != null) {
            mainFragment.setShown(false);
            transaction.hide(mainFragment);
        }
        if (learnFragment != null) {
            learnFragment.setShown(false);
            transaction.hide(learnFragment);
        }
        if (liveFragment != null) {
            liveFragment.setShown(false);
            transaction.hide(liveFragment);
        }
        if (findFragment != null) {
            findFragment.setShown(false);
            transaction.hide(findFragment);
        }

    }

    private void initDragLayout() {
        //侧滑菜单初始化
        outRl.setDragLayout(MainActivityDragLayout);
        MainActivityDragLayout.setDrag(true);
        MainActivityDragLayout.setOnLayoutDragingListener(new DragLayout.OnLayoutDragingListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onDraging(float percent) {

            }
        });
    }

    @OnClick({R.id.activity_main_main_ll, R.id.activity_main_course_ll, R.id.activity_main_live_ll,
            R.id.activity_main_find_ll, R.id.nav_message_ll, R.id.nav_setting_ll, R.id.nav_date_ll,
            R.id.nav_off_ll, R.id.nav_user_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_main_ll:
                toMainFragment();
                break;
            case R.id.activity_main_course_ll:
                toCourseFragment();
                break;
            case R.id.activity_main_live_ll:
                toLiveFragment();
                break;
            case R.id.activity_main_find_ll:
                MainActivityDragLayout.setCurrentPage(3);
                showFragment(4);
                break;
            case R.id.nav_message_ll:
                toMessage();
                break;
            case R.id.nav_setting_ll:
                goSettingActivity();
                break;
            case R.id.nav_date_ll:
                toNavDate();
                break;
            case R.id.nav_off_ll:
                toDownLoad();
                break;
            case R.id.nav_user_info:
                toUserInfo();
                break;
            default:
                break;
        }
    }

    private void toUserInfo() {
        if (isTourist()) {
            //游客登录
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(UserInfoActivity.class);

        }
    }

    private void toMessage() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(MessageListActivity.class);
        }
    }

    private void toNavDate() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(ExamCalendarActivity.class);
        }
    }

    private void toDownLoad() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(DownloadActivity.class);
        }
    }

    /**
     * 跳转首页
     */
    private void toMainFragment() {
        MainActivityDragLayout.setCurrentPage(0);
        showFragment(1);

    }

    /**
     * 跳转课程
     */
    private void toCourseFragment() {
        MainActivityDragLayout.setCurrentPage(1);
        showFragment(2);
    }

    /**
     * 跳转直播
     */
    private void toLiveFragment() {
        if (isTourist()) {
            startNextActivity(TouristModeActivity.class);
        } else {
            MainActivityDragLayout.setCurrentPage(2);
            showFragment(3);
        }

    }

    /**
     * 跳转设置
     */
    private void goSettingActivity() {
        startNextActivity(SettingActivity.class);
    }

    /**
     * 判断是否为游客
     *
     * @return
     */
    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    /**
     * 设置底部按钮图片和字体
     *
     * @param num
     */
    private void setButton(int num) {
        switch (num) {
            case 1:
                mainImg.setImageResource(R.drawable.main_activity_home_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);
                mainTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));
                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;
            case 2:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_lan_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);
                courseTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));
                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));
                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;
            case 3:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_icon);
                liveTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));
                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;
            case 4:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);
                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));
                findImg.setImageResource(R.drawable.btn_faxian_blue);
                findTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                break;
            default:
                break;
        }
    }

    /**
     * 获取版本
     */
    private void getVersion() {
        GetVersionRequest model = new GetVersionRequest();
        model.setApplicationId("com.school.educationapp");
        setHttpParams(model);
        setHttpParamsHead("https://appapi.edu-service.example/api/System/GetAndroidVersion");
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.edu-service.example/api/System/GetAndroidVersion", httpParams, 1);
    }


    @Override
    public void requestJsonOnError(int requestCode) {

    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        switch (requestCode) {
            case 0:
                setDefinitionList(json);
                break;
            case 1:
                getPackageInfo(json);
                break;
            default:
                break;
        }
    }

    private void getPackageInfo(String json) {
        Log.i(TAG, "getPackageInfo: " + json);
        PackageManager manager = getPackageManager();
        versionModel = getTByJsonString(json, VersionResponse.class);
        if (ResultCode.checkCode(versionModel.getResultCode(), aty)) {
            if (versionModel.isMsg()) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = manager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    int version = packageInfo.versionCode;
                    if (Integer.valueOf(versionModel.getInfo().getVersion()) > version) {
                        checkIsAndroidO();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void installApk() {
        mUpdateManager = new UpdateManager(this, versionModel.getInfo().getPath(), this);
        mUpdateManager.checkUpdateInfo(versionModel.getInfo().getNote());
    }

    public static final int INSTALL_PACKAGES_REQUESTCODE = 11001;
    public static final int GET_UNKNOWN_APP_SOURCES = 11002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_UNKNOWN_APP_SOURCES:
                checkIsAndroidO();
                break;
        }
    }

    private void showNoticeDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.show();
        commonDialog.setDialogText("软件有新版本，更新需要打开未知来源权限，请去设置中找到"
                + getString(R.string.app_name) + "并开启权限");
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_cancel("残忍拒绝");
        commonDialog.setDialog_text("前去设置");

        commonDialog.getDialog_cancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                MainActivity.this.finish();
            }
        });
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            }
        });
    }

    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                //请求安装未知应用来源的权限
                showNoticeDialog();
            }
        } else {
            installApk();
        }
    }

    class MyBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }

    }

    public void openLeftMenu() {
        MainActivityDragLayout.open();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 监听back键 判断是否展开了侧滑窗口
    private void setMainActivityDragLayoutClose() {
        MainActivityDragLayout.close();
    }
    // 实现两次按钮退出
    private long exitTime = 0;
    private static final int EXITLONG = 2000;//返回延时时间
    private static final int RESET_EXITTIME = 10002;
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESET_EXITTIME: // 重置退出时间
                    exitTime = 0;
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivityDragLayout.getmStatus() == DragLayout.Status.Open) {
                setMainActivityDragLayoutClose();
            }else {
                setExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setExit() {
        if (System.currentTimeMillis() - exitTime > EXITLONG) {
            ToastorByShort(R.string.exit_toast);
            exitTime = System.currentTimeMillis();
            popupHandler.sendEmptyMessageDelayed(RESET_EXITTIME, EXITLONG);
        } else {
            KJActivityStack.create().appExit(aty);
        }
    }

    public void initNavView() {
        if (ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
            navUserNameTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
        } else {
            navUserNameTv.setText(ShareInfoUtils.getUserRealName(shareUtil));
        }
        String headUrl = ShareInfoUtils.getUserHeadImg(shareUtil);
        if (!currentHeadUrl.equals(headUrl)) {
            ImageLoader.getInstance().displayImage(headUrl, navUserIcon, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
            currentHeadUrl = ShareInfoUtils.getUserHeadImg(shareUtil);
        }
    }

    private void getIntentInfo(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                switch (bundle.getInt("Flag")) {
                    case 1://有新的公告消息
                        showFragment(2);
                        break;
                    case 2://设置NoReadMessageCount
                        setMessageCount(bundle.getInt("NoReadMessageCount"));
                        break;
                    case 3://未读数量+1
                        //如果原来就是99+了就不加了
                        if (!messageCountTv.getText().toString().equals("99+")) {
                            setMessageCount(messageCountTv.getVisibility() == View.VISIBLE ? (1 + Integer.parseInt(messageCountTv.getText().toString())) : 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void setMessageCount(int count) {
        if (count <= 0) {
            messageCountTv.setVisibility(View.GONE);
        } else {
            messageCountTv.setVisibility(View.VISIBLE);
            if (count < 100) {
                messageCountTv.setText(count + "");
            } else {
                messageCountTv.setText(getString(R.string.count));
            }
        }
    }

    private void getDefinition() {
        setHttpParamsHead("https://appapi.edu-service.example/api/System/GetVideoDefinition");
        webHttpconnection.getValue("https://appapi.edu-service.example/api/System/GetVideoDefinition", httpParams, 0);
    }

    private void setDefinitionList(String json) {
        DefinitionResponse response = getTByJsonString(json, DefinitionResponse.class);
        if (ResultCode.checkCode(response.getResultCode(), aty)) {
            if (response.isMsg()) {
                try {
                    definitionEntityList = response.getInfo().getDefinitionList();
                    ShareInfoUtils.saveDefinitionList(shareUtil, definitionEntityList);
                    ShareInfoUtils.saveDefinition(shareUtil, definitionEntityList.get(0));
                } catch (Exception e) {
                    Log.e("保存视频清晰度列表失败", e.toString());
                }
            }
        } else {
            ToastorByShort("获取视频清晰度列表失败！");
        }
    }
}
