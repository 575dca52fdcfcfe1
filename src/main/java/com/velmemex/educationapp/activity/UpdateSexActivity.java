/*
 * Edits the user's sex through three rows, marking the current value with a tick image. A tap
 * submits type "3" with "0", "1" or "2", and on success saved stores the value back as an int.
 * This screen has no text field, so the inherited save is never reached from here.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * The user's sex: male (0), female (1) or secret (2); the current one is ticked, a tap saves another.
 */
public class UpdateSexActivity extends UpdateNameActivity {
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

    /**
     * The parent's setRootView is skipped, so nameEdt stays unset. Only onClick leads to submit.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_update_sex);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
        // 0 ticks male and 1 ticks female. Any other stored value ticks secret.
        int sex = ShareInfoUtils.getUserSex(shareUtil);
        (sex == 0 ? manImg : sex == 1 ? wumanImg : baomiImg).setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.man_rl, R.id.wuman_rl, R.id.baomi_rl})
    public void onClick(View v) {
        // The tapped row is matched by identity: man → "0", woman → "1", and otherwise "2".
        submit("3", v == manRl ? "0" : v == wumanRl ? "1" : "2");
    }

    @Override
    protected void saved(String sex) {
        // This parses back the same string that onClick sent.
        ShareInfoUtils.saveUserSex(shareUtil, Integer.parseInt(sex));
    }
}
