/*
 * Binds the activity's views from the given source view into its annotated fields; each required
 * lookup throws if a view is missing or has the wrong type. Four views get a debouncing click
 * listener that forwards to the activity's onClick, and they are kept in fields so unbind can
 * detach those listeners. unbind nulls the activity's view fields and its own references, and
 * throws on a second call because target is already null.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.HWebView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class HandoutsDetailsActivity_ViewBinding<T extends HandoutsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The grasp, video, exercise and reset click views are held only so unbind can remove their
   * listeners.
   */
  private View graspClickView;

  private View videoClickView;

  private View exerciseClickView;

  private View resetClickView;

  @UiThread
  public HandoutsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    View view;
    // One lookup serves both the field and the click binding; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_grasp, "field 'tvGrasp' and method 'onClick'");
    target.tvGrasp = Utils.castView(view, R.id.tv_grasp, "field 'tvGrasp'", TextView.class);
    graspClickView = view;
    // Each listener forwards to target.onClick, which uses the view id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercise, "field 'tvExercise' and method 'onClick'");
    target.tvExercise = Utils.castView(view, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    exerciseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", HWebView.class);
    target.webviewError = Utils.findRequiredViewAsType(source, R.id.webview_error, "field 'webviewError'", NoInfoView.class);
    // The reset view receives only a click binding; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.no_info_layout_reset_tv, "method 'onClick'");
    resetClickView = view;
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
    // A cleared target means unbind already ran, so a repeat call fails instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview = null;
    target.tvGrasp = null;
    target.tvVideo = null;
    target.tvExercise = null;
    target.llRoot = null;
    target.mWebView = null;
    target.webviewError = null;

    graspClickView.setOnClickListener(null);
    graspClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    exerciseClickView.setOnClickListener(null);
    exerciseClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;

    this.target = null;
  }
}
