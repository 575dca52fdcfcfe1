/*
 * Finds MainActivity's views inside a source view by resource id, stores them in the activity's
 * fields, and sends clicks on nine of them to the activity's single onClick(View). The constructor
 * does every lookup and sets every listener up front. unbind() later reverses this: it nulls each
 * activity field and removes each listener. Each clickable view is also kept in a private field
 * here, because unbind() needs it to remove the listener even when the activity has no field for
 * that view. The constructor must run before unbind(), and unbind() works only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.DragLayout;
import com.velmemex.educationapp.view.MyRelativeLayout;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * T lets the same binding serve MainActivity or a subclass of it. target is non-null from
 * construction until unbind() and null afterwards, which is how a repeated unbind() is detected.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the nav_user_info view only so unbind() can detach its click listener; each private View
   * field below plays the same role for its own view.
   */
  private View view2131297156;

  private View view2131297151;

  private View view2131297150;

  private View view2131297153;

  private View view2131297154;

  private View view2131296444;

  private View view2131296433;

  private View view2131296440;

  private View view2131296436;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is missing from source, so
   * the layout must contain every id used here; the quoted text only labels the field or method in
   * that error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.MainActivityDragLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_draglayout, "field 'MainActivityDragLayout'", DragLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the field, the listener and the private reference all share one instance.
    view = Utils.findRequiredView(source, R.id.nav_user_info, "field 'userInfo' and method 'onClick'");
    target.userInfo = Utils.castView(view, R.id.nav_user_info, "field 'userInfo'", LinearLayout.class);
    view2131297156 = view;
    // After one debounced click, clicks on any debounced view are ignored until the main thread
    // runs a re-enable task that the first click posted. Every listener forwards to
    // target.onClick, which must tell views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_message_ll, "field 'navMessage' and method 'onClick'");
    target.navMessage = Utils.castView(view, R.id.nav_message_ll, "field 'navMessage'", LinearLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind() does nothing for it beyond nulling the
    // field.
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.nav_message_num, "field 'messageCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_date_ll, "field 'navDate' and method 'onClick'");
    target.navDate = Utils.castView(view, R.id.nav_date_ll, "field 'navDate'", LinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_off_ll, "field 'navOff' and method 'onClick'");
    target.navOff = Utils.castView(view, R.id.nav_off_ll, "field 'navOff'", LinearLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_setting_ll, "field 'navSetting' and method 'onClick'");
    target.navSetting = Utils.castView(view, R.id.nav_setting_ll, "field 'navSetting'", LinearLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outRl = Utils.findRequiredViewAsType(source, R.id.activity_main_out_rl, "field 'outRl'", MyRelativeLayout.class);
    target.navUserIcon = Utils.findRequiredViewAsType(source, R.id.nav_user_icon, "field 'navUserIcon'", RoundImageView.class);
    target.navUserNameTv = Utils.findRequiredViewAsType(source, R.id.nav_user_name, "field 'navUserNameTv'", TextView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.activity_main_main_img, "field 'mainImg'", ImageView.class);
    target.mainTv = Utils.findRequiredViewAsType(source, R.id.activity_main_main_tv, "field 'mainTv'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.activity_main_course_img, "field 'courseImg'", ImageView.class);
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.activity_main_course_tv, "field 'courseTv'", TextView.class);
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.activity_main_live_img, "field 'liveImg'", ImageView.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.activity_main_live_tv, "field 'liveTv'", TextView.class);
    target.findTv = Utils.findRequiredViewAsType(source, R.id.activity_main_find_tv, "field 'findTv'", TextView.class);
    target.findImg = Utils.findRequiredViewAsType(source, R.id.activity_main_find_img, "field 'findImg'", ImageView.class);
    // These four rows only need a click handler, so no activity field is set; the private field is
    // the only reference that lets unbind() detach them.
    view = Utils.findRequiredView(source, R.id.activity_main_main_ll, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_course_ll, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_live_ll, "method 'onClick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_find_ll, "method 'onClick'");
    view2131296436 = view;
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
    // Copied to a local so that the null check and all the clearing below use one reference.
    T target = this.target;
    // A second call fails here, before any listener field could be dereferenced while null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the activity from holding views of the bound tree after unbinding.
    target.MainActivityDragLayout = null;
    target.userInfo = null;
    target.navMessage = null;
    target.messageCountTv = null;
    target.navDate = null;
    target.navOff = null;
    target.navSetting = null;
    target.outRl = null;
    target.navUserIcon = null;
    target.navUserNameTv = null;
    target.mainImg = null;
    target.mainTv = null;
    target.courseImg = null;
    target.courseTv = null;
    target.liveImg = null;
    target.liveTv = null;
    target.findTv = null;
    target.findImg = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;

    // Cleared last; this is what makes the check above reject a repeated call.
    this.target = null;
  }
}
