/*
 * Shows and edits three playback switches and the chosen video definition, all stored through
 * ShareInfoUtils. Each resume copies the stored values onto the toggles and the definition text.
 * Listeners registered in initWidget write each toggle change back and show a short toast. Tapping
 * the definition row opens PlaySettingInfoActivity, and the definition text is read again whenever
 * this screen resumes.
 */
package com.velmemex.educationapp.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.DefinitionEntity;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class PlaySettingActivity extends BaseYActivity {
    /**
     * Page name reported to StatService between onResume and onPause.
     */
    private static final String MTA_NAME = "PlaySettingActivity";
    // 使用移动网络流量播放
    @BindView(R.id.play_setting_mobile_net_toggleBtn)
    ToggleButton mobileNetToggleBtn;
    // 自动播放下一节
    @BindView(R.id.play_setting_auto_play_toggleBtn)
    ToggleButton autoPlayToggleBtn;
    // 跳过片头片尾
    @BindView(R.id.play_setting_jump_head_toggleBtn)
    ToggleButton jumpHeadToggleBtn;
    // 清晰度
    @BindView(R.id.play_setting_definition_rl)
    RelativeLayout definitionRl;
    // 清晰度
    @BindView(R.id.play_setting_definition_tv)
    TextView definitionTv;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_play_setting);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Listeners are set once per activity instance; onResume only updates the toggle states.
        setToggleListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计分析页面
        StatService.trackBeginPage(this,MTA_NAME);
        // Read again on every resume so values changed elsewhere show up when returning here.
        setToggleButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计分析页面
        StatService.trackEndPage(this,MTA_NAME);
    }


    /**
     * 设置toggle btn
     */
    private void setToggleButton() {
        // Each toggle mirrors one stored boolean: true turns it on, false turns it off.
        if (ShareInfoUtils.getMobilePlay(shareUtil)) {
            mobileNetToggleBtn.setToggleOn();
        } else {
            mobileNetToggleBtn.setToggleOff();
        }
        if (ShareInfoUtils.getAutoPlay(shareUtil)) {
            autoPlayToggleBtn.setToggleOn();
        } else {
            autoPlayToggleBtn.setToggleOff();
        }
        if (ShareInfoUtils.getJumpHead(shareUtil)) {
            jumpHeadToggleBtn.setToggleOn();
        } else {
            jumpHeadToggleBtn.setToggleOff();
        }
        // A stored definition takes priority. Otherwise the first entry of the stored definition
        // list is shown and saved, so later calls take the first branch. With an empty list
        // nothing is saved and the text stays as it was.
        if (ShareInfoUtils.getDefinition(shareUtil) != null) {
            String definitionName = ShareInfoUtils.getDefinition(shareUtil).getDefinitionName();
            definitionTv.setText(definitionName);
        } else {
            List<DefinitionEntity> definitionList = ShareInfoUtils.getDefinitionList(shareUtil);
            if (definitionList.size() > 0) {
                definitionTv.setText(definitionList.get(0).getDefinitionName());
                // 保存清晰度
                ShareInfoUtils.saveDefinition(shareUtil, definitionList.get(0));
            }
        }

    }


    /**
     * 设置toggle监听
     */
    private void setToggleListener() {
        mobileNetToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The stored flag follows the new state, and the toast reports which way it
                // changed.
                if (on) {
                    //打开
                    ToastorByShort(R.string.open_mobile_net_play);
                    ShareInfoUtils.saveMobilePlay(shareUtil, true);

                } else {
                    // 关闭
                    ToastorByShort(R.string.close_mobile_net_play);
                    ShareInfoUtils.saveMobilePlay(shareUtil, false);
                }
            }
        });

        // Same pattern for the automatic playback of the next section.
        autoPlayToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //打开
                    ToastorByShort(R.string.open_auto_play);
                    ShareInfoUtils.saveAutoPlay(shareUtil, true);

                } else {
                    // 关闭
                    ToastorByShort(R.string.close_auto_play);
                    ShareInfoUtils.saveAutoPlay(shareUtil, false);
                }
            }
        });

        // Same pattern for skipping the opening and closing.
        jumpHeadToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //打开
                    ToastorByShort(R.string.open_jump_head);
                    ShareInfoUtils.saveJumpHead(shareUtil, true);

                } else {
                    // 关闭
                    ToastorByShort(R.string.close_jump_head);
                    ShareInfoUtils.saveJumpHead(shareUtil, false);
                }
            }
        });
    }

    //点击事件
    @Override
    @OnClick({R.id.play_setting_definition_rl})
    public void onClick(View v) {
        // Only the definition row is bound to this method, through @OnClick.
        switch (v.getId()) {
            case R.id.play_setting_definition_rl: // 清晰度
                // ActivityOptions.makeSceneTransitionAnimation exists only from API 21, so older
                // devices start the screen without the transition.
                if(Build.VERSION.SDK_INT >= 21){
                    startActivity(new Intent(aty,PlaySettingInfoActivity.class), ActivityOptions.makeSceneTransitionAnimation(aty).toBundle());
                }else {
                    startNextActivity(PlaySettingInfoActivity.class);
                }
                break;
            default:
                break;
        }

    }
}
