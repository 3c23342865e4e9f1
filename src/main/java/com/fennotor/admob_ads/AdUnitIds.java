/*
 * Static state shared by the ad code: the rewarded unit ids, plus per-slot loading and loaded
 * flags that AdHelper reads and writes by index.
 */
package com.fennotor.admob_ads;

public class AdUnitIds {
    public static final String[] rewardedAdUnitIds = {"YOUR_REWARDED_AD_UNIT_ID"};
    public static Boolean[] rewardedLoading ={false,false};
    public static Boolean[] rewardedLoaded ={false,false};

    public static boolean interstitialShown = false;
    public static boolean bannerShown = false;
    public static boolean appOpenShown = false;
    public static boolean rewardShown = false;

}
