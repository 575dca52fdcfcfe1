/*
 * Checks the playback settings screen and its definition picker. Each toggle shows a toast and
 * writes a flag through ShareInfoUtils. A fresh screen reads those flags back, so the same toggles
 * then show the opposite toasts. The picker lists definitions, marks the saved one in blue, saves
 * the tapped one and finishes. Opened again without the server it still shows the saved choice,
 * while a first open without the server only shows a failure toast.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlaySettingActivityTest extends TestSupport {

    /**
     * The definition label inside the picker's i-th row.
     */
    private static TextView row(PlaySettingInfoActivity info, int i) {
        return info.linearLayout.getChildAt(i).findViewById(R.id.item_definition_text);
    }

    @Test
    public void togglesSaveWhatThePlayerReads() {
        PlaySettingActivity play = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        click(play.mobileNetToggleBtn);
        assertEquals(play.getString(R.string.open_mobile_net_play), lastToast());
        click(play.autoPlayToggleBtn);
        assertEquals(play.getString(R.string.close_auto_play), lastToast());
        click(play.jumpHeadToggleBtn);
        assertEquals(play.getString(R.string.open_jump_head), lastToast());
        assertTrue(ShareInfoUtils.getMobilePlay(shareUtil) && ShareInfoUtils.getJumpHead(shareUtil));
        assertFalse(ShareInfoUtils.getAutoPlay(shareUtil));

        // A new screen starts from the saved flags, so mobile-network play and auto play now
        // toggle the other way.
        PlaySettingActivity again = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        click(again.mobileNetToggleBtn);
        assertEquals(play.getString(R.string.close_mobile_net_play), lastToast());
        click(again.autoPlayToggleBtn);
        assertEquals(play.getString(R.string.open_auto_play), lastToast());
    }

    @Test
    public void theDefinitionPickedIsSavedAndShown() {
        ActivityController<PlaySettingActivity> c = Robolectric.buildActivity(PlaySettingActivity.class).setup();
        click(c.get().definitionRl);
        Intent intent = nextActivity();
        PlaySettingInfoActivity info = Robolectric.buildActivity(PlaySettingInfoActivity.class, intent).setup().get();
        waitFor(() -> info.linearLayout.getChildCount() == 2);
        // Blue marks the current definition; with nothing saved yet, the first row carries it.
        int blue = info.getResources().getColor(R.color.text_color_blue);
        assertEquals(blue, row(info, 0).getCurrentTextColor());
        // Tapping the second row saves HD and closes the picker.
        click(row(info, 1));
        assertTrue(info.isFinishing());
        assertEquals("HD", ShareInfoUtils.getDefinition(shareUtil).getFieldName());
        // Resuming the settings screen refreshes its label from the saved HD choice.
        c.pause().resume();
        assertEquals("高清", c.get().definitionTv.getText().toString());

        // With the server stopped the picker still builds its rows and marks the second one, so
        // these rows come from the earlier open rather than from the API.
        ApiServer.stop();
        PlaySettingInfoActivity cached = Robolectric.buildActivity(PlaySettingInfoActivity.class, intent).setup().get();
        assertEquals(blue, row(cached, 1).getCurrentTextColor());
        // Cancel finishes without touching the saved choice.
        click(cached.cancelTv);
        assertTrue(cached.isFinishing());
        assertEquals("HD", ShareInfoUtils.getDefinition(shareUtil).getFieldName());
    }

    @Test
    public void withoutTheServerTheListFailsWithAToast() {
        ApiServer.stop();
        Robolectric.buildActivity(PlaySettingInfoActivity.class).setup();
        waitFor(() -> "获取视频清晰度列表失败！".equals(lastToast()));
    }
}
