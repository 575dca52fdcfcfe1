/*
 * Login outcome callback: loginSucceed with no data, or loginError with a message.
 */
package com.velmemex.educationapp.mInterface;

public interface LoginInterface {
    void loginSucceed();

    void loginError(String msg);
}
