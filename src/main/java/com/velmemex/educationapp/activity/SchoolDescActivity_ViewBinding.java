/*
 * Wires the school detail screen's views into a SchoolDescActivity. The constructor looks up each
 * required view by id in the given root, checks its widget type, and stores it in the matching
 * field of the target. It also hooks the submit button so that its clicks reach target.btnClick.
 * unbind reverses all of this: it drops the target, nulls every stored field and detaches the
 * button's listener. The constructor runs once, and unbind may then run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

public class SchoolDescActivity_ViewBinding<T extends SchoolDescActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the submit button so that unbind can remove its click listener. The target's own
   * submitBtn field is nulled separately.
   */
  private View view2131296506;

  @UiThread
  public SchoolDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_titleview, "field 'titleView'", TitleView.class);
    // The view is looked up once without a type, so the same instance serves both the typed field
    // and the click listener below.
    view = Utils.findRequiredView(source, R.id.activity_school_desc_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = Utils.castView(view, R.id.activity_school_desc_submit_btn, "field 'submitBtn'", Button.class);
    view2131296506 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps reaches
    // btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so btnClick receives the submit button itself.
        target.btnClick(p0);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_scrollview, "field 'myScrollView'", MainObservableScrollView.class);
    target.schoolImg1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_img1, "field 'schoolImg1'", ImageView.class);
    target.schoolImg = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_img, "field 'schoolImg'", ImageView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_logo_img, "field 'logoImg'", RoundImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_name_tv, "field 'schoolNameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_count_tv, "field 'countTv'", TextView.class);
    target.schoolDescTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_desc_tv, "field 'schoolDescTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_address_tv, "field 'addressTv'", TextView.class);
    target.industryLl1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll1, "field 'industryLl1'", LinearLayout.class);
    target.industryLl2 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll2, "field 'industryLl2'", LinearLayout.class);
    target.industryLl3 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll3, "field 'industryLl3'", LinearLayout.class);
    target.industryLl4 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll4, "field 'industryLl4'", LinearLayout.class);
    target.industryLl5 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll5, "field 'industryLl5'", LinearLayout.class);
    target.industryName1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name1, "field 'industryName1'", TextView.class);
    target.industryName2 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name2, "field 'industryName2'", TextView.class);
    target.industryName3 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name3, "field 'industryName3'", TextView.class);
    target.industryName4 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name4, "field 'industryName4'", TextView.class);
    target.industryName5 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name5, "field 'industryName5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of nulling fields on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    target.titleView = null;
    target.submitBtn = null;
    target.myScrollView = null;
    target.schoolImg1 = null;
    target.schoolImg = null;
    target.logoImg = null;
    target.schoolNameTv = null;
    target.countTv = null;
    target.schoolDescTv = null;
    target.addressTv = null;
    target.industryLl1 = null;
    target.industryLl2 = null;
    target.industryLl3 = null;
    target.industryLl4 = null;
    target.industryLl5 = null;
    target.industryName1 = null;
    target.industryName2 = null;
    target.industryName3 = null;
    target.industryName4 = null;
    target.industryName5 = null;

    // Detaching the listener breaks the button's path back to the target through the anonymous
    // class. Then the kept view is dropped as well.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
