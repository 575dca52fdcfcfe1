/*
 * Connects a CalendarChangeActivity to the views under a given root. Each required view is looked
 * up by id and cast to its field's type. The "today" text view also gets a debouncing click
 * listener that forwards to the activity's onClick. The constructor must run on the UI thread
 * before the activity reads these fields. unbind clears every field and the listener so the
 * activity stops holding the views, and it may be called only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.CustomViewPager;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class CalendarChangeActivity_ViewBinding<T extends CalendarChangeActivity> implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296300;

  @UiThread
  public CalendarChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_calendar_titleview, "field 'titleView'", TitleView.class);
    target.activityCalendarTxtYear = Utils.findRequiredViewAsType(source, R.id.activity_calendar_txt_year, "field 'activityCalendarTxtYear'", TextView.class);
    // findRequiredView is followed by castView here, instead of findRequiredViewAsType, because
    // the plain View reference is needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.activity_calendar_txt_today, "field 'txtToday' and method 'onClick'");
    target.txtToday = Utils.castView(view, R.id.activity_calendar_txt_today, "field 'txtToday'", TextView.class);
    view2131296300 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarVp = Utils.findRequiredViewAsType(source, R.id.activity_calendar_vp, "field 'calendarVp'", ViewPager.class);
    target.calendarLyDay = Utils.findRequiredViewAsType(source, R.id.activity_calendar_ly_day, "field 'calendarLyDay'", LinearLayout.class);
    target.monthVp = Utils.findRequiredViewAsType(source, R.id.activity_calendar_viewpager, "field 'monthVp'", CustomViewPager.class);
    target.containLl = Utils.findRequiredViewAsType(source, R.id.activity_calendar_container, "field 'containLl'", LinearLayout.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.activity_calendar_month_tv, "field 'monthTv'", TextView.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.activity_calendar_subject_rv, "field 'subjectRv'", MeasureRecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_calendar_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than dereferencing a view field that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.activityCalendarTxtYear = null;
    target.txtToday = null;
    target.calendarVp = null;
    target.calendarLyDay = null;
    target.monthVp = null;
    target.containLl = null;
    target.monthTv = null;
    target.subjectRv = null;
    target.noInfoView = null;

    // Removing the listener drops the anonymous class's reference from the view back to target.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;

    this.target = null;
  }
}
