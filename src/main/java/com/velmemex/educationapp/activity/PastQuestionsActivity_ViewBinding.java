/*
 * Looks up the title view, the refreshable list and the empty-state view of a
 * PastQuestionsActivity in the source hierarchy and stores them in its fields; unbind nulls those
 * fields and the target. A missing view makes the constructor throw, and a second unbind throws
 * because target is already null.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class PastQuestionsActivity_ViewBinding<T extends PastQuestionsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PastQuestionsActivity_ViewBinding(T target, View source) {
    // Stored so unbind knows which activity's fields to clear.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'titleView'", TitleView.class);
    target.pastQuestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.past_questions_recyclerView, "field 'pastQuestionsRecyclerView'", MySwipeRefreshLayout.class);
    target.pastQuestionsNoInfoNv = Utils.findRequiredViewAsType(source, R.id.past_questions_no_info_nv, "field 'pastQuestionsNoInfoNv'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.pastQuestionsRecyclerView = null;
    target.pastQuestionsNoInfoNv = null;

    this.target = null;
  }
}
