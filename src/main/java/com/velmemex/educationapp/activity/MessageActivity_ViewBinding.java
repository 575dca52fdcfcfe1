/*
 * Binds MessageActivity's video view, tab labels, pager, back and share controls and other views
 * from a source view into the activity's fields. It also routes clicks on seven views to the
 * activity's btnClick(View). The constructor performs every lookup and listener setup, and each
 * clickable view is also kept in a private field. unbind() uses those fields to detach the
 * listeners after nulling the activity's fields, then clears target so that a second call throws.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.educationapp.R;

/**
 * target stays set from construction until unbind() and is the guard against unbinding twice.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener on ly_img_back; the other private View fields do
   * the same for their own views.
   */
  private View view2131297110;

  private View view2131296833;

  private View view2131297242;

  private View view2131296472;

  private View view2131296455;

  private View view2131296453;

  private View view2131297111;

  /**
   * UI-thread only. Every id below must exist in source, or the lookup throws with the quoted
   * label in its message.
   */
  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A TXCloudVideoView field is bound like any other view, with no listener attached.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.noVideoImg = Utils.findRequiredViewAsType(source, R.id.activity_message_no_video_img, "field 'noVideoImg'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up once and then cast, so the activity field and the listener reference hold the same
    // view.
    view = Utils.findRequiredView(source, R.id.ly_img_back, "field 'lyImgBack' and method 'btnClick'");
    target.lyImgBack = Utils.castView(view, R.id.ly_img_back, "field 'lyImgBack'", LinearLayout.class);
    view2131297110 = view;
    // All seven listeners call the same btnClick, so that method must branch on the clicked View
    // it receives. Debouncing ignores clicks on any debounced view until a re-enable task posted
    // by the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all, "field 'imgAll' and method 'btnClick'");
    target.imgAll = Utils.castView(view, R.id.img_all, "field 'imgAll'", ImageView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'btnClick'");
    target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_message_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.cursorImg = Utils.findRequiredViewAsType(source, R.id.activity_message_cursor_img, "field 'cursorImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_message_viewpager, "field 'viewPager'", ViewPager.class);
    // The field name talbeTv is used as written; renaming it in the activity would require
    // changing it here too.
    view = Utils.findRequiredView(source, R.id.activity_message_table_tv, "field 'talbeTv' and method 'btnClick'");
    target.talbeTv = Utils.castView(view, R.id.activity_message_table_tv, "field 'talbeTv'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_evaluation_tv, "field 'evaluationTv' and method 'btnClick'");
    target.evaluationTv = Utils.castView(view, R.id.activity_message_evaluation_tv, "field 'evaluationTv'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_course_tv, "field 'courseTv' and method 'btnClick'");
    target.courseTv = Utils.castView(view, R.id.activity_message_course_tv, "field 'courseTv'", TextView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_message_loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_message_title_rl, "field 'titleRl'", RelativeLayout.class);
    // The share control has no activity field, so the private field is the only reference unbind()
    // can use to detach it.
    view = Utils.findRequiredView(source, R.id.ly_img_share, "method 'btnClick'");
    view2131297111 = view;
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
    // One local reference is checked and then used for all the clearing.
    T target = this.target;
    // Rejects a repeated unbind() before any listener field, by then null, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to the bound views.
    target.videoView = null;
    target.noVideoImg = null;
    target.imgBack = null;
    target.lyImgBack = null;
    target.imgAll = null;
    target.rlShow = null;
    target.bottomLl = null;
    target.cursorImg = null;
    target.viewPager = null;
    target.talbeTv = null;
    target.evaluationTv = null;
    target.courseTv = null;
    target.loadingLl = null;
    target.titleRl = null;

    // Removes each listener, since every listener captures target and would otherwise keep the
    // activity reachable through its view.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;

    // Cleared last; a later call then fails the check above.
    this.target = null;
  }
}
