/*
 * Inflates its layout as a full-screen, focusable popup, and showPhotoWindow centres it on parent.
 * The sign button only reports the click. The caller does the sign-in and calls signSuccess when
 * it succeeds, which disables the button so it cannot be pressed again.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * Daily sign-in popup over parent: the sign button calls SignListener.onSign; signSuccess shows
 * the signed state.
 */
public class ShowSignPop extends PopupWindow {
    private final View parent;
    private final TextView signTv;
    private final TextView infoTv;
    private SignListener signListener;

    public interface SignListener {
        void onSign();
    }

    public ShowSignPop(Context context, View parent) {
        super(LayoutInflater.from(context).inflate(R.layout.view_sign_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.parent = parent;
        View view = getContentView();
        signTv = view.findViewById(R.id.view_sign_pop_sign_tv);
        infoTv = view.findViewById(R.id.view_sign_pop_info_tv);
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows over the
        // screen.
        setBackgroundDrawable(new ColorDrawable(0));
        signTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setSignListener has been called does nothing.
                if (signListener != null) {
                    signListener.onSign();
                }
            }
        });
        // Close only dismisses the popup and does not notify the listener.
        view.findViewById(R.id.view_sign_pop_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSignListener(SignListener signListener) {
        this.signListener = signListener;
    }

    public void showPhotoWindow() {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void signSuccess() {
        // The popup is not dismissed; it stays open showing the done text until it is closed.
        signTv.setText(R.string.view_sign_done);
        signTv.setEnabled(false);
        infoTv.setText(R.string.view_sign_done_info);
    }
}
