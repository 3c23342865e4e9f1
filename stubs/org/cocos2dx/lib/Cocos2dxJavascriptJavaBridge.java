// Stand-in for the Cocos2d-x engine's script bridge (the engine is not rebuilt): logs the script it is
// given instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logs; the engine evaluates it.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
