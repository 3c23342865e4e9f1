// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no network. A load ends later, as over a
// network: its result is posted to the main looper after LOAD_DELAY_MS.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdRequest {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final long LOAD_DELAY_MS = 500;

    /** Ends a load for adUnitId later: an empty id fails with ERROR_CODE_INVALID_REQUEST, any other loads. */
    public void load(final String adUnitId, final Runnable onLoaded, final IntConsumer onFailed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.accept(ERROR_CODE_INVALID_REQUEST);
            } else {
                onLoaded.run();
            }
        }, LOAD_DELAY_MS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
