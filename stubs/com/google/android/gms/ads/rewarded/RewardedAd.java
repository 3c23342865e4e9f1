// Stand-in for Google Mobile Ads' rewarded ad (an ad service, not rebuilt): loads through the stand-in
// AdRequest; showing in an activity reports it opened, the reward earned (unless a test has set
// userClosesEarly), then closed, and uses it up.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static final String TAG = "RewardedAd";
    /** Set by a test: the user closes the ads shown from now on before earning the reward. */
    public static boolean userClosesEarly = false;
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        request.load(adUnitId, () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, errorCode -> callback.onRewardedAdFailedToLoad(errorCode));
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (activity == null || !loaded) {
            callback.onRewardedAdFailedToShow(0);
            return;
        }
        loaded = false;
        Log.i(TAG, "shown in " + activity.getClass().getSimpleName());
        callback.a();
        if (!userClosesEarly) {
            callback.onUserEarnedReward(new RewardItem());
        }
        // Opening, reward and closing all happen inside show(), whereas the SDK reports them as
        // the user watches and then dismisses the ad.
        callback.b();
    }
}
