// Stand-in for the crash reporter's core (crash reporting is not served): its start time (d) and controller (g).
package com.google.firebase.crashlytics.internal.common;

public final class n_2 {
    public final long d = System.currentTimeMillis();
    public final k_2 g;

    public n_2(k_2 controller) {
        this.g = controller;
    }
}
