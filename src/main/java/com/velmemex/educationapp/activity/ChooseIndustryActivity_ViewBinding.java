/*
 * Looks up the four views of the industry screen in the source view and stores them in the target
 * activity's fields. Taps on the next button reach btnClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind undoes both the fields and the
 * listener.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class ChooseIndustryActivity_ViewBinding<T extends ChooseIndustryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's field
   * has been set to null.
   */
  private View nextTvView;

  @UiThread
  public ChooseIndustryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.infoRl = Utils.findRequiredViewAsType(source, R.id.activity_choose_industry_info_rl, "field 'infoRl'", RelativeLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_choose_industry_noview, "field 'noInfoView'", NoInfoView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_choose_industry_msrl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    View view;
    // The next view is found once and used twice: it is cast for the nextTv field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_choose_industry_next_tv, "field 'nextTv' and method 'btnClick'");
    target.nextTv = Utils.castView(view, R.id.activity_choose_industry_next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoRl = null;
    target.noInfoView = null;
    target.mySwipeRefreshLayout = null;
    target.nextTv = null;

    nextTvView.setOnClickListener(null);
    nextTvView = null;

    this.target = null;
  }
}
