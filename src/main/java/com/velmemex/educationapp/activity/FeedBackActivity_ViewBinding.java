/*
 * Binds the feedback screen's views into a FeedBackActivity with ButterKnife. The constructor
 * assigns the two edit fields and the counter, and it routes taps on the submit text to the
 * target's onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View view2131296676;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.feedback_content_edt, "field 'contentEdt'", EditText.class);
    target.wordsNumberTv = Utils.findRequiredViewAsType(source, R.id.feedback_words_number_tv, "field 'wordsNumberTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.feedback_phone_edt, "field 'phoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_exit_tv, "field 'exitTv' and method 'onClick'");
    target.exitTv = Utils.castView(view, R.id.feedback_exit_tv, "field 'exitTv'", TextView.class);
    // Kept only so that unbind can remove the submit listener; the target's exitTv is cleared
    // separately.
    view2131296676 = view;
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
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEdt = null;
    target.wordsNumberTv = null;
    target.phoneEdt = null;
    target.exitTv = null;

    view2131296676.setOnClickListener(null);
    view2131296676 = null;

    this.target = null;
  }
}
