/*
 * Connects DemandActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's field, and casts it to the expected type. Nine clickable views get a
 * debouncing listener that forwards the tapped view to target.btnClick. The binding keeps those
 * nine views in its own fields so unbind can detach their listeners. unbind then clears the
 * activity fields and its own references, and may be called only once.
 */
package com.velmemex.educationapp.activity;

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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.educationapp.R;

public class DemandActivity_ViewBinding<T extends DemandActivity> implements Unbinder {
  protected T target;

  /**
   * These nine references exist only so unbind can remove the listeners. The views themselves hold
   * the listeners, and the listeners capture target.
   */
  private View shareLlClick;

  private View videoViewRlClick;

  private View webTvClick;

  private View tableTvClick;

  private View descTvClick;

  private View evaluationTvClick;

  private View replayImgClick;

  private View speedTvClick;

  private View backLlClick;

  @UiThread
  public DemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it is first found as a plain View, then cast into the field
    // and handed a listener.
    View view;
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_demand_title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_demand_share_ll, "field 'shareLl' and method 'btnClick'");
    target.shareLl = Utils.castView(view, R.id.activity_demand_share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlClick = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so one quick double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same btnClick, which must tell the views apart by the
        // clicked view passed in.
        target.btnClick(clicked);
      }
    });
    target.shareAllLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_share_all_ll, "field 'shareAllLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_demand_videoview_rl, "field 'videoViewRl' and method 'btnClick'");
    target.videoViewRl = Utils.castView(view, R.id.activity_demand_videoview_rl, "field 'videoViewRl'", RelativeLayout.class);
    videoViewRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.activity_demand_videoview, "field 'txCloudVideoView'", TXCloudVideoView.class);
    target.noVideoImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_no_video_img, "field 'noVideoImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_demand_viewpager, "field 'viewPager'", ViewPager.class);
    target.cursorImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_cursor_img, "field 'cursorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_demand_web_tv, "field 'webTv' and method 'btnClick'");
    target.webTv = Utils.castView(view, R.id.activity_demand_web_tv, "field 'webTv'", TextView.class);
    webTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_demand_table_tv, "field 'tableTv' and method 'btnClick'");
    target.tableTv = Utils.castView(view, R.id.activity_demand_table_tv, "field 'tableTv'", TextView.class);
    tableTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_demand_desc_tv, "field 'descTv' and method 'btnClick'");
    target.descTv = Utils.castView(view, R.id.activity_demand_desc_tv, "field 'descTv'", TextView.class);
    descTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_demand_evaluation_tv, "field 'evaluationTv' and method 'btnClick'");
    target.evaluationTv = Utils.castView(view, R.id.activity_demand_evaluation_tv, "field 'evaluationTv'", TextView.class);
    evaluationTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.tablesLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_tables_ll, "field 'tablesLl'", LinearLayout.class);
    target.touristTv = Utils.findRequiredViewAsType(source, R.id.activity_demand_tourist_tv, "field 'touristTv'", TextView.class);
    // The field bottomRl is filled from the activity_demand_progress_rl id.
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.activity_demand_progress_rl, "field 'bottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_demand_replay_img, "field 'replayImg' and method 'btnClick'");
    target.replayImg = Utils.castView(view, R.id.activity_demand_replay_img, "field 'replayImg'", ImageView.class);
    replayImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_demand_speed_tv, "field 'speedTv' and method 'btnClick'");
    target.speedTv = Utils.castView(view, R.id.activity_demand_speed_tv, "field 'speedTv'", TextView.class);
    speedTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_logo, "field 'logoImg'", ImageView.class);
    target.courseYear = Utils.findRequiredViewAsType(source, R.id.activity_demand_course_particular_year, "field 'courseYear'", TextView.class);
    // The back view gets a click handler but no field on the activity, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.activity_demand_back_ll, "method 'btnClick'");
    backLlClick = view;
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
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-one view fields set in the constructor so the activity no longer points at
    // its views.
    target.titleRl = null;
    target.shareLl = null;
    target.shareAllLl = null;
    target.videoViewRl = null;
    target.txCloudVideoView = null;
    target.noVideoImg = null;
    target.viewPager = null;
    target.cursorImg = null;
    target.webTv = null;
    target.tableTv = null;
    target.descTv = null;
    target.evaluationTv = null;
    target.bottomLl = null;
    target.loadingLl = null;
    target.tablesLl = null;
    target.touristTv = null;
    target.bottomRl = null;
    target.replayImg = null;
    target.speedTv = null;
    target.logoImg = null;
    target.courseYear = null;

    // Removes each listener before dropping the reference, so the views stop holding closures that
    // reach the activity.
    shareLlClick.setOnClickListener(null);
    shareLlClick = null;
    videoViewRlClick.setOnClickListener(null);
    videoViewRlClick = null;
    webTvClick.setOnClickListener(null);
    webTvClick = null;
    tableTvClick.setOnClickListener(null);
    tableTvClick = null;
    descTvClick.setOnClickListener(null);
    descTvClick = null;
    evaluationTvClick.setOnClickListener(null);
    evaluationTvClick = null;
    replayImgClick.setOnClickListener(null);
    replayImgClick = null;
    speedTvClick.setOnClickListener(null);
    speedTvClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;

    this.target = null;
  }
}
