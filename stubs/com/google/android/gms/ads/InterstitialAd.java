// Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt): loads through the stand-in
// AdRequest; showing logs the ad as shown in its activity, then closed, and uses it up.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.load(adUnitId, () -> {
            loaded = true;
            adListener.a();
        }, errorCode -> adListener.onAdFailedToLoad(errorCode));
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded || !(context instanceof Activity)) {
            Log.w(TAG, "failed to show");
            return;
        }
        loaded = false;
        Log.i(TAG, "shown in " + context.getClass().getSimpleName());
        // Closes within the call and tells the listener nothing, whereas the SDK shows a
        // full-screen ad and reports its opening and closing to the listener.
        Log.i(TAG, "closed");
    }
}
