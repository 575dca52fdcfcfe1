/*
 * Binds LiveFragment's four views from the inflated layout and clears them again. The constructor
 * looks up each id with findRequiredViewAsType, which throws if the view is missing or has the
 * wrong type. unbind nulls the same four fields and then the target.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_live_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.liveRB = Utils.findRequiredViewAsType(source, R.id.fragment_live_rb1, "field 'liveRB'", RadioButton.class);
    target.backLiveRB = Utils.findRequiredViewAsType(source, R.id.fragment_live_rb2, "field 'backLiveRB'", RadioButton.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.fragment_live_titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.liveRB = null;
    target.backLiveRB = null;
    target.mTitleView = null;

    this.target = null;
  }
}
