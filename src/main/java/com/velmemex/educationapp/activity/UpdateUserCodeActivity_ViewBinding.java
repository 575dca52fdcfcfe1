/*
 * Fills UpdateUserCodeActivity's title view and input field from the inflated view tree by id and
 * sets no click listeners. unbind nulls both fields again. The constructor throws if either view
 * is missing or of the wrong class, and a second unbind throws because target is already null.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class UpdateUserCodeActivity_ViewBinding<T extends UpdateUserCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateUserCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.update_user_code_title_view, "field 'titleView'", TitleView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.update_user_code_edt, "field 'codeEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.codeEdt = null;

    this.target = null;
  }
}
