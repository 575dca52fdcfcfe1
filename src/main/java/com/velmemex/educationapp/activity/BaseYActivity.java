/*
 * Adds automatic re-login to the signed-in screens. A broadcast receiver is registered in onResume
 * and removed in onPause, so only the screen in front reacts to the "ToLoginIn" action. login
 * shows the progress dialog and calls LoginUtil.toLogin with the phone and password kept in
 * shareUtil. Both result callbacks clear loggingIn and close the dialog before passing the result
 * on to the subclass's loginInterface.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * Base of the signed-in screens. While resumed it listens for "ToLoginIn" (BaseYactivityFlag
 * 10001, sent when the token has expired) and logs in again with the saved phone and password,
 * once for the answers that expire together; the outcome goes to loginInterface.
 */
public class BaseYActivity extends BaseLoginActivity {
    /**
     * Set by subclasses that need to act after a re-login. When it is null, a success does nothing
     * and an error only shows a toast.
     */
    protected LoginInterface loginInterface;
    /**
     * True from login() until either callback runs. Broadcasts that arrive in that window are
     * dropped, so overlapping logins are not started.
     */
    private boolean loggingIn;
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and does not match TOKEN_INVALID, so the broadcast is
            // ignored.
            if (intent.getIntExtra("BaseYactivityFlag", 0) == ResultCode.TOKEN_INVALID && !loggingIn) {
                login();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(loginReceiver, new IntentFilter("ToLoginIn"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(loginReceiver);
        super.onPause();
    }

    public void login() {
        loggingIn = true;
        showProDialog(getString(R.string.login_progress));
        // A new LoginInterface is set on each call, so only the latest login's callbacks reach
        // this screen.
        LoginUtil loginUtil = LoginUtil.getIntence(aty, shareUtil);
        loginUtil.setLoginInterface(new LoginInterface() {
            @Override
            public void loginSucceed() {
                loggingIn = false;
                dissmissProDialog();
                if (loginInterface != null) {
                    loginInterface.loginSucceed();
                }
            }

            @Override
            public void loginError(String msg) {
                loggingIn = false;
                dissmissProDialog();
                if (loginInterface != null) {
                    loginInterface.loginError(msg);
                } else {
                    ToastorByShort(msg);
                }
            }
        });
        loginUtil.toLogin(ShareInfoUtils.getUserPhone(shareUtil), ShareInfoUtils.getUserPassword(shareUtil));
    }
}
