// Stand-in for Google Mobile Ads' rewarded-ad callback: a() when the ad opens, b() when it closes.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void a() {
    }

    public void b() {
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
