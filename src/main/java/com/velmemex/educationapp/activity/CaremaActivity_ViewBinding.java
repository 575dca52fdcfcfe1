/*
 * Connects a CaremaActivity to its three text views by id and gives each one a debouncing click
 * listener that forwards to the activity's onClick, which switches on the clicked view's id.
 * unbind may run once; it nulls the fields and detaches all three listeners so the activity no
 * longer holds the views.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class CaremaActivity_ViewBinding<T extends CaremaActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove exactly the listeners set in
   * the constructor.
   */
  private View view2131297106;

  private View view2131297316;

  private View view2131296572;

  @UiThread
  public CaremaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the field and method named in its message, so
    // a layout lacking any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.local_pic, "field 'localPic' and method 'onClick'");
    target.localPic = Utils.castView(view, R.id.local_pic, "field 'localPic'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onClick'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel, "field 'cancelTv'", TextView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.localPic = null;
    target.takePhoto = null;
    target.cancelTv = null;

    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;

    this.target = null;
  }
}
