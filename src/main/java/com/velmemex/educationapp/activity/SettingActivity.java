/*
 * Settings screen. It shows the current institution name and two switches kept in shared
 * preferences, one for Wi-Fi-only download and one for push messages. It also has rows that open
 * other screens, clear a cache directory or log out. The view fields are bound in setRootView.
 * initData builds the storage permission list that both cache measuring and cache clearing rely
 * on. Changes to the push switch pass through mHandler with a 200 ms delay, and mHandler saves the
 * preference and resumes or stops the push service. In tourist mode, users are sent to
 * TouristModeActivity instead of the school, feedback or password screens.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.BuildConfig;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.permission.PermissionUtil;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yuwei.com.cn.utils.CommonDialog;
import org.yuwei.com.cn.utils.FileUtil;

public class SettingActivity extends BaseYActivity {

    private static final String TAG = "SettingActivity";
    /**
     * Page name passed to StatService in onResume and onPause. The same value pairs the begin and
     * end calls.
     */
    private static final String MTA_NAME = "SettingActivity";
    @BindView(R.id.activity_setting_change_school)
    RelativeLayout changeSchoolRl;
    @BindView(R.id.activity_setting_change_school_divider)
    View dividerLine;
    @BindView(R.id.activity_setting_play_rl)
    RelativeLayout playRl;
    @BindView(R.id.activity_setting_offiine_toggleBtn)
    ToggleButton offiineToggleBtn;
    @BindView(R.id.activity_setting_message_toggleBtn)
    ToggleButton messageToggleBtn;
    @BindView(R.id.activity_setting_clear_rl)
    RelativeLayout clearCacheRl;
    @BindView(R.id.activity_setting_change_password_rl)
    RelativeLayout changePasswordRl;
    @BindView(R.id.activity_setting_about_us_rl)
    RelativeLayout aboutUsRl;
    @BindView(R.id.activity_setting_feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.activity_setting_exit_btn)
    Button exitBtn;
    @BindView(R.id.activity_setting_change_shool_name_tv)
    TextView schoolNameTv;

    /**
     * Readable size of the cache directory. getFileSize writes it only when the cache path is an
     * existing directory.
     */
    private String fileLength;
    /**
     * The cache directory. getFileSize sets it on every call whether or not the directory exists,
     * and the clear-cache confirm deletes it.
     */
    private File file;
    private String filePath;

    /**
     * 存储权限列表
     */
    private ArrayList<String> permissionList;

    /**
     * Applies push changes after the switch's delay: 10011 saves push as enabled and resumes the
     * push service, and 10012 saves it as disabled and stops the service. Because the Handler is
     * created with the activity, its messages run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10011:
                    ShareInfoUtils.saveJPush(shareUtil, true);
                    JPushInterface.resumePush(getApplicationContext());
                    break;
                case 10012:
                    ShareInfoUtils.saveJPush(shareUtil, false);
                    JPushInterface.stopPush(getApplicationContext());
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView because the views are looked up in the content just
        // set. Until then every @BindView field is null.
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        // clearCacheDialog checks this same list again, so it must be built here before any
        // clear-cache click.
        permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When the check returns true, the size is measured now. Otherwise
        // onRequestPermissionsResult measures it for request code 20001 once write access is
        // granted.
        if (PermissionUtil.checkPermission(aty, permissionList, 20001)) {
            getFileSize();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Saved states are restored before the listeners are attached, so restoring them cannot
        // fire a toast or rewrite the preferences.
        setToggleButton();
        setToggleListener();
        if(BuildConfig.IsCustomized&&!"com.school.educationapp".equals("com.huaxin.educationapp")){
            changeSchoolRl.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // The name is read again on every resume, so a school chosen on another screen shows when
        // the user comes back.
        setSchoolName();
    }

    private void setSchoolName(){
        schoolNameTv.setText(ShareInfoUtils.getUserInstitutionName(shareUtil));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 设置Toggle的状态
     */
    private void setToggleButton() {
        if (ShareInfoUtils.getWIFIDown(shareUtil)) {
            offiineToggleBtn.setToggleOn();
        } else {
            offiineToggleBtn.setToggleOff();
        }
        if (ShareInfoUtils.getJPush(shareUtil)) {
            messageToggleBtn.setToggleOn();
        } else {
            messageToggleBtn.setToggleOff();
        }
    }


    private void setToggleListener() {
        offiineToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_wifi_download_tip);
                    // The Wi-Fi preference is saved at once, while push changes go through
                    // mHandler.
                    ShareInfoUtils.saveWIFIDown(shareUtil, true);
                } else {
                    ToastorByShort(R.string.close_wifi_download_tip);
                    ShareInfoUtils.saveWIFIDown(shareUtil, false);
                }
            }
        });

        messageToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_push_message);
                    // The preference is not written here. If the switch is flipped twice within
                    // 200 ms, both messages are queued in order and the later one decides the
                    // final state.
                    mHandler.sendEmptyMessageDelayed(10011, 200);
                } else {
                    ToastorByShort(R.string.close_push_message);
                    mHandler.sendEmptyMessageDelayed(10012, 200);
                }
            }
        });
    }

    /**
     * 获取文件大小
     */
    private void getFileSize() {
        // The File is created even if the directory is missing, so file is never null after this
        // call.
        filePath = Environment.getExternalStoragePublicDirectory("KJLibrary/cache").getAbsolutePath();
        file = new File(filePath);
        // A missing path or a plain file leaves fileLength unchanged.
        if (file.isDirectory()) {
            fileLength = FileUtil.getDirSizeStr(file);
        }
    }

    /**
     * 注销弹窗
     */
    private void showAleDialog() {
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.submit_logout));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(R.string.submit);
        commonDialog.setcancelDialog_text(R.string.cancel);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback speed resets to 1.0 before the logout request, whichever way that
                // request ends.
                ShareInfoUtils.savePlaySpeed(shareUtil, 1.0F);
                new LoginHelper(aty, new LogoutView() {
                    @Override
                    public void logoutSucc() {
                        Log.i(TAG, "logoutSucc: Main");
                        startNextActivity(LoginActivity.class, true);
                        commonDialog.dismiss();
                    }

                    @Override
                    public void logoutFail() {
                        // Failure takes the same path as success: the login screen opens and the
                        // dialog closes.
                        startNextActivity(LoginActivity.class, true);
                        commonDialog.dismiss();
                    }
                }).iLiveLogout();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    @OnClick({R.id.activity_setting_change_school, R.id.activity_setting_play_rl, R.id.activity_setting_clear_rl, R.id.activity_setting_change_password_rl, R.id.activity_setting_about_us_rl, R.id.activity_setting_feedback_rl, R.id.activity_setting_exit_btn})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.activity_setting_change_school:
                // Tourist users are sent to TouristModeActivity. feedBackJump and changePassword
                // make the same check.
                if(ShareInfoUtils.getIsTourist(shareUtil)){
                    startNextActivity(TouristModeActivity.class);
                }else {
                    startNextActivity(SchoolActivity.class);
                }
                break;
            case R.id.activity_setting_exit_btn:
                showAleDialog();
                break;
            case R.id.activity_setting_about_us_rl:
                startNextActivity(AboutUsActivity.class);
                break;
            case R.id.activity_setting_play_rl:
                startNextActivity(PlaySettingActivity.class);
                break;
            case R.id.activity_setting_feedback_rl:
                feedBackJump();
                break;
            case R.id.activity_setting_clear_rl:
                clearCacheDialog();
                break;
            case R.id.activity_setting_change_password_rl:
                changePassword();
                break;
        }
    }


    private void feedBackJump(){
        if(ShareInfoUtils.getIsTourist(shareUtil)){
            startNextActivity(TouristModeActivity.class);
        }else {
            startNextActivity(FeedBackActivity.class);
        }
    }


    private void changePassword(){
        if(ShareInfoUtils.getIsTourist(shareUtil)){
            startNextActivity(TouristModeActivity.class);
        }else {
            startNextActivity(ChangePasswordActivity.class);
        }
    }

    /**
     * 清空缓存提示
     */
    private void clearCacheDialog() {
        // Without storage access nothing can be deleted: ask for it again instead.
        if (!PermissionUtil.checkPermission(aty, permissionList, 20001)) {
            return;
        }
        // file is still null here when storage access was missing during initData. Since the check
        // above has now passed, the cache is measured now.
        if (file == null) {
            getFileSize();
        }
        final CommonDialog dialog = new CommonDialog(aty);
        dialog.show();
        dialog.setCancel(true, getString(R.string.clear_cache));
        dialog.goneProgress();
        dialog.setDialog_text(R.string.submit);
        dialog.setcancelDialog_text(R.string.cancel);
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showProDialog(getString(R.string.clear_cache_wait));
                // The delete runs on the UI thread before the delayed runnable is posted.
                FileUtil.delete(file);
                // The progress dialog stays up for 800 ms after the delete returns, and then the
                // success toast is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dissmissProDialog();
                        ToastorByShort(R.string.clear_cache_succeed);
                    }
                }, 800);
            }
        });
        dialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 20001 is handled, which is the storage request made by initData and
        // clearCacheDialog.
        if (requestCode == 20001) {
            List<String> permissionsList = Arrays.asList(permissions);
            for (String permissionName : permissionsList) {
                if (permissionName.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    boolean readGranted = grantResults[permissionsList.indexOf(permissionName)]
                            == PackageManager.PERMISSION_GRANTED;

                }
                if (permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // indexOf finds the grant result at the same position as the permission name.
                    // The cache is measured once write access is granted.
                    if (grantResults[permissionsList.indexOf(permissionName)]
                            == PackageManager.PERMISSION_GRANTED) {
                        getFileSize();
                    }

                }
            }
            Log.d(TAG, "onRequestPermissionsResult: " + permissions.toString());
        }
    }
}
