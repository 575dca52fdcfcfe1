/*
 * Assigns QuestionH5Activity's linearLayout from the question_h5_lineLayout view inside source,
 * and clears it again on unbind. findRequiredViewAsType throws when the id is absent or the view
 * is not a LinearLayout.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class QuestionH5Activity_ViewBinding<T extends QuestionH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.question_h5_lineLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;

    this.target = null;
  }
}
