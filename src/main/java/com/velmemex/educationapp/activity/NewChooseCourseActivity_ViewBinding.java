/*
 * Wires a NewChooseCourseActivity's recyclerView and relativeLayout fields to views found in the
 * source hierarchy, sends clicks on the layout to btnClick, and undoes all of it in unbind. The
 * constructor must run before the fields are used, and unbind works only once: a second call finds
 * target already null and throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class NewChooseCourseActivity_ViewBinding<T extends NewChooseCourseActivity> implements Unbinder {
  protected T target;

  private View view2131296605;

  @UiThread
  public NewChooseCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_course_new_srl, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_course_new_rl, "field 'relativeLayout' and method 'btnClick'");
    target.relativeLayout = Utils.castView(view, R.id.choose_course_new_rl, "field 'relativeLayout'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from the same view it was set on.
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.relativeLayout = null;

    view2131296605.setOnClickListener(null);
    view2131296605 = null;

    this.target = null;
  }
}
