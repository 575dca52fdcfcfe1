/*
 * Binds the evaluation screen's views into an EvaluationActivity through ButterKnife. The
 * constructor looks up each required view in the source hierarchy and assigns it to the target's
 * field. Taps on the submit text and on the close image are routed to the target's btnClick. The
 * binding also keeps these two clickable views in its own fields so that unbind can detach their
 * listeners. Construct first, then call unbind once; a second unbind throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view only so that unbind can remove its click listener; the target's submitTv
   * field is cleared separately.
   */
  private View view2131296661;

  private View view2131296383;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.roomRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluation_course_dialog_roomRatingBar, "field 'roomRatingBar'", RatingBar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.evaluation_course_dialog_edit, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.evaluation_speed_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evaluation_course_dialog_submit, "field 'submitTv' and method 'btnClick'");
    target.submitTv = Utils.castView(view, R.id.evaluation_course_dialog_submit, "field 'submitTv'", TextView.class);
    view2131296661 = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one has been
    // handled. Both views forward the tapped view to btnClick, so btnClick must tell submit and
    // close apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_evaluation_close_img, "field 'closeImg' and method 'btnClick'");
    target.closeImg = Utils.castView(view, R.id.activity_evaluation_close_img, "field 'closeImg'", ImageView.class);
    view2131296383 = view;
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
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomRatingBar = null;
    target.contentEt = null;
    target.numTv = null;
    target.submitTv = null;
    target.closeImg = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
