/*
 * Static helper that drives a banner, one interstitial and a rewarded ad slot through the Google
 * Mobile Ads library for a single activity, and opens store pages and links. init must run first,
 * because every method reads the stored context and activity. createInterstitial must come before
 * loadInterstitial and showInterstitial, and loadBanner must come before the first showBanner.
 * Rewarded state is kept in the AdUnitIds flag arrays: a load marks the slot loading, the load
 * callback switches it to loaded, opening the ad clears loaded, and closing the ad reports to the
 * registered RewardCallback and starts the next load.
 */
package com.fennotor.admob_ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.manta.beatdancing.free.R;

public class AdHelper {
    /**
     * Set by init together with activity, and both hold the same object, so methods use either one
     * interchangeably.
     */
    public static Context context;
    public static Activity activity;
    private static InterstitialAd interstitialAd;
    private static AdView adView;
    private static LinearLayout bannerContainer;
    private static LinearLayout.LayoutParams bannerLayoutParams;
    private static View bannerView;

    //激励视频结果的回调
    private static RewardCallback callback;

    /**
     * Sized from the rewarded unit id list, but the shown code only ever fills slot 0.
     */
    private static RewardedAd[] rewardedAds = new RewardedAd[AdUnitIds.rewardedAdUnitIds.length];
    /**
     * Reset just before each show and set by onUserEarnedReward; the close callback reads it to
     * choose between onRewarded and onRewardFailed.
     */
    private static boolean earnedReward = false;
    public static boolean[] rewardFlags = new boolean[4];

    //激励视频结果监听
    public static void setCallback(RewardCallback cb) {
        callback = cb;
    }


    public static void init(Context ctx) {
        AdHelper.context = ctx;
        // The cast throws ClassCastException unless ctx is an Activity, so init needs an activity
        // context rather than the application.
        AdHelper.activity = (Activity)ctx;
    }


    //加载横幅
    public static void loadBanner() {
        adView = new AdView(context);
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        mDisplay.getMetrics(dm);
        // Converts pixels to density-independent units, truncated by the int cast; for example,
        // 1080 px at density 3.0 gives 360.
        int width = (int) (dm.widthPixels / dm.density);
        LogUtils.log("----loadbanner"," width2：："+width);
        adView.setAdSize(AdSize.a(activity, width));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                LogUtils.log("----loadbanner","加载成功: ");
            }



            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogUtils.log("----loadbanner","onAdFailedToLoad: " +errorCode);
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so showBanner may attach the view before an ad has arrived.
        adView.loadAd(adRequest);
    }

    //显示横幅
    public static void showBanner() {
        // Only the first call inflates ad_content, puts adView into banner_container and lays it
        // over the activity content; later calls reuse that view and only make it visible.
        if(bannerView == null) {
            bannerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            bannerView = LayoutInflater.from(context).inflate(R.layout.ad_content, null);
            bannerContainer = bannerView.findViewById(R.id.banner_container);
            // adView is still null unless loadBanner ran before this first showBanner.
            bannerContainer.addView(adView);
            activity.addContentView(bannerView, bannerLayoutParams);
        }
        bannerView.setVisibility(View.VISIBLE);
    }

    //隐藏横幅
    public static void hideBanner() {
        if(bannerView != null){
            // The null check turns hide-before-show into a no-op, and GONE also removes the banner
            // from layout.
            bannerView.setVisibility(View.GONE);
        }
    }

    //创建插屏广告
    public static void createInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    /**
     * 加载插屏广告
     */
    public static void loadInterstitial(int index) {
        // Requests a new ad only when interstitialAd.a() returns false, and each such request
        // installs a fresh listener.
        if(!interstitialAd.a()){
            LogUtils.log("----Loadinters","加载插屏");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    LogUtils.log("----Loadinters","加载插屏成功");
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    LogUtils.log("----Loadinters","加载插屏失败" + errorCode);
                }
                @Override
                public void b() {
                }
                @Override
                public void c() {
                }
                @Override
                public void d() {
                }
                @Override
                public void e() {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * 显示插屏广告
     * @param index
     */
    public static void showInterstitial(int index) {

        // When a() is false, this call shows nothing: it starts a load and logs, and a later call
        // can show the ad.
        if (interstitialAd.a()) {

            interstitialAd.b();
        } else {
            loadInterstitial(0);

            LogUtils.log("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public static boolean isInterstitialLoaded(int index){
        // The null check lets this run before createInterstitial, in which case it returns false.
        return interstitialAd != null && interstitialAd.a();
    }

    /**
     * 加载奖励视频
     */
    public static void loadRewardedAds() {
        rewardedAds[0] = createAndLoadRewardedAd(0);
    }
    /**
     * Flags the slot as loading and not loaded before the request, so hasRewardVideo will not
     * start a second load meanwhile. The ad object is returned at once and fills in later through
     * the callback.
     */
    public static RewardedAd createAndLoadRewardedAd(int index) {
        LogUtils.log("-----", "createAndLoadRewardedAd，index:" + index);
        AdUnitIds.rewardedLoading[index] = true;
        AdUnitIds.rewardedLoaded[index]  = false;
        RewardedAd rewardedAd = new RewardedAd(activity, AdUnitIds.rewardedAdUnitIds[index]);
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                LogUtils.log("----RewardedAd", "视频加载成功：" + index);
                AdUnitIds.rewardedLoading[index] = false;
                AdUnitIds.rewardedLoaded[index]  = true;
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                LogUtils.log("----RewardedAd", "onRewardedAdFailedToLoad:" + errorCode + ",index:" + index);
                // Failure clears both flags, leaving the slot idle so the next hasRewardVideo call
                // retries.
                AdUnitIds.rewardedLoading[index] = false;
                AdUnitIds.rewardedLoaded[index]  = false;
            }

        };
        rewardedAd.loadAd(new AdRequest.Builder().build(),loadCallback);
        return rewardedAd;
    }

    public static Boolean hasRewardVideo() {
        // Reloads only when slot 0 is neither loaded nor loading. The reload is posted to the UI
        // thread, so this call returns the state from before it; after a failed load, for example,
        // it posts a reload and returns false.
        if(!AdUnitIds.rewardedLoaded[0] && !AdUnitIds.rewardedLoading[0]) { //如果没有广告 进行加载
            LogUtils.log("----HasRewardVideo", "广告串 0  没广告 进行加载");
            activity.runOnUiThread(() -> reloadRewardedAd());
        }
        return AdUnitIds.rewardedLoaded[0];
    }

    private static void reloadRewardedAd() {
        rewardedAds[0] = createAndLoadRewardedAd(0);
    }



    public static void showRewardVideo(int index) {
        // When a() is false, clearing the loaded flag makes hasRewardVideo report false and, if no
        // load is in flight, start one.
        if (rewardedAds[0].a()) {

            showRewardedAd(0);

        } else {
            AdUnitIds.rewardedLoaded[0] = false;

        }
    }

    private static void showRewardedAd(int index) {
        if (rewardedAds[index].a()) {
            // Cleared here so a reward earned in an earlier viewing cannot carry over to this one.
            earnedReward = false;
            rewardedAds[index].show(activity, new RewardedAdCallback() {
                @Override
                public void a() {
                    LogUtils.log("=====/<=广告打开", "onRewardedAdOpened: ");
                    // Cleared on open, so hasRewardVideo stops reporting this ad once it is
                    // playing.
                    AdUnitIds.rewardedLoaded[index] = false;

                }
                @Override
                public void b() {
                    LogUtils.log("=====广告关闭", "onRewardedAdClosed: ");
                    // callback must have been set through setCallback before any show; both
                    // outcomes pass the string "video".
                    if(earnedReward){
                        callback.onRewarded("video");
                    }else{
                        //视频未观看完毕关闭时调用
                        callback.onRewardFailed("video");
                    }
                    // Starts the next load right after closing, so another ad is usually ready
                    // before the next request.
                    rewardedAds[index] = createAndLoadRewardedAd(index);//播完立马加载下一条
                }
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    earnedReward = true;
                    LogUtils.log("=====发放奖励", "onUserEarnedReward: ");
                }
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtils.log("=====播放失败", "onRewardedAdFailedToShow: " + errorCode);
                }
            });
        } else {
            // 广告未加载完成
            LogUtils.log("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }


    //打开退出页面
    public static void toggleExitView(){
        // The first toggle only builds the exit view; see ExitView.
        ExitView.toggleVisibility();
    }

    //评论
    public static void rateApp() {
        // Builds a store details link from the app's own package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        LogUtils.log("---toRating", "aaaaaaaaaaaaaa = " + uri);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // When no app can handle the intent, the exception is caught and nothing else
                // happens.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public static void openFarmHarvestPop(){
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.farmharvestpop&referrer=utm_source%3Dfarmharvest3");
        LogUtils.log("---newGame","to farm3 = " + uri);
        if(uri!=null) {
            Intent intent= new Intent(Intent.ACTION_VIEW,uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }

    }

    public static void openUrl(String url){
        // A null or empty url is ignored without any intent.
        if(!TextUtils.isEmpty(url)){
            Uri uri= Uri.parse(url) ;
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }


}
