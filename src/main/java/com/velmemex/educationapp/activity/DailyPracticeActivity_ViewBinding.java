/*
 * Fills DailyPracticeActivity's swipe layout and empty-state view by id from the inflated layout,
 * and unbind clears both again. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class DailyPracticeActivity_ViewBinding<T extends DailyPracticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailyPracticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_daily_practice_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_daily_practice_noinfoview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySwipeRefreshLayout = null;
    target.noInfoView = null;

    this.target = null;
  }
}
