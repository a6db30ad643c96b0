// Stand-in for the AppLovin MAX SDK (not served here): answers every load with "no fill" after a server round trip.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int NO_FILL = 204;
    public static final long ANSWER_DELAY_MS = 300;

    public static MaxError error() {
        return new MaxError(NO_FILL, "No Fill");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ANSWER_DELAY_MS);
    }

    private NoFill() {}
}
