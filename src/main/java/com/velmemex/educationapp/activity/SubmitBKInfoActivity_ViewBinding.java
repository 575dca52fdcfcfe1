/*
 * Finds SubmitBKInfoActivity's six view fields in the given root view and wires the submit button
 * to its onClick through a debouncing listener, which ignores rapid repeat clicks. Each lookup
 * fails when a view is missing or has the wrong type. unbind clears every field and the listener,
 * and throws if the bindings were already cleared.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

/**
 * SubmitBKInfoActivity_ViewBinding
 */
public class SubmitBKInfoActivity_ViewBinding<T extends SubmitBKInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the click listener it attached.
     */
    private View submitView;

    @UiThread
    public SubmitBKInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.subPhone = Utils.findRequiredViewAsType(source, R.id.submit_info_cellphone, "field 'subPhone'", EditText.class);
        target.subInterest = Utils.findRequiredViewAsType(source, R.id.submit_info_interest, "field 'subInterest'", EditText.class);
        View view;
        // Found as a plain View first so the same reference serves the field cast, the listener
        // and unbind.
        view = Utils.findRequiredView(source, R.id.submint_activity_submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submint_activity_submit_btn, "field 'submitBtn'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.subName = Utils.findRequiredViewAsType(source, R.id.submit_info_name, "field 'subName'", EditText.class);
        target.interestCount = Utils.findRequiredViewAsType(source, R.id.interest_count, "field 'interestCount'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.subPhone = null;
        target.subInterest = null;
        target.submitBtn = null;
        target.subName = null;
        target.interestCount = null;

        // The listener is removed so the button no longer refers back to the activity after
        // unbinding.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
