/*
 * Called by LoginHelper with iLive login success, or with the SDK's module, error code and message
 * on failure.
 */
package com.velmemex.educationapp.presenters.viewinface;

public interface LoginView {
    void loginSucc();

    void loginFail(String module, int errCode, String errMsg);
}
