package com.velmemex.educationapp.utils;

import android.view.View;

import com.velmemex.educationapp.view.NoInfoView;

public class NoInfoUtil {
    /**
     * State 4 shows the content; the others hide it and show noInfoView as: 1 empty, 2 no network
     * (retry), 3 error (retry), 5 tourist (the listener's action), 6 nothing to show.
     */
    public static void setNoInfoViewShow(View content, NoInfoView noInfoView, int state, View.OnClickListener listener) {
        content.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        noInfoView.setVisibility(state == 4 ? View.GONE : View.VISIBLE);
        if (state == 2) {
            noInfoView.setNoInternet(listener);
        } else if (state == 3) {
            noInfoView.setError(listener);
        } else if (state == 5) {
            noInfoView.setTourist(listener);
        } else if (state != 4) {
            noInfoView.setNoInfo();
        }
    }
}
