/*
 * ButterKnife view binding for ChooseCourseListActivity. The constructor looks up listView in
 * source and assigns it to the target. findRequiredViewAsType throws if the id is missing or the
 * view has the wrong type. unbind clears the field and the target, so any later call to unbind
 * throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class ChooseCourseListActivity_ViewBinding<T extends ChooseCourseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.choose_course_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
