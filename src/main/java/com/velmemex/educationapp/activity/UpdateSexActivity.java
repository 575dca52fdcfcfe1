package com.velmemex.educationapp.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

/**
 * The user's sex: male, female or secret; the three rows come to onClick.
 */
public class UpdateSexActivity extends BaseYActivity {
    @BindView(R.id.man_img)
    ImageView manImg;
    @BindView(R.id.man_rl)
    RelativeLayout manRl;
    @BindView(R.id.wuman_img)
    ImageView wumanImg;
    @BindView(R.id.wuman_rl)
    RelativeLayout wumanRl;
    @BindView(R.id.baomi_img)
    ImageView baomiImg;
    @BindView(R.id.baomi_rl)
    RelativeLayout baomiRl;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_sex);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }
}
