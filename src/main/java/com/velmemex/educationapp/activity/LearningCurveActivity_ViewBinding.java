/*
 * Binds LearningCurveActivity's views from a source view tree into the activity's fields. It also
 * routes clicks on three radio buttons to the activity's onClick method. The constructor looks up
 * each view by id and keeps the three clickable views in private fields. unbind later clears every
 * bound field, detaches the three listeners and drops the target. The two calls must run in that
 * order, once each, on the UI thread.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.chart.view.LineChartView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

public class LearningCurveActivity_ViewBinding<T extends LearningCurveActivity> implements Unbinder {
  /**
   * Held from construction until unbind. Null here means the bindings were already cleared, which
   * is what unbind checks for.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the time radio button. The next two
   * fields do the same for the answer-count and accuracy buttons.
   */
  private View view2131296400;

  private View view2131296399;

  private View view2131296398;

  @UiThread
  public LearningCurveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another type, so the layout must contain every view bound here.
    target.mainObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve, "field 'mainObservableScrollView'", MainObservableScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_title, "field 'title'", TitleView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_avatar_img, "field 'avatarImg'", RoundImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_username_tv, "field 'usernameTv'", TextView.class);
    target.exerciseTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_exercise_minute_tv, "field 'exerciseTimeTv'", TextView.class);
    target.answerCountTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_answer_count_tv, "field 'answerCountTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.activityLearningCurveHead = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_head, "field 'activityLearningCurveHead'", LinearLayout.class);
    // Looked up untyped first so that the same View can be cast for the field, remembered for
    // unbind and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_time, "field 'radioBtnTime' and method 'onClick'");
    target.radioBtnTime = Utils.castView(view, R.id.activity_learning_curve_btn_time, "field 'radioBtnTime'", RadioButton.class);
    view2131296400 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled. All three buttons call the same target.onClick, so the activity must tell
    // them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_answer_count, "field 'radioBtnAnswerCount' and method 'onClick'");
    target.radioBtnAnswerCount = Utils.castView(view, R.id.activity_learning_curve_btn_answer_count, "field 'radioBtnAnswerCount'", RadioButton.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_accuracy, "field 'radioBtnAccuracy' and method 'onClick'");
    target.radioBtnAccuracy = Utils.castView(view, R.id.activity_learning_curve_btn_accuracy, "field 'radioBtnAccuracy'", RadioButton.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curveDateTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_date_tv, "field 'curveDateTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_line_chart, "field 'chart'", LineChartView.class);
    target.historyExpList = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_expandable_list_view, "field 'historyExpList'", MeasureRecyclerView.class);
    target.headBackground = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_head_background, "field 'headBackground'", ImageView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that reads these fields gets null.
    target.mainObservableScrollView = null;
    target.title = null;
    target.avatarImg = null;
    target.usernameTv = null;
    target.exerciseTimeTv = null;
    target.answerCountTv = null;
    target.accuracyTv = null;
    target.activityLearningCurveHead = null;
    target.radioBtnTime = null;
    target.radioBtnAnswerCount = null;
    target.radioBtnAccuracy = null;
    target.curveDateTv = null;
    target.chart = null;
    target.historyExpList = null;
    target.headBackground = null;
    target.noInfoView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
