// Stand-in for the crash reporter's controller (crash reporting is not served): it keeps the fatal exceptions and log lines it is handed, in memory.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final BackgroundWorker d = new BackgroundWorker();
    public final List<Throwable> fatalExceptions = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
}
