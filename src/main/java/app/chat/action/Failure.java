/*
 * Error state built from the Throwable that caused it, which is rejected if null once ErrorState
 * has received it.
 */
package app.chat.action;

import app.state.ErrorState;
import kotlin.jvm.internal.Intrinsics;

public final class Failure extends ErrorState {

    public Failure(Throwable error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
