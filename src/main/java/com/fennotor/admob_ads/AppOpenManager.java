package com.fennotor.admob_ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.cocos2dx.javascript.MyApplication;

/**
 * Tracks the foreground activity so app-open ads have somewhere to show. A cached ad counts as
 * usable for four hours after loadTime.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;

    private long loadTime = 0;
    /**
     * Static, so every instance shares this flag. Neither showAdIfAvailable nor a finished load
     * shows an ad while it is true.
     */
    private static boolean isShowingAd = false;
    /**
     * False for the load started after a dismissal, so that ad waits for the next ON_START.
     */
    private boolean showOnLoad;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // No ad is cached yet, so this call takes the else branch and starts the first load.
        showAdIfAvailable();
    }

    /**
     * Creates an ad request.
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad older than four hours counts as unavailable, even though the reference is still
        // held.
        return appOpenAd != null && wasLoadedWithin(4);
    }


    public void loadAd() {
        // Skips the request only while a fresh ad is cached.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Restamped on every successful load. wasLoadedWithin measures from this
                        // value.
                        loadTime = (new Date()).getTime();
                        Log.e("------------AppOpenManager","onAppOpenAdLoaded.");

                        // Shows on load, in whichever activity was last started or resumed, unless
                        // an ad is showing or this load only refills the cache after a dismissal.
                        if (isShowingAd || !showOnLoad) {
                            return;
                        }
                        appOpenAd.show(currentActivity, new FullScreenContentCallback() {
                            @Override
                            public void a() {
                                isShowingAd = true;
                            }
                            @Override
                            public void b() {
                                // Clearing the reference makes isAdAvailable false, so the next
                                // showAdIfAvailable call requests a new ad.
                                appOpenAd = null;
                                isShowingAd = false;                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }
                        });

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("------------AppOpenManager","onAppOpenAdFailedToLoad."+loadAdError.toString());
                    }

                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application,"YOUR_APP_OPEN_AD_UNIT_ID", request,
                1,   //广告显示方向
                loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd  && isAdAvailable()) {
            Log.d("------------AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void a() {// 全屏广告展示时执行
                    isShowingAd = true;
                }
                @Override
                public void b() {// 广告关闭后执行。
                    appOpenAd = null;
                    isShowingAd = false;
                    // Requests the next ad right after dismissal, so one can be ready for the next
                    // ON_START.
                    showOnLoad = false;
                    loadAd();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {// 广告展示失败时执行
                }
            };

            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("------------AppOpenManager", "Can not show ad.");
            showOnLoad = true;
            loadAd();
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadedWithin(long numHours) {
        // Example: an ad loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so it is still available. With loadTime still 0 the difference is the whole
        // epoch time, so the check fails.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed, so an older one's end keeps the newer.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    /**
     * Runs on each ON_START of the lifecycle this observer is added to. It either shows the cached
     * ad or starts a load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("------------AppOpenManager", "onStart");
    }

}
