/*
 * Connects a ChangePasswordActivity to its three password fields and its submit view by id. Only
 * the submit view gets a debouncing click listener forwarding to onClick. unbind may run once; it
 * nulls all four fields and detaches that listener.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can clear the listener on the submit view.
   */
  private View view2131296590;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.originPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_origin_password_edt, "field 'originPwdEdt'", EditText.class);
    target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_edt, "field 'newPwdEdt'", EditText.class);
    target.submitPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_submit_password_edt, "field 'submitPwdEdt'", EditText.class);
    // Looked up as a plain View first because the same reference receives the listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.change_password_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.change_password_submit_tv, "field 'submitTv'", TextView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.originPwdEdt = null;
    target.newPwdEdt = null;
    target.submitPwdEdt = null;
    target.submitTv = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;

    this.target = null;
  }
}
