/*
 * Called by LoginHelper on iLive logout success or failure; failure carries no details.
 */
package com.velmemex.educationapp.presenters.viewinface;

public interface LogoutView {
    void logoutSucc();

    void logoutFail();
}
