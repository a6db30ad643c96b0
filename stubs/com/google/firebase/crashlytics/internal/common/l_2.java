// Stand-in for the crash reporter's analytics-event receiver (crash reporting is not served): the core it logs to.
package com.google.firebase.crashlytics.internal.common;

public final class l_2 {
    public final n_2 a;

    public l_2(n_2 core) {
        this.a = core;
    }
}
