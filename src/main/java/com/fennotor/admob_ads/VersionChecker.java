/*
 * Compares the installed app's versionCode with the versionCode field of the JSON that
 * remoteConfig.a returns for appVersion. init must run first to store the activity and the config
 * instance. An update is required only when the remote number is larger.
 */
package com.fennotor.admob_ads;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionChecker {
    static int appVersionCode;
    private static FirebaseRemoteConfig remoteConfig;
    private static Activity activity;
    public static JSONObject remoteConfigJson = null;

    public static void init(Activity act) {
        activity = act;
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public static boolean isUpdateRequired() {
        boolean updateRequired = false;
        try {
            //获取手机上安装的版本 PackageInfo 是一个类，描述了整 个 APK 包信息
            PackageInfo packageinfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0);
            appVersionCode = packageinfo.versionCode;

            // Also kept in the public remoteConfigJson; when parsing throws, that field keeps its
            // previous value.
            remoteConfigJson = new JSONObject(remoteConfig.a("appVersion"));
            int versionCode = remoteConfigJson.getInt("versionCode");
            Log.e("----versionCode","versionCode:"+versionCode);
            Log.e("----AppVersion","AppVersion:"+appVersionCode);

            // For example, remote 12 against installed 11 requires an update, while equal numbers
            // do not.
            if (versionCode > appVersionCode) {
                Log.e("------isUpDate", "线上版本大于手机版本要升级");
                updateRequired = true;
            } else {
                Log.e("------isUpDate", "不用升级");
                updateRequired = false;
            }

        } catch (PackageManager.NameNotFoundException e) {
            // 没有安装
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Either caught exception leaves the default of false.
        return updateRequired;
    }
}
