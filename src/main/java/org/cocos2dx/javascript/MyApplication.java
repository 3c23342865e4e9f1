/*
 * Application singleton holding the process-wide AppOpenManager and the current game activity, so
 * code outside the activity reaches both through getInstance(). instance is set in onCreate, which
 * the platform runs before any activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;

import com.fennotor.admob_ads.AppOpenManager;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * The last activity passed to setActivity; a newer AppActivity replaces it, and nothing here
     * clears it.
     */
    private Activity activity;
    private AppOpenManager appOpenManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created once per process, before any activity, so its first load is already under way at
        // launch.
        appOpenManager = new AppOpenManager(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    // Ends the game by finishing its activity; System.exit would end the host process too.
    public void exit() {
        activity.finish();
    }
}
