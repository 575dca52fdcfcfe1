/*
 * Wires the settings screen's views into a SettingActivity. Each required view is found by id in
 * the given root, cast, and stored in the matching target field. Seven of them also get a
 * debounced click listener that calls target.onClick, and each of those seven views is kept in a
 * field here. unbind drops the target, nulls all eleven view fields and detaches all seven
 * listeners. Calling unbind twice throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.zcw.togglebutton.ToggleButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which makes it the flag for bindings already cleared.
   */
  protected T target;

  /**
   * Each of the seven view fields below holds one clickable view, kept only so that unbind can
   * remove its listener.
   */
  private View view2131296526;

  private View view2131296536;

  private View view2131296531;

  private View view2131296525;

  private View view2131296524;

  private View view2131296533;

  private View view2131296532;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing. The untyped view is then cast, so one instance serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.activity_setting_change_school, "field 'changeSchoolRl' and method 'onClick'");
    target.changeSchoolRl = Utils.castView(view, R.id.activity_setting_change_school, "field 'changeSchoolRl'", RelativeLayout.class);
    view2131296526 = view;
    // All seven listeners call the single onClick, which chooses an action by view id. Debouncing
    // suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.dividerLine = Utils.findRequiredView(source, R.id.activity_setting_change_school_divider, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.activity_setting_play_rl, "field 'playRl' and method 'onClick'");
    target.playRl = Utils.castView(view, R.id.activity_setting_play_rl, "field 'playRl'", RelativeLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggles get no click listener here. Their changes are handled by the listeners set in
    // SettingActivity.setToggleListener.
    target.offiineToggleBtn = Utils.findRequiredViewAsType(source, R.id.activity_setting_offiine_toggleBtn, "field 'offiineToggleBtn'", ToggleButton.class);
    target.messageToggleBtn = Utils.findRequiredViewAsType(source, R.id.activity_setting_message_toggleBtn, "field 'messageToggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_clear_rl, "field 'clearCacheRl' and method 'onClick'");
    target.clearCacheRl = Utils.castView(view, R.id.activity_setting_clear_rl, "field 'clearCacheRl'", RelativeLayout.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_change_password_rl, "field 'changePasswordRl' and method 'onClick'");
    target.changePasswordRl = Utils.castView(view, R.id.activity_setting_change_password_rl, "field 'changePasswordRl'", RelativeLayout.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_us_rl, "field 'aboutUsRl' and method 'onClick'");
    target.aboutUsRl = Utils.castView(view, R.id.activity_setting_about_us_rl, "field 'aboutUsRl'", RelativeLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_feedback_rl, "field 'feedbackRl' and method 'onClick'");
    target.feedbackRl = Utils.castView(view, R.id.activity_setting_feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_exit_btn, "field 'exitBtn' and method 'onClick'");
    target.exitBtn = Utils.castView(view, R.id.activity_setting_exit_btn, "field 'exitBtn'", Button.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_change_shool_name_tv, "field 'schoolNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeSchoolRl = null;
    target.dividerLine = null;
    target.playRl = null;
    target.offiineToggleBtn = null;
    target.messageToggleBtn = null;
    target.clearCacheRl = null;
    target.changePasswordRl = null;
    target.aboutUsRl = null;
    target.feedbackRl = null;
    target.exitBtn = null;
    target.schoolNameTv = null;

    // Each clickable view loses its listener and is then dropped, so the anonymous listeners no
    // longer keep the target reachable.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
