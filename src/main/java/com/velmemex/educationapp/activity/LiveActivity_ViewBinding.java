/*
 * Binds LiveActivity's views from a source view tree into the activity's fields. Clicks on six
 * views are routed to the activity's single onViewClicked method. The constructor looks up each
 * view by id and remembers every clickable view in a private field. unbind later nulls the bound
 * fields, detaches those six listeners and drops the target. Construction must come before unbind,
 * both on the UI thread, and unbind may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.ilivesdk.view.AVRootView;
import com.velmemex.educationapp.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect a repeated call.
   */
  protected T target;

  /**
   * These six View fields exist only so unbind can remove their click listeners. They cover the
   * full-screen, table, evaluation, course, share and back views.
   */
  private View view2131296415;

  private View view2131296472;

  private View view2131296455;

  private View view2131296453;

  private View view2131296419;

  private View view2131296414;

  @UiThread
  public LiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field
    // when the id is absent or the view's type differs. This holds even for views that take no
    // clicks.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_live_title_rl, "field 'titleRl'", RelativeLayout.class);
    target.avRootView = Utils.findRequiredViewAsType(source, R.id.activity_live_av_root_view, "field 'avRootView'", AVRootView.class);
    // Looked up untyped so the same View can be cast into fullImg, remembered for unbind and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.activity_live_full_img, "field 'fullImg' and method 'onViewClicked'");
    target.fullImg = Utils.castView(view, R.id.activity_live_full_img, "field 'fullImg'", ImageView.class);
    view2131296415 = view;
    // Every listener in this constructor forwards to onViewClicked, so that method must branch on
    // the clicked view's id. The debouncing listener ignores a click that arrives while an earlier
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avrootViewRl = Utils.findRequiredViewAsType(source, R.id.activity_live_avrootview_rl, "field 'avrootViewRl'", RelativeLayout.class);
    // These three views use ids from a different group than the rest, but they are looked up in
    // the same source tree and so must sit inside this activity's layout.
    view = Utils.findRequiredView(source, R.id.activity_message_table_tv, "field 'liveTableTv' and method 'onViewClicked'");
    target.liveTableTv = Utils.castView(view, R.id.activity_message_table_tv, "field 'liveTableTv'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_evaluation_tv, "field 'liveEvaluationTv' and method 'onViewClicked'");
    target.liveEvaluationTv = Utils.castView(view, R.id.activity_message_evaluation_tv, "field 'liveEvaluationTv'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_course_tv, "field 'liveCourseTv' and method 'onViewClicked'");
    target.liveCourseTv = Utils.castView(view, R.id.activity_message_course_tv, "field 'liveCourseTv'", TextView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveCursorImg = Utils.findRequiredViewAsType(source, R.id.activity_message_cursor_img, "field 'liveCursorImg'", ImageView.class);
    target.liveViewpager = Utils.findRequiredViewAsType(source, R.id.activity_message_viewpager, "field 'liveViewpager'", ViewPager.class);
    target.noLiveLl = Utils.findRequiredViewAsType(source, R.id.activity_live_no_video_LL, "field 'noLiveLl'", LinearLayout.class);
    target.activityLiveMsgLl = Utils.findRequiredViewAsType(source, R.id.activity_live_msg_ll, "field 'activityLiveMsgLl'", LinearLayout.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.activity_live_top_tip_img, "field 'tipImg'", ImageView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.live_tip_ll, "field 'tipLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.activity_live_tip_tv, "field 'tipTv'", TextView.class);
    target.tipTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_live_time_tip_tv, "field 'tipTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_live_share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.activity_live_share_img, "field 'shareImg'", ImageView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_live_loading_ll, "field 'loadingLl'", LinearLayout.class);
    // The back image gets a listener but no field, so the activity keeps no reference to it. The
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.activity_live_back_img, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views. Later activity code that uses these fields
    // will see null.
    target.titleRl = null;
    target.avRootView = null;
    target.fullImg = null;
    target.avrootViewRl = null;
    target.liveTableTv = null;
    target.liveEvaluationTv = null;
    target.liveCourseTv = null;
    target.liveCursorImg = null;
    target.liveViewpager = null;
    target.noLiveLl = null;
    target.activityLiveMsgLl = null;
    target.tipImg = null;
    target.tipLl = null;
    target.tipTv = null;
    target.tipTimeTv = null;
    target.shareImg = null;
    target.loadingLl = null;

    // The listeners capture target, so they are removed so that the views no longer hold the
    // activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    // Set to null last so that a later unbind call fails the guard above.
    this.target = null;
  }
}
