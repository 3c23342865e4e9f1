/*
 * Robolectric tests that drive AdHelper through a fully set-up AppActivity. The ad classes used
 * here report each load 500 ms later on the main looper, so each test advances that looper by a
 * second to let pending loads land. Results are checked in the view tree, in the ad classes' log
 * lines, or in the script calls read back from the log under the Cocos2dxJavascriptJavaBridge tag.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.manta.beatdancing.free.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void waitForLoads() {
        // One second is past AdRequest.LOAD_DELAY_MS (500 ms), so every load already pending when
        // this is called has reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String lastScript() {
        // Runs anything already posted to the main looper before the log is read, so a posted
        // script call is not missed.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Takes the newest entry; with nothing logged under the tag, get(-1) throws.
        return scripts.get(scripts.size() - 1).msg;
    }

    @Test
    public void bannerIsLaidOverTheGameThenHiddenAndShownAgain() {
        AdHelper.showBanner();
        View container = activity.findViewById(R.id.banner_container);
        assertTrue(((ViewGroup) container).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());

        AdHelper.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        AdHelper.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The content frame holds the game surface plus one banner layer, so the second showBanner
        // reused the container rather than adding another.
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void interstitialIsLoadedOnFirstAskThenShownAndUsedUp() {
        // Nothing is loaded yet, so this only starts a load for slot 0, which reports 500 ms
        // later.
        AdHelper.showInterstitial(0);
        assertFalse(AdHelper.isInterstitialLoaded(0));
        waitForLoads();
        assertTrue(AdHelper.isInterstitialLoaded(0));

        AdHelper.showInterstitial(0);
        // The logged name is the activity's simple class name, so the ad was shown in the game
        // activity.
        assertEquals("shown in AppActivity", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        // Showing clears the loaded flag, so the slot reads false until a new load ends.
        assertFalse(AdHelper.isInterstitialLoaded(0));
    }

    @Test
    public void rewardedVideoTellsTheGameWhetherTheRewardWasEarned() {
        // Lets the rewarded load started in AppActivity.onCreate arrive.
        waitForLoads();
        assertTrue(AdHelper.hasRewardVideo());
        AdHelper.showRewardVideo(0);
        assertEquals("cc.facebook.NotifyObserver(10088,\"video\")", lastScript());

        assertFalse(AdHelper.hasRewardVideo()); // the next ad is loading
        waitForLoads();
        assertTrue(AdHelper.hasRewardVideo());
        // Static flag, reset in finally so early closes cannot leak into later tests in the same
        // JVM.
        RewardedAd.userClosesEarly = true;
        try {
            AdHelper.showRewardVideo(0);
        } finally {
            RewardedAd.userClosesEarly = false;
        }
        // No reward was earned before the close, so AppActivity.onRewardFailed sends 10089.
        assertEquals("cc.facebook.NotifyObserver(10089,\"video\")", lastScript());
    }

    @Test
    public void hasRewardVideoStartsALoadAfterAFailedOne() {
        waitForLoads();
        // Slot 0's id is blank only while loadRewardedAds runs; the load keeps the id it was
        // given, so it fails with the invalid-request code even after the id is restored.
        String unitId = AdUnitIds.rewardedAdUnitIds[0];
        AdUnitIds.rewardedAdUnitIds[0] = "";
        AdHelper.loadRewardedAds();
        AdUnitIds.rewardedAdUnitIds[0] = unitId;
        waitForLoads();

        assertFalse(AdHelper.hasRewardVideo()); // none loaded nor loading: this starts a load
        // rewardedLoading is kept per slot, so the test can see a load in flight for slot 0.
        assertTrue(AdUnitIds.rewardedLoading[0]);
        waitForLoads();
        assertTrue(AdHelper.hasRewardVideo());
    }

    @Test
    public void storeLinksOpenTheirPages() {
        AdHelper.rateApp();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link uses the market scheme with this app's own package name.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());

        AdHelper.openFarmHarvestPop();
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        AdHelper.openUrl("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), shadowOf(activity).getNextStartedActivity().getData());
        // An empty url starts no activity, so the started-activity queue stays empty.
        AdHelper.openUrl("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
