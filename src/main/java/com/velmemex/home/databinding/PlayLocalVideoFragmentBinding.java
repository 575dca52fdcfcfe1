package com.velmemex.home.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.view.CustomVideoView;
import com.velmemex.home.viewmodel.PlayLocalVideoViewModel;

/**
 * Replaces the binding class that data binding generates for layout play_local_video_fragment.
 */
public class PlayLocalVideoFragmentBinding extends ViewDataBinding {
    public final CustomVideoView activityDemandLocalOriginVideoview;
    public final ImageView activityDemandLocalLogo;
    private PlayLocalVideoViewModel playLocalVideoViewModel;

    public PlayLocalVideoFragmentBinding(View root) {
        super(root);
        activityDemandLocalOriginVideoview = root.findViewById(R.id.activity_demand_local_origin_videoview);
        activityDemandLocalLogo = root.findViewById(R.id.activity_demand_local_logo);
    }

    public PlayLocalVideoViewModel getPlayLocalVideoViewModel() {
        return playLocalVideoViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.playLocalVideoViewModel) {
            playLocalVideoViewModel = (PlayLocalVideoViewModel) value;
            return true;
        }
        return false;
    }
}
