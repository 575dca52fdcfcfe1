/*
 * Binds the three toggles, the definition row and its text view of a PlaySettingActivity to views
 * from the source hierarchy, and sends clicks on the definition row to onClick. The constructor
 * throws if a required view is absent or of the wrong type. unbind releases the fields, detaches
 * the click listener and nulls target, so a second call throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.zcw.togglebutton.ToggleButton;

public class PlaySettingActivity_ViewBinding<T extends PlaySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the definition row so unbind can remove its listener.
   */
  private View view2131297193;

  @UiThread
  public PlaySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobileNetToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_mobile_net_toggleBtn, "field 'mobileNetToggleBtn'", ToggleButton.class);
    target.autoPlayToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_auto_play_toggleBtn, "field 'autoPlayToggleBtn'", ToggleButton.class);
    target.jumpHeadToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_jump_head_toggleBtn, "field 'jumpHeadToggleBtn'", ToggleButton.class);
    // Found as a plain View first because it serves both as the definitionRl field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.play_setting_definition_rl, "field 'definitionRl' and method 'onClick'");
    target.definitionRl = Utils.castView(view, R.id.play_setting_definition_rl, "field 'definitionRl'", RelativeLayout.class);
    view2131297193 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // before passing them on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.definitionTv = Utils.findRequiredViewAsType(source, R.id.play_setting_definition_tv, "field 'definitionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileNetToggleBtn = null;
    target.autoPlayToggleBtn = null;
    target.jumpHeadToggleBtn = null;
    target.definitionRl = null;
    target.definitionTv = null;

    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
