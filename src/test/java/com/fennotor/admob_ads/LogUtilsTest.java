/*
 * Robolectric test that LogUtils.log writes at error level under the given tag, but only while the
 * static debugEnabled switch is on.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void logSwitchSilencesTheLog() {
        LogUtils.log("switch", "on");
        LogUtils.debugEnabled = false;
        try {
            LogUtils.log("switch", "off");
        } finally {
            // Restored in finally because the switch is static and shared with later tests.
            LogUtils.debugEnabled = true;
        }
        assertEquals(1, ShadowLog.getLogsForTag("switch").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("switch").get(0).type);
    }
}
