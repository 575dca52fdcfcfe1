/*
 * Links the fields of a CommonScanDialog to the views in its layout. ButterKnife finds this class
 * by name when ButterKnife.bind runs. The constructor fills each field, and unbind clears them.
 * Each field must be visible to this class in the same package, so it cannot be private.
 */
package com.velmemex.educationapp.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class CommonScanDialog_ViewBinding<T extends CommonScanDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CommonScanDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvScanFailure = Utils.findRequiredViewAsType(source, R.id.tv_scan_failure, "field 'tvScanFailure'", TextView.class);
    target.llScanSuccess = Utils.findRequiredViewAsType(source, R.id.ll_scan_success, "field 'llScanSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvCourseName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.btOk = null;
    target.ivClose = null;
    target.tvScanFailure = null;
    target.llScanSuccess = null;

    // Dropping the target reference lets the dialog and its views be garbage-collected after
    // unbinding.
    this.target = null;
  }
}
