/*
 * Binds the sex-choice screen's three image views and three row layouts from an inflated view tree
 * into an UpdateSexActivity, and sends clicks on the three rows to the activity's onClick. The
 * constructor finds each view by id, and ButterKnife's lookup throws if the view is missing or of
 * the wrong class. It keeps a private reference to each clickable row so that unbind can later
 * remove that row's listener. unbind clears the activity's fields, detaches the listeners and
 * drops the target, so only the first call succeeds.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class UpdateSexActivity_ViewBinding<T extends UpdateSexActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from this row view. The activity's own
   * baomiRl field is cleared separately.
   */
  private View baomiRlClickedView;

  private View wumanRlClickedView;

  private View manRlClickedView;

  @UiThread
  public UpdateSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.manImg = Utils.findRequiredViewAsType(source, R.id.man_img, "field 'manImg'", ImageView.class);
    // A single lookup serves both the field and the click wiring, so the same View is cast, stored
    // here and given a listener.
    view = Utils.findRequiredView(source, R.id.man_rl, "field 'manRl' and method 'onClick'");
    target.manRl = Utils.castView(view, R.id.man_rl, "field 'manRl'", RelativeLayout.class);
    manRlClickedView = view;
    // All three rows forward to the same target.onClick, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.wumanImg = Utils.findRequiredViewAsType(source, R.id.wuman_img, "field 'wumanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wuman_rl, "field 'wumanRl' and method 'onClick'");
    target.wumanRl = Utils.castView(view, R.id.wuman_rl, "field 'wumanRl'", RelativeLayout.class);
    wumanRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.baomiImg = Utils.findRequiredViewAsType(source, R.id.baomi_img, "field 'baomiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.baomi_rl, "field 'baomiRl' and method 'onClick'");
    target.baomiRl = Utils.castView(view, R.id.baomi_rl, "field 'baomiRl'", RelativeLayout.class);
    baomiRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of the first unbind, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manImg = null;
    target.manRl = null;
    target.wumanImg = null;
    target.wumanRl = null;
    target.baomiImg = null;
    target.baomiRl = null;

    // The listeners are removed through the stored row references, because the activity's matching
    // fields were just nulled above.
    manRlClickedView.setOnClickListener(null);
    manRlClickedView = null;
    wumanRlClickedView.setOnClickListener(null);
    wumanRlClickedView = null;
    baomiRlClickedView.setOnClickListener(null);
    baomiRlClickedView = null;

    this.target = null;
  }
}
