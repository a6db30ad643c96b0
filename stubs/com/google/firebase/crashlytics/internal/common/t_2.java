// Stand-in for the crash reporter's install id provider (crash reporting is not served): one random id per install.
package com.google.firebase.crashlytics.internal.common;

import java.util.UUID;

public final class t_2 {
    private final String installId = UUID.randomUUID().toString();

    public final String c() {
        return installId;
    }
}
