/*
 * Robolectric test that the configured Application is MyApplication and that launching AppActivity
 * hands that same activity to MyApplication, AdHelper and the GL surface.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennotor.admob_ads.AdHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchCreatesTheApplicationThenTheGameActivity() {
        // The application already exists before any activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Lets the loads started in onCreate finish, so their callbacks have run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertSame(activity, MyApplication.getInstance().getActivity());
        assertSame(activity, AdHelper.activity);
        // The surface made in onCreate keeps the activity as its context.
        assertSame(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
    }
}
