/*
 * ErrorState subtype; a null argument fails ErrorState's own check before this one runs.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionState extends ErrorState {
    public ExceptionState(Throwable th) {
        super(th);
        Intrinsics.checkNotNullParameter(th, "error");
    }
}
