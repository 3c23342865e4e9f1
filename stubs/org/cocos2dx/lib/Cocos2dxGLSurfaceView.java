// Stand-in for the Cocos2d-x engine's game view (the engine is not rebuilt): a plain View that runs
// queued events later on the UI thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    /** The last game view created. */
    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        // Runs on the main thread, unlike GLSurfaceView's render thread.
        new Handler(Looper.getMainLooper()).post(event);
    }
}
