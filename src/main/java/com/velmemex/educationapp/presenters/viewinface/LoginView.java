package com.velmemex.educationapp.presenters.viewinface;

public interface LoginView {
    void loginSucc();

    void loginFail(String errMsg, int moduleCode, String errorCode);
}
