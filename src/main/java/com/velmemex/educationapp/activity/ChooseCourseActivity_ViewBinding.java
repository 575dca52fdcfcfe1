/*
 * Binds the two views of the course-choosing screen into the target activity's fields when it is
 * constructed, and clears them again in unbind. It is meant to be created and used on the UI
 * thread.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.TitleView;

public class ChooseCourseActivity_ViewBinding<T extends ChooseCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_choose_course_titleview, "field 'titleView'", TitleView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_choose_course_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.mySwipeRefreshLayout = null;

    this.target = null;
  }
}
