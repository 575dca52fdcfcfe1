/*
 * Looks up the screen's views by id in the constructor. setVariable, given the view model's id,
 * then sends back and share clicks to that model and sets the share button's visibility from it.
 * Any other variable id is refused.
 */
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
    private final View back;
    private final View share;
    private PlayLocalVideoViewModel playLocalVideoViewModel;

    public PlayLocalVideoFragmentBinding(View root) {
        super(root);
        activityDemandLocalOriginVideoview = root.findViewById(R.id.activity_demand_local_origin_videoview);
        activityDemandLocalLogo = root.findViewById(R.id.activity_demand_local_logo);
        back = root.findViewById(R.id.local_video_back);
        share = root.findViewById(R.id.local_video_share);
    }

    public PlayLocalVideoViewModel getPlayLocalVideoViewModel() {
        return playLocalVideoViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the binding framework that the variable is not part of this
        // layout.
        if (variableId == BR.playLocalVideoViewModel) {
            final PlayLocalVideoViewModel vm = (PlayLocalVideoViewModel) value;
            playLocalVideoViewModel = vm;
            // The lambdas capture vm, so a later call with another model replaces both listeners.
            back.setOnClickListener(v -> vm.onBack());
            share.setOnClickListener(v -> vm.onShare());
            // Bindings run on the next frame, after the screen has set the view model's values.
            getRoot().post(() -> share.setVisibility(vm.isShowShare.get() ? View.VISIBLE : View.GONE));
            return true;
        }
        return false;
    }
}
