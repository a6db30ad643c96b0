// Stand-in for the crash reporter's settings (crash reporting is not served): the values read from the settings JSON.
package com.google.firebase.crashlytics.internal.settings;

import app.dispatch.RoundedCornersTransformation;

public final class a_2 {
    public final long a;
    public final RoundedCornersTransformation b;
    public final com.bumptech.glide.load.engine.m_2 c;
    public final double d;
    public final double e;
    public final int f;

    public a_2(long expiresAt, RoundedCornersTransformation session, com.bumptech.glide.load.engine.m_2 featureFlags,
               double onDemandUploadRate, double onDemandBackoffBase, int onDemandBackoffStep) {
        this.a = expiresAt;
        this.b = session;
        this.c = featureFlags;
        this.d = onDemandUploadRate;
        this.e = onDemandBackoffBase;
        this.f = onDemandBackoffStep;
    }
}
