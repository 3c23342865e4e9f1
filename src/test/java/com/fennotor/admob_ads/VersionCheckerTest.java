/*
 * Robolectric test that VersionChecker, once AppActivity has initialised it, reads the appVersion
 * value from Remote Config. It requires an update only when that value parses as JSON with a
 * versionCode above the installed one; publishing 2 requires an update and publishing 1 does not.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @Test
    public void updateIsRequiredOnlyForAHigherPublishedVersion() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FirebaseRemoteConfig console = FirebaseRemoteConfig.getInstance();
        try {
            // With nothing published, the value reads as "", which requires no update.
            assertFalse(VersionChecker.isUpdateRequired());
            console.publish("appVersion", "{\"versionCode\": 2}");
            assertTrue(VersionChecker.isUpdateRequired());
            console.publish("appVersion", "{\"versionCode\": 1}");
            assertFalse(VersionChecker.isUpdateRequired());
            console.publish("appVersion", "not json");
            // Text that is not JSON requires no update and throws nothing out of the call.
            assertFalse(VersionChecker.isUpdateRequired());
        } finally {
            // A null value removes the key, so the shared singleton is empty again for later
            // tests.
            console.publish("appVersion", null);
        }
    }
}
