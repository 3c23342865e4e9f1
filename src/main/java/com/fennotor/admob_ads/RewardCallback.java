/*
 * Implemented by AppActivity, which forwards both outcomes to the game script.
 */
package com.fennotor.admob_ads;

/**
 * Hears how a rewarded video ended: earned, or closed before the end.
 */
public interface RewardCallback {
    void onRewarded(String type);

    void onRewardFailed(String type);
}
