/*
 * Binds the views of a learning screen into the fragment's fields and routes eight of them to the
 * fragment's single btnClick handler, then undoes all of it in unbind. The constructor finds each
 * view by resource id under the given root, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps a private reference so unbind can detach the
 * listener. Exactly one unbind call is expected after construction; a second one throws, because
 * unbind clears target at its end.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MyTabLayout;
import com.velmemex.educationapp.view.TitleView;

public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null as its marker that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * This and the other seven ClickView fields are held only so unbind can remove the listeners,
   * independent of the fragment's own fields, which unbind nulls first.
   */
  private View startBtnClickView;

  private View wareTvClickView;

  private View topWareTvClickView;

  private View handoutsTvClickView;

  private View topHandoutsTvClickView;

  private View practiceTvClickView;

  private View topPracticeTvClickView;

  private View changeCourseRlClickView;

  /**
   * Touches views and sets listeners, so it must run on the main thread.
   */
  @UiThread
  public LearnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same found view can be both cast
    // into a typed field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_titleview, "field 'titleView'", TitleView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.fragment_learn_top_rl, "field 'topRl'", RelativeLayout.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.tab_change_course, "field 'topTab'", MyTabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_scrollview, "field 'scrollView'", MainObservableScrollView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_table_gv, "field 'gridView'", GridView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.fragment_learn_person_count_tv, "field 'countTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fragment_learn_time_tv, "field 'timeTv'", TextView.class);
    // For clickable views the lookup and the cast are split, because the uncast View is also
    // needed for the listener and the ClickView field; the message names both the field and
    // btnClick so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.fragment_learn_start_btn, "field 'startBtn' and method 'btnClick'");
    target.startBtn = Utils.castView(view, R.id.fragment_learn_start_btn, "field 'startBtn'", Button.class);
    startBtnClickView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables them, so a fast double tap calls btnClick once; every listener here calls
    // the same btnClick, which must tell sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    // Views with no handler are stored uncast and get no listener, so unbind only nulls them.
    target.wareView = Utils.findRequiredView(source, R.id.fragment_learn_ware_view, "field 'wareView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_ware_tv, "field 'wareTv' and method 'btnClick'");
    target.wareTv = Utils.castView(view, R.id.fragment_learn_ware_tv, "field 'wareTv'", TextView.class);
    wareTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_learn_ware_top_tv, "field 'topWareTv' and method 'btnClick'");
    target.topWareTv = Utils.castView(view, R.id.fragment_learn_ware_top_tv, "field 'topWareTv'", TextView.class);
    topWareTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.topWareView = Utils.findRequiredView(source, R.id.fragment_learn_ware_top_view, "field 'topWareView'");
    target.handoutsView = Utils.findRequiredView(source, R.id.fragment_learn_handouts_view, "field 'handoutsView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_handouts_tv, "field 'handoutsTv' and method 'btnClick'");
    target.handoutsTv = Utils.castView(view, R.id.fragment_learn_handouts_tv, "field 'handoutsTv'", TextView.class);
    handoutsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_learn_handouts_top_tv, "field 'topHandoutsTv' and method 'btnClick'");
    target.topHandoutsTv = Utils.castView(view, R.id.fragment_learn_handouts_top_tv, "field 'topHandoutsTv'", TextView.class);
    topHandoutsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.topHandoutsView = Utils.findRequiredView(source, R.id.fragment_learn_handouts_top_view, "field 'topHandoutsView'");
    target.practiceView = Utils.findRequiredView(source, R.id.fragment_learn_practice_view, "field 'practiceView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_practice_tv, "field 'practiceTv' and method 'btnClick'");
    target.practiceTv = Utils.castView(view, R.id.fragment_learn_practice_tv, "field 'practiceTv'", TextView.class);
    practiceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_learn_practice_top_tv, "field 'topPracticeTv' and method 'btnClick'");
    target.topPracticeTv = Utils.castView(view, R.id.fragment_learn_practice_top_tv, "field 'topPracticeTv'", TextView.class);
    topPracticeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.topPracticeView = Utils.findRequiredView(source, R.id.fragment_learn_practice_top_view, "field 'topPracticeView'");
    // The whole RelativeLayout row is the click target here, not a text view inside it.
    view = Utils.findRequiredView(source, R.id.fragment_learn_change_course_rl, "field 'changeCourseRl' and method 'btnClick'");
    target.changeCourseRl = Utils.castView(view, R.id.fragment_learn_change_course_rl, "field 'changeCourseRl'", RelativeLayout.class);
    changeCourseRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local once, so the guard and every field clear below act on the same instance.
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the already cleared ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // itself survives.
    target.titleView = null;
    target.topRl = null;
    target.topTab = null;
    target.scrollView = null;
    target.gridView = null;
    target.countTv = null;
    target.timeTv = null;
    target.startBtn = null;
    target.wareView = null;
    target.wareTv = null;
    target.topWareTv = null;
    target.topWareView = null;
    target.handoutsView = null;
    target.handoutsTv = null;
    target.topHandoutsTv = null;
    target.topHandoutsView = null;
    target.practiceView = null;
    target.practiceTv = null;
    target.topPracticeTv = null;
    target.topPracticeView = null;
    target.changeCourseRl = null;

    // Each anonymous listener captures target, so removing it from the view drops the view's
    // reference back to the fragment.
    startBtnClickView.setOnClickListener(null);
    startBtnClickView = null;
    wareTvClickView.setOnClickListener(null);
    wareTvClickView = null;
    topWareTvClickView.setOnClickListener(null);
    topWareTvClickView = null;
    handoutsTvClickView.setOnClickListener(null);
    handoutsTvClickView = null;
    topHandoutsTvClickView.setOnClickListener(null);
    topHandoutsTvClickView = null;
    practiceTvClickView.setOnClickListener(null);
    practiceTvClickView = null;
    topPracticeTvClickView.setOnClickListener(null);
    topPracticeTvClickView = null;
    changeCourseRlClickView.setOnClickListener(null);
    changeCourseRlClickView = null;

    // Cleared last so that a repeated call hits the guard above instead of working on stale state.
    this.target = null;
  }
}
