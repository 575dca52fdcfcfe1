/*
 * Wraps ILiveLoginManager's login and logout calls and forwards each SDK result to a view. Each
 * constructor sets only one of the two views, and the null checks silently drop results for the
 * other. So a helper built with a LoginView reports only login outcomes, and one built with a
 * LogoutView reports only logout outcomes. The Context argument is never stored.
 */
package com.velmemex.educationapp.presenters;

import android.content.Context;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.velmemex.educationapp.presenters.viewinface.LoginView;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;

/** Signs the user in to and out of Tencent iLive and reports to the view. */
public class LoginHelper {
    private LoginView loginView;
    private LogoutView logoutView;

    public LoginHelper(Context context, LoginView loginView) {
        this.loginView = loginView;
    }

    public LoginHelper(Context context, LogoutView logoutView) {
        this.logoutView = logoutView;
    }

    /**
     * userId and userSig are passed to the SDK unchanged; on failure loginFail receives the SDK's
     * module, code and message as they are.
     */
    public void standardLogin(String userId, String userSig) {
        ILiveLoginManager.getInstance().iLiveLogin(userId, userSig, new ILiveCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (loginView != null) {
                    loginView.loginSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (loginView != null) {
                    loginView.loginFail(module, errCode, errMsg);
                }
            }
        });
    }

    public void iLiveLogout() {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (logoutView != null) {
                    logoutView.logoutSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (logoutView != null) {
                    // Unlike loginFail, logoutFail receives none of the SDK's error details.
                    logoutView.logoutFail();
                }
            }
        });
    }
}
