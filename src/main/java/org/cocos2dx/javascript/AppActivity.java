/*
 * Hosts the game's GL surface and connects the ad and update helpers to it. onCreate first
 * registers the activity with the MyApplication singleton, then initialises AdHelper and
 * VersionChecker with it, and only then starts the banner, interstitial and rewarded loads.
 * onStart passes each activity start to the application's app-open manager. Rewarded-video
 * outcomes come back through RewardCallback and go to the script as event 10088 when earned and
 * 10089 when not.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.fennotor.admob_ads.AdHelper;
import com.fennotor.admob_ads.FirebaseUtils;
import com.fennotor.admob_ads.RewardCallback;
import com.fennotor.admob_ads.VersionChecker;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Activity implements RewardCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
        // The platform creates MyApplication before any activity, so getInstance() is already set
        // here.
        MyApplication.getInstance().setActivity(this);

        AdHelper.init(this);
        AdHelper.setCallback(this);
        VersionChecker.init(this);
        AdHelper.loadBanner();
        AdHelper.createInterstitial();
        AdHelper.loadRewardedAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return to the game, so each start can show a cached
        // app-open ad.
        MyApplication.getInstance().getAppOpenManager().onStart();
    }

    @Override
    public void onRewarded(String type) {
        // A plain word such as video reaches the script quoted, as
        // cc.facebook.NotifyObserver(10088,"video").
        FirebaseUtils.notifyScript(10088, type);
    }

    @Override
    public void onRewardFailed(String type) {
        FirebaseUtils.notifyScript(10089, type);
    }
}
