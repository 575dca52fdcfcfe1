/*
 * Fills the four view fields DemandLocalActivity uses for playback, logo and year caption, looking
 * each one up by id and casting it to its type. unbind clears them again. A missing id or a view
 * of the wrong type makes the constructor throw.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class DemandLocalActivity_ViewBinding<T extends DemandLocalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DemandLocalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoViewRl = Utils.findRequiredViewAsType(source, R.id.activity_demand_local_videoview_rl, "field 'videoViewRl'", RelativeLayout.class);
    target.localVideoView = Utils.findRequiredViewAsType(source, R.id.activity_demand_local_origin_videoview, "field 'localVideoView'", VideoView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_local_logo, "field 'logoImg'", ImageView.class);
    target.courseYear = Utils.findRequiredViewAsType(source, R.id.activity_demand_local_courseYear, "field 'courseYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared when the first call ends.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoViewRl = null;
    target.localVideoView = null;
    target.logoImg = null;
    target.courseYear = null;

    this.target = null;
  }
}
