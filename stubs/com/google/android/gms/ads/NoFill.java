// Stand-in for the Google Mobile Ads SDK (not served here): answers every load with "no fill", on the main looper like the SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }

    /** A no-fill answer comes back after a server round trip, not within the calling task. */
    static final long ANSWER_DELAY_MS = 300;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ANSWER_DELAY_MS);
    }

    private NoFill() {}
}
