/*
 * Logs at error level through Android Log only while the public debugEnabled flag is true.
 */
package com.fennotor.admob_ads;

import android.util.Log;

public class LogUtils {

    public static Boolean debugEnabled = true;
    public static void log(String tag,String msg){
        if(debugEnabled){
            Log.e(tag,msg);
        }
    }


}
