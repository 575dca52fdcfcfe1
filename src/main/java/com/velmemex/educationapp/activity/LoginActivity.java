/*
 * Login screen. When the layout is set, it finishes any open MainActivity, moves focus from phone
 * to password once 11 characters are typed, hides the keyboard on any touch and stops every
 * unfinished download. The login button validates the input, shows a progress dialog and hands the
 * phone and password to LoginUtil. LoginUtil reports back through loginSucceed or loginError. On
 * success, goNextActivity opens SchoolActivity for a result when a school still has to be chosen,
 * and otherwise opens MainActivity and closes this screen. The visitor button skips login: it
 * stores a tourist name and flag, then opens ChooseIndustryActivity.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

public class LoginActivity extends BaseLoginActivity implements LoginInterface {

    public static final String TAG = "LoginActivity";
    /**
     * REQUEST_CODE starts SchoolActivity. Only a result equal to RESPONSE_CODE continues to
     * goNextActivity.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int RESPONSE_CODE = 1002;
    private static final String MTA_NAME = "LoginActivity";

    /**
     * Filled by ButterKnife.bind in setRootView.
     */
    @BindView(R.id.activity_login_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.activity_login_pwd_edt)
    EditText pwdEdt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.visitor_btn)
    Button visitorBtn;
    @BindView(R.id.login_forget_tv)
    TextView forgetTv;

    /**
     * Set by checkLoginInfo just before being passed to LoginUtil.toLogin.
     */
    private String phone;
    private String pwd;
    /**
     * Created on the first valid login attempt and reused after that.
     */
    private LoginUtil mLoginUtil;
    /**
     * Scratch list that stopAllDownLoad rebuilds on each call.
     */
    private List<DownloadInfo> downloadingInfos;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView. Until then the required views are not in the window
        // and the lookups would throw.
        ButterKnife.bind(this);
        //设置状态栏的颜色要在setContentView之后
        setStatusBar(1002);
        //如果MainActivity已存在,就把它关闭
        stopMainActivity();
        initEditText();
        //使各界面的键盘隐藏
        setTouchListener(this);
        //关闭下载
        stopAllDownLoad();
        checkPermission();
    }

    /**
     * 如果MainActivity已存在,就把它关闭
     */
    private void stopMainActivity() {
        // Ends any existing MainActivity when this screen opens. After a login, goNextActivity
        // then starts MainActivity anew.
        if (KJActivityStack.create().findActivity(MainActivity.class) != null) {
            KJActivityStack.create().findActivity(MainActivity.class).finish();
        }
    }

    private void stopAllDownLoad() {
        // Created on first use and cleared on every call, so entries from an earlier call never
        // pile up.
        if(downloadingInfos==null){
            downloadingInfos = new ArrayList<>();
        }
        downloadingInfos.clear();
        DownloadManager downloadManager = DownloadService.getDownloadManager(this);
        for (DownloadInfo downloadInfo : downloadManager.getDownloadInfoList()) {
            // Collects every download whose state is anything other than SUCCESS. add(0, ...)
            // reverses the manager's order: a list [A done, B running, C failed] becomes [C, B].
            if (downloadInfo.getState() != HttpHandler.State.SUCCESS) {
                downloadingInfos.add(0, downloadInfo);
            }
        }
        // With nothing unfinished, stopAllDownload is not called. A DbException is only printed,
        // so setting up the screen carries on.
        if (downloadingInfos.size() != 0) {
            try {
                downloadManager.stopAllDownload(downloadingInfos);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Runs on every resume, including a return from any screen started here, and also clears
        // JPush notifications and the saved alias.
        shareUtil.clearEditor();
        JPushInterface.clearAllNotifications(aty);
        SaveUserInfoUtils.getInstance(aty).setAlias("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 两个EditText的监听,实现输入完手机号后直接跳到密码输入框实现
     */
    private void initEditText() {
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves only when the text is exactly 11 characters long. Pasting 12
                // characters leaves focus on the phone field. The password cursor is made visible
                // on every change, whatever the length.
                if (s.length() == 11) {
                    pwdEdt.requestFocus();
                }
                pwdEdt.setCursorVisible(true);
            }
        });
    }

    @Override
    @OnClick({R.id.activity_login_phone_edt
            , R.id.activity_login_pwd_edt
            , R.id.login_btn
            , R.id.visitor_btn
            , R.id.login_forget_tv})
    public void onClick(View view) {
        // Both edit texts are click targets too, so a tap on one makes its cursor visible.
        switch (view.getId()) {
            case R.id.activity_login_phone_edt:
                phoneEdt.setCursorVisible(true);
                break;
            case R.id.activity_login_pwd_edt:
                pwdEdt.setCursorVisible(true);
                break;
            case R.id.login_btn:
                checkLogin();
                break;
            case R.id.visitor_btn:
                loginToursit();
                break;
            case R.id.login_forget_tv:
                startNextActivity(ForgetPwdActivity.class);
                break;
        }
    }

    /**
     * The tourist path skips validation and LoginUtil. It only saves a display name taken from a
     * string resource and the tourist flag.
     */
    private void loginToursit() {
        ShareInfoUtils.saveUserName(shareUtil, getString(R.string.touristmode_titlename));
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        startNextActivity(ChooseIndustryActivity.class);
    }

    /**
     * 检测登录信息
     */
    private void checkLogin() {
        // The progress dialog appears only after validation passes. Either loginSucceed or
        // loginError dismisses it.
        if (checkLoginInfo()) {
            showProDialog(getString(R.string.login_progress));
            if (mLoginUtil == null) {
                mLoginUtil = LoginUtil.getIntence(aty, shareUtil);
            }
            // The callback is set again on every attempt, before toLogin, so the result reaches
            // this activity.
            mLoginUtil.setLoginInterface(this);
            mLoginUtil.toLogin(phone, pwd);
        }

    }

    /**
     * 检查用户输入的合理性
     */
    private boolean checkLoginInfo() {
        // Both fields are read on every attempt. The checks run in order: empty phone, then phone
        // format, then empty password. The first failure shows its toast and returns false, so an
        // empty phone with any password shows only login_no_phone.
        phone = phoneEdt.getText().toString();
        pwd = pwdEdt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastorByShort(R.string.login_no_phone);
            return false;
        } else if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(R.string.phone_not_true);
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastorByShort(R.string.password_empty);
            return false;
        }
        return true;
    }

    /**
     * 隐藏键盘
     */
    private static void setTouchListener(final Activity context) {
        // Returning false lets the touch carry on to its normal handling. The keyboard is hidden
        // using the focused view's window token, or the content view's token when nothing has
        // focus.
        context.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (context.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(context.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * 判断所在院校,进行页面的跳转
     * 如果该用户有多个学校,且没有选择学校,就跳到选择学校的页面
     * 如果该用户只有一个学校,就直接跳到主页
     * 如果用户选择了机构,就直接跳到主页
     */
    private void goNextActivity() {
        //是否有多个院校,true为有,false为否
        boolean hasMoreSchool;
        // Three cases: several schools and none chosen opens SchoolActivity. One school, or a
        // chosen institution, opens MainActivity. An institution id of 0 counts as not chosen.
        hasMoreSchool = ShareInfoUtils.getHasMoreSchool(shareUtil);
        //是否已选择院校
        boolean isUserChoseSchool;
        isUserChoseSchool = ShareInfoUtils.getUserInstitutionId(shareUtil) != 0;
        //如果有多个学校，并且没有选择学校的时候
        if (hasMoreSchool && !isUserChoseSchool) {
            Intent intent = new Intent(aty, SchoolActivity.class);
            // This screen is not finished, so it stays open to receive SchoolActivity's result in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            //否则直接跳到主页
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 接收返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_CODE) {
            getResult(resultCode);
        }
    }

    /**
     * 判断并跳到下一页面
     */
    private void getResult(int resultCode) {
        // Any other result code, such as a cancel, leaves the user on this screen. On
        // RESPONSE_CODE the routing is checked again: if an institution id was saved, the user
        // goes to MainActivity; if not, SchoolActivity opens again.
        if (resultCode == RESPONSE_CODE) {
            goNextActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through the activity stack rather than returning to an earlier
        // screen. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KJActivityStack.create().appExit(aty);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSucceed() {
        dissmissProDialog();
        ToastorByShort(getString(R.string.login_success));
        goNextActivity();
    }

    @Override
    public void loginError(String errorMsg) {
        dissmissProDialog();
        ToastorByShort(errorMsg);
        Log.d(TAG, "loginError: " + errorMsg);
    }

}
