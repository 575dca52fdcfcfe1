/*
 * Inflates its layout into itself and keeps the message and button views. Each public setter picks
 * a message and a button text and passes them to show, which hides the button when the text id is
 * 0.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * Placeholder shown instead of a screen's content: a message and, for failures, a retry button
 * (id no_info_layout_reset_tv).
 */
public class NoInfoView extends LinearLayout {
    private final TextView infoTv;
    private final TextView resetTv;

    public NoInfoView(Context context) {
        this(context, null);
    }

    public NoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot set to true, the layout's views are added directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_no_info, this, true);
        infoTv = findViewById(R.id.view_no_info_tv);
        resetTv = findViewById(R.id.no_info_layout_reset_tv);
    }

    public void setNoInfo() {
        // The empty state offers no action, so 0 hides the button.
        show(R.string.view_no_info_empty, 0, null);
    }

    public void setNoInternet(OnClickListener retry) {
        show(R.string.view_no_info_no_net, R.string.view_no_info_reset, retry);
    }

    public void setError(OnClickListener retry) {
        show(R.string.view_no_info_error, R.string.view_no_info_reset, retry);
    }

    /** Tourist mode: the button (same id) runs the given action, going to the study tab. */
    public void setTourist(OnClickListener learn) {
        show(R.string.view_no_info_tourist, R.string.view_no_info_learn, learn);
    }

    private void show(int info, int button, OnClickListener listener) {
        infoTv.setText(info);
        // 0 is never a valid resource id, so it stands for no button. A listener is attached only
        // when the button is shown, and a hidden button keeps any earlier listener.
        if (button == 0) {
            resetTv.setVisibility(GONE);
        } else {
            resetTv.setText(button);
            resetTv.setOnClickListener(listener);
            resetTv.setVisibility(VISIBLE);
        }
    }
}
