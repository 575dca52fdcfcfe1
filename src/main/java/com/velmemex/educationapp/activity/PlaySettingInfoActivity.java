/*
 * Shows the list of video definition choices as tappable rows and saves the one the user picks.
 * initData uses the list cached through shareUtil when it is non-empty; otherwise it requests the
 * list from the server with request id 0. requestJsonOnSucceed passes that reply to
 * setDefinitionList, which parses it, builds the rows and caches the list. setDefinitionView
 * inflates one row per entry, tags each row with its index and highlights the current choice.
 * onClick saves the tapped entry by that index and closes the window.
 */
package com.velmemex.educationapp.activity;

import android.os.Build;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.DefinitionEntity;
import com.velmemex.educationapp.response.DefinitionResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.List;

public class PlaySettingInfoActivity extends BaseYActivity implements View.OnClickListener {

    /**
     * Page name given to both StatService.trackBeginPage and trackEndPage, so each visit is timed
     * under one name.
     */
    private static final String MTA_NAME = "PlaySettingInfoActivity";
    @BindView(R.id.play_setting_cancel_tv)
    TextView cancelTv;
    @BindView(R.id.activity_play_setting_lv)
    LinearLayout linearLayout;
    private List<DefinitionEntity> definitionEntityList;

    @Override
    public void setRootView() {
        // Content transitions must be requested before setContentView adds content, so this block
        // has to stay ahead of the setContentView call below.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }
        super.setRootView();
        setContentView(R.layout.activity_play_setting_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A cached list with at least one entry skips the network call. A null or empty list falls
        // through to the request.
        if (ShareInfoUtils.getDefinitionList(shareUtil) != null && ShareInfoUtils.getDefinitionList(shareUtil).size() > 0) {
            definitionEntityList = ShareInfoUtils.getDefinitionList(shareUtil);
            setDefinitionView(definitionEntityList);
        } else {
            getDefinition();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The window takes the full width, and its height fits the rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    //获取清晰度列表
    private void getDefinition() {
        setHttpParamsHead("https://appapi.edu-app.example/api/System/GetVideoDefinition");
        // The id 0 passed here is the only id that requestJsonOnSucceed acts on.
        webHttpconnection.getValue("https://appapi.edu-app.example/api/System/GetVideoDefinition", httpParams, 0);
    }

    @Override
    public void requestJsonOnSucceed(String json, int id) {
        if (id == 0) {
            setDefinitionList(json);
        }
    }

    @Override
    public void requestJsonOnError(int id) {
        // Every failed request shows this same toast, whatever its id.
        ToastorByShort("获取视频清晰度列表失败！");
    }

    /**
     * Serves both the cancel text, through the binding, and every definition row, since
     * setDefinitionView sets this activity as each row's listener.
     */
    @Override
    @OnClick(R.id.play_setting_cancel_tv)
    public void onClick(View v) {
        // Only a row saves a choice, and the cancel view just closes. The tag is the row's index,
        // so tapping the third row (tag 2) saves definitionEntityList.get(2).
        if (v.getId() == R.id.item_definition_text) {
            TextView textView = (TextView) v;
            textView.setTextColor(getResources().getColor(R.color.text_color_blue));
            ShareInfoUtils.saveDefinition(shareUtil, definitionEntityList.get((Integer) textView.getTag()));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Plays the Fade exit transition that setRootView set on the window.
            finishAfterTransition();
        } else {
            finish();
        }
    }

    private void setDefinitionList(String json) {
        DefinitionResponse definitionResponse = getTByJsonString(json, DefinitionResponse.class);
        // Rows are built only when checkCode accepts the result code and isMsg is true. If isMsg
        // is false, nothing is shown and no toast appears.
        if (ResultCode.checkCode(definitionResponse.getResultCode(), aty)) {
            if (definitionResponse.isMsg()) {
                // A failure while reading the info, building rows or saving is only logged, so the
                // window stays open with no rows.
                try {
                    definitionEntityList = definitionResponse.getInfo().getDefinitionList();
                    setDefinitionView(definitionEntityList);
                    // Saving the list lets the next opening build rows from the cache without a
                    // request.
                    ShareInfoUtils.saveDefinitionList(shareUtil, definitionEntityList);
                } catch (Exception e) {
                    Log.e("动态添加列表失败", e.toString());
                }
            }
        } else {
            ToastorByShort("获取视频清晰度列表失败！");
        }
    }

    private void setDefinitionView(List<DefinitionEntity> entityList) {
        for (int i = 0; i < entityList.size(); i++) {
            View view = View.inflate(this, R.layout.layout_definition_item, null);
            TextView textView = view.findViewById(R.id.item_definition_text);
            textView.setText(entityList.get(i).getDefinitionName());
            textView.setTag(i);
            textView.setOnClickListener(this);
            String fieldName = entityList.get(i).getFieldName();
            // If a definition is saved, only rows whose field name matches it are highlighted. If
            // none is saved, rows matching the first entry's field name are highlighted, for
            // example row 0.
            if (ShareInfoUtils.getDefinition(shareUtil) != null) {
                if (ShareInfoUtils.getDefinition(shareUtil).getFieldName().equals(fieldName)) {
                    textView.setTextColor(getResources().getColor(R.color.text_color_blue));
                }
            } else if (entityList.get(0).getFieldName().equals(fieldName)) {
                    textView.setTextColor(getResources().getColor(R.color.text_color_blue));
            }
            // Rows are appended in list order below any views already in the layout.
            linearLayout.addView(view);
        }
    }
}
