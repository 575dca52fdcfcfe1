/*
 * Fills StatisticsActivity's three view fields from the given root view and sends debounced submit
 * button clicks to its btnClick. The required-view lookups fail when a view is missing or has the
 * wrong type. unbind nulls those fields, removes the click listener and may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

/**
 * StatisticsActivity_ViewBinding
 */
public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set on the button.
     */
    private View submitView;

    @UiThread
    public StatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_answer_sheet_textname_tv, "field 'nameTv'", TextView.class);
        target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_answer_sheet_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
        View view;
        // The button is first found as a plain View so the same reference serves the field cast,
        // the listener and unbind.
        view = Utils.findRequiredView(source, R.id.activity_answer_sheet_submit_btn, "field 'submitBtn' and method 'btnClick'");
        target.submitBtn = Utils.castView(view, R.id.activity_answer_sheet_submit_btn, "field 'submitBtn'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameTv = null;
        target.mySwipeRefreshLayout = null;
        target.submitBtn = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
