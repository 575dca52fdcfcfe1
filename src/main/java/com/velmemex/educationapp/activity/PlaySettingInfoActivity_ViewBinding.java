/*
 * Connects PlaySettingInfoActivity to its layout. It fills cancelTv and linearLayout from the
 * source view and sends cancel-view clicks to the activity's onClick. unbind undoes all of this
 * and can run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class PlaySettingInfoActivity_ViewBinding<T extends PlaySettingInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the cancel view so that unbind can remove its click listener.
     */
    private View view2131297192;

    @UiThread
    public PlaySettingInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the source view has no view with this id. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.play_setting_cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.play_setting_cancel_tv, "field 'cancelTv'", TextView.class);
        view2131297192 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it forwards the view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_play_setting_lv, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelTv = null;
        target.linearLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        view2131297192.setOnClickListener(null);
        view2131297192 = null;

        this.target = null;
    }
}
