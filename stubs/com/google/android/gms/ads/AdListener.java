// Stand-in for Google Mobile Ads' banner and interstitial listener. This stand-in raises a() when an ad
// has loaded and onAdFailedToLoad(errorCode) when a load fails; b() to e() stand for the other ad
// events, which it does not raise.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
