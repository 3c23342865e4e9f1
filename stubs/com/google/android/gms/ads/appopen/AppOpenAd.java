// Stand-in for Google Mobile Ads' app-open ad (an ad service, not rebuilt): loads through the stand-in
// AdRequest; showing in an activity logs it as shown there, reports it shown, then closed on the main
// looper's next turn, and uses it up.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private static final String TAG = "AppOpenAd";
    private boolean used;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        // context and orientation are ignored here, whereas the SDK uses both when fetching the
        // ad.
        request.load(adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd()),
                errorCode -> callback.onAppOpenAdFailedToLoad(new LoadAdError(errorCode, "empty ad unit id")));
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (activity == null || used) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, activity == null ? "no activity" : "already shown"));
            return;
        }
        used = true;
        Log.i(TAG, "shown in " + activity.getClass().getSimpleName());
        callback.a();
        // The close follows on the next looper turn with no user action, whereas the SDK waits for
        // the user to dismiss the ad.
        new Handler(Looper.getMainLooper()).post(callback::b);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
