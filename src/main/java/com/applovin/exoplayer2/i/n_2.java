package com.applovin.exoplayer2.i;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;

/**
 * One callback class for several callers, kind picking the behaviour. Kind 6: the ad inspector the
 * debug screen opened was closed; an error it reports is logged.
 */
public final class n_2 implements MobileAds.OnAdInspectorClosedListener {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdInspectorClosed(AdError error) {
        if (kind != 6) {
            throw new IllegalStateException("kind " + kind);
        }
        if (error != null) {
            Log.d("DebugAdActivity", "ad inspector: " + error.getMessage());
        }
    }
}
