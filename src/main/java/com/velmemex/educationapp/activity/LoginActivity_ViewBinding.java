/*
 * Binds LoginActivity's five views from a source view tree into its fields and routes clicks on
 * all five to the activity's onClick. That covers both edit texts as well as the three buttons and
 * text link. The constructor looks up each view by id and remembers it in a private field. unbind
 * later nulls the bound fields, removes the listeners and drops the target. Call the constructor
 * first and unbind once, both on the UI thread.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null until unbind. A null value tells unbind that the bindings were already cleared.
   */
  protected T target;

  /**
   * These five View fields exist only so unbind can detach the click listeners from the phone,
   * password, login, visitor and forget views.
   */
  private View view2131296425;

  private View view2131296427;

  private View view2131297107;

  private View view2131297425;

  private View view2131297108;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an IllegalStateException naming the quoted
    // field. Every view here must therefore be in the layout.
    view = Utils.findRequiredView(source, R.id.activity_login_phone_edt, "field 'phoneEdt' and method 'onClick'");
    target.phoneEdt = Utils.castView(view, R.id.activity_login_phone_edt, "field 'phoneEdt'", EditText.class);
    view2131296425 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. All five views forward to the same onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_pwd_edt, "field 'pwdEdt' and method 'onClick'");
    target.pwdEdt = Utils.castView(view, R.id.activity_login_pwd_edt, "field 'pwdEdt'", EditText.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_btn, "field 'visitorBtn' and method 'onClick'");
    target.visitorBtn = Utils.castView(view, R.id.visitor_btn, "field 'visitorBtn'", Button.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.login_forget_tv, "field 'forgetTv'", TextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEdt = null;
    target.pwdEdt = null;
    target.loginBtn = null;
    target.visitorBtn = null;
    target.forgetTv = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;

    // Cleared last so that any later unbind call fails the guard above.
    this.target = null;
  }
}
