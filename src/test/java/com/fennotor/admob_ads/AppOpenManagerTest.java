/*
 * Robolectric tests of when app-open ads appear in the game, counted by the "shown in AppActivity"
 * lines under the AppOpenAd log tag. The application starts a load when it is created, and each
 * activity start either shows a cached ad or starts a load. Each load reports 500 ms later and
 * each close comes on the next looper turn, so every test steps the main looper and then counts
 * the ads that reached the game.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static long shownInGame() {
        // Counts only shows in AppActivity, so a show in any other activity would not be counted.
        return ShadowLog.getLogsForTag("AppOpenAd").stream().filter(l -> l.msg.equals("shown in AppActivity")).count();
    }

    private static void waitForLoads() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void oneOfTheLoadsStartedAtLaunchIsShownInTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(0, shownInGame());
        waitForLoads(); // the application's load and ON_START's load arrive together
        // Two loads arrive together, yet only one ad is shown.
        assertEquals(1, shownInGame());
    }

    @Test
    public void destroyingAnOlderActivityLeavesAdsToTheNewerOne() {
        ActivityController<AppActivity> old = Robolectric.buildActivity(AppActivity.class).setup();
        waitForLoads();
        Robolectric.buildActivity(AppActivity.class).setup(); // its start loads the next ad
        old.pause().stop().destroy();
        waitForLoads();
        // The launch's ad plus the one loaded by the second start, which is shown although the
        // first activity has been destroyed.
        assertEquals(2, shownInGame());
    }

    @Test
    public void onStartShowsTheCachedAdAndTheLoadAfterItWaitsForTheNextStart() {
        waitForLoads(); // the launch's ad arrives before any activity can show it
        assertEquals(0, shownInGame());
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // setup() runs onStart, which shows the cached ad at once, with no wait.
        assertEquals(1, shownInGame());

        waitForLoads(); // the load started when the cached ad closed
        // The ad loaded after the close is cached, not shown, because no start has happened since.
        assertEquals(1, shownInGame());
        // Restarting the same activity is a new start, so it shows the ad loaded in the meantime.
        game.pause().stop().start();
        assertEquals(2, shownInGame());
    }
}
