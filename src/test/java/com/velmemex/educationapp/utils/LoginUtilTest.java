/*
 * Logs in with the test server stopped and checks that login() returns the no-internet message and
 * that no token is stored.
 */
package com.velmemex.educationapp.utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest extends TestSupport {

    @Test
    public void noServerIsAnError() {
        ApiServer.stop();
        try {
            assertEquals(app.getString(R.string.no_internet), login("13800000001", "123456"));
        } finally {
            // Restarted in finally so later tests still have a server even when the assertion
            // fails.
            ApiServer.start();
        }
        assertTrue(ShareInfoUtils.getUserToken(shareUtil).isEmpty());
    }
}
