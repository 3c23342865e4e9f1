// Stand-in for Google Mobile Ads' full-screen callback: a() when the ad is shown, b() when it is closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
