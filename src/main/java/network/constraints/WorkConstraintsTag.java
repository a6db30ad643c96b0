/*
 * Holds a logger tag for constraint tracking. It is computed once, in the static initializer, by
 * WorkManager's Logger.tagWithPrefix.
 */
package network.constraints;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkConstraintsTag {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }
}
