/*
 * Binds the exam calendar views into an ExamCalendarActivity with ButterKnife. The year label,
 * both arrow images, the RecyclerView and the NoInfoView are looked up as required views. Taps on
 * the two arrows go to the target's onClick, which tells them apart by view id. The arrow views
 * are also kept here so that unbind, called once after construction, can remove their listeners.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.NoInfoView;

public class ExamCalendarActivity_ViewBinding<T extends ExamCalendarActivity> implements Unbinder {
  protected T target;

  /**
   * The left arrow, kept only to detach its listener in unbind; view2131296666 does the same for
   * the right arrow.
   */
  private View view2131296664;

  private View view2131296666;

  @UiThread
  public ExamCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.exam_calendar_year_tv, "field 'yearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_calendar_left_img, "field 'leftImg' and method 'onClick'");
    target.leftImg = Utils.castView(view, R.id.exam_calendar_left_img, "field 'leftImg'", ImageView.class);
    view2131296664 = view;
    // Both arrows share one handler on the target; the debouncing listener filters rapid repeat
    // taps before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_calendar_right_img, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.exam_calendar_right_img, "field 'rightImg'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and names the field in the message.
    target.examRv = Utils.findRequiredViewAsType(source, R.id.exam_calendar_rv, "field 'examRv'", RecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.exam_calendar_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yearTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.examRv = null;
    target.noInfoView = null;

    // Detaching the listeners removes the views' references back to the target before this binding
    // drops it.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;

    this.target = null;
  }
}
