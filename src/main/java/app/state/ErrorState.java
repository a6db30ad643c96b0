/*
 * A HomeAction carrying a non-null Throwable. The constructor rejects null, then calls
 * LogTree.log() without passing the cause.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import logging.LogHolder;
import logging.LogTree;

public class ErrorState implements HomeAction {
    public final Throwable cause;

    public ErrorState(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.cause = th;
        LogHolder.INSTANCE.getClass();
        LogTree.log();
    }
}
