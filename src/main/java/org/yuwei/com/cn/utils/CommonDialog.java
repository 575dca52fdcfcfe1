/*
 * Builds a title-less dialog from a fixed layout and offers setters for the message, button texts,
 * cancel visibility and button listeners. Each listener setter replaces the dismissing listener,
 * so a caller's listener must dismiss the dialog itself if the dialog should close.
 */
package org.yuwei.com.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/** Title, message, progress bar, OK and cancel; both buttons dismiss until a listener is set. */
public class CommonDialog extends Dialog {
    private final TextView messageTv;
    private final View progress;
    private final Button okBtn;
    private final Button cancelBtn;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        messageTv = findViewById(R.id.common_dialog_message_tv);
        progress = findViewById(R.id.common_dialog_progress);
        okBtn = findViewById(R.id.common_dialog_ok_btn);
        cancelBtn = findViewById(R.id.common_dialog_cancel_btn);
        // These defaults are replaced by setBtnOnClick and setCancelBtnOnClick, not added to.
        okBtn.setOnClickListener(v -> dismiss());
        cancelBtn.setOnClickListener(v -> dismiss());
    }

    public void setDialogText(String message) {
        messageTv.setText(message);
    }

    /** Shows or hides the cancel button and sets the message. */
    public void setCancel(boolean showCancel, String message) {
        cancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        messageTv.setText(message);
    }

    /**
     * Hides the progress bar; nothing here shows it again.
     */
    public void goneProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this sets the OK button's text.
     */
    public void setDialog_text(String text) {
        okBtn.setText(text);
    }

    public void setDialog_text(int resId) {
        okBtn.setText(resId);
    }

    /**
     * Both overloads, and setDialog_cancel, set the cancel button's text.
     */
    public void setcancelDialog_text(String text) {
        cancelBtn.setText(text);
    }

    public void setcancelDialog_text(int resId) {
        cancelBtn.setText(resId);
    }

    public void setDialog_cancel(String text) {
        cancelBtn.setText(text);
    }

    /**
     * Returns the cancel button itself, e.g. to change its look or visibility.
     */
    public View getDialog_cancel() {
        return cancelBtn;
    }

    public void setBtnOnClick(View.OnClickListener listener) {
        okBtn.setOnClickListener(listener);
    }

    public void setCancelBtnOnClick(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }
}
