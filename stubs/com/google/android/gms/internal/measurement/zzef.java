// Stand-in for Firebase Analytics' internal client (not served): it keeps the log lines it is sent.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class zzef {
    public final List<String> messages = new ArrayList<>();

    public synchronized void zzB(int level, String message, Object first, Object second, Object third) {
        messages.add(level + " " + message);
    }
}
