/*
 * Binds MainFragment's views and sends clicks on six of them to the fragment's onClick. The
 * constructor looks up every id in the inflated layout and stores typed views in the fragment's
 * fields. For each clickable view it attaches a DebouncingOnClickListener and keeps the view in a
 * private field. unbind reverses this: it nulls the fragment's fields, detaches each stored
 * listener, and finally clears target, so a second call throws. The stored-view fields and the
 * listener removals in unbind must stay in step, because unbind dereferences every stored view.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.TouchRelativeLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept only so unbind can remove its listener, and each is assigned once in
   * the constructor.
   */
  private View view2131297125;

  private View view2131296777;

  private View view2131297114;

  private View view2131297119;

  private View view2131297126;

  private View view2131297118;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary that is reused for each view needing both a field and a listener, or a listener
    // alone.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_main_titleview, "field 'titleView'", TitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_course_viewpager, "field 'viewPager'", ViewPager.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_myswiperefreshlayout, "field 'mySwipeRefreshLayout'", MeasureRecyclerView.class);
    target.outRl = Utils.findRequiredViewAsType(source, R.id.fragment_main_out_rl, "field 'outRl'", RelativeLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_ll, "field 'topLl'", LinearLayout.class);
    target.rankImg = Utils.findRequiredViewAsType(source, R.id.main_rank_img, "field 'rankImg'", ImageView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.main_rank_tv, "field 'rankTv'", TextView.class);
    target.rankTvEng = Utils.findRequiredViewAsType(source, R.id.main_rank_tv_eng, "field 'rankTvEng'", TextView.class);
    target.learnLineImg = Utils.findRequiredViewAsType(source, R.id.main_learn_line_img, "field 'learnLineImg'", ImageView.class);
    target.learnLineTv = Utils.findRequiredViewAsType(source, R.id.main_learn_line_tv, "field 'learnLineTv'", TextView.class);
    target.learnLineTvEng = Utils.findRequiredViewAsType(source, R.id.main_learn_line_tv_eng, "field 'learnLineTvEng'", TextView.class);
    // findRequiredView and castView are used separately so the untyped view is still available for
    // setOnClickListener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.main_right_ll, "field 'rightLl' and method 'onClick'");
    target.rightLl = Utils.castView(view, R.id.main_right_ll, "field 'rightLl'", LinearLayout.class);
    view2131297125 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so rapid
    // repeated taps produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can use it. All six listeners call the same
        // onClick and pass the clicked view as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_check_out_rl, "field 'checkOutRl' and method 'onClick'");
    target.checkOutRl = Utils.castView(view, R.id.fragment_main_check_out_rl, "field 'checkOutRl'", TouchRelativeLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_main_scroll_view, "field 'scrollView'", MainObservableScrollView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.main_top_content_Rl, "field 'contentRl'", RelativeLayout.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.main_line_right_rl, "field 'rightRl'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.main_line_right_img, "field 'rightImg'", ImageView.class);
    // dividerLine is kept as a plain View, so no cast or type check is applied.
    target.dividerLine = Utils.findRequiredView(source, R.id.fragment_main_divider_line, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.main_fragment_right_sign_img, "field 'signImg' and method 'onClick'");
    target.signImg = Utils.castView(view, R.id.main_fragment_right_sign_img, "field 'signImg'", ImageView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_left_top_ll, "field 'leftTopLl' and method 'onClick'");
    target.leftTopLl = Utils.castView(view, R.id.main_left_top_ll, "field 'leftTopLl'", LinearLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_top_ll, "field 'rightTopLl' and method 'onClick'");
    target.rightTopLl = Utils.castView(view, R.id.main_right_top_ll, "field 'rightTopLl'", LinearLayout.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answersCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_answers_count_tv, "field 'answersCountTv'", TextView.class);
    target.rightRateTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_rightrate_tv, "field 'rightRateTv'", TextView.class);
    target.dateCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_datecount_tv, "field 'dateCountTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_class_tv, "field 'classTv'", TextView.class);
    target.signInInfoTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_signinfo_tv, "field 'signInInfoTv'", TextView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_main_no_info_nv, "field 'noInfoView'", NoInfoView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.fragment_course_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // This view gets only a listener. The fragment has no field for it, so unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.main_left_ll, "method 'onClick'");
    view2131297118 = view;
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
    // Repeating unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 28 fields set in the constructor, so the fragment no longer points at the old view
    // tree.
    target.titleView = null;
    target.viewPager = null;
    target.mySwipeRefreshLayout = null;
    target.outRl = null;
    target.topLl = null;
    target.rankImg = null;
    target.rankTv = null;
    target.rankTvEng = null;
    target.learnLineImg = null;
    target.learnLineTv = null;
    target.learnLineTvEng = null;
    target.rightLl = null;
    target.checkOutRl = null;
    target.scrollView = null;
    target.contentRl = null;
    target.rightRl = null;
    target.rightImg = null;
    target.dividerLine = null;
    target.signImg = null;
    target.leftTopLl = null;
    target.rightTopLl = null;
    target.answersCountTv = null;
    target.rightRateTv = null;
    target.dateCountTv = null;
    target.classTv = null;
    target.signInInfoTv = null;
    target.noInfoView = null;
    target.bottomLl = null;

    // Removing each listener drops the anonymous class's reference to target from the views.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;

    this.target = null;
  }
}
