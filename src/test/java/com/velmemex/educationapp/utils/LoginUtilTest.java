package com.velmemex.educationapp.utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest extends TestSupport {

    @Test
    public void rightPasswordSavesTheSession() {
        assertEquals("ok", login("13800000001", "123456"));
        assertFalse(ShareInfoUtils.getUserToken(shareUtil).isEmpty());
        assertEquals("13800000001", ShareInfoUtils.getUserPhone(shareUtil));
        assertEquals("123456", ShareInfoUtils.getUserPassword(shareUtil));
        assertNotEquals(0, ShareInfoUtils.getClassId(shareUtil));
        assertNotEquals(0, ShareInfoUtils.getCourseId(shareUtil));
        assertFalse(ShareInfoUtils.getIsTourist(shareUtil));
    }

    @Test
    public void wrongPasswordOrNoServerIsAnError() {
        String msg = login("13800000001", "wrong1");
        assertNotEquals("ok", msg);
        assertTrue(ShareInfoUtils.getUserToken(shareUtil).isEmpty());

        ApiServer.stop();
        try {
            assertEquals(app.getString(R.string.no_internet), login("13800000001", "123456"));
        } finally {
            ApiServer.start();
        }
        assertTrue(ShareInfoUtils.getUserToken(shareUtil).isEmpty());
    }
}
