package app.outcome;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Base of a load's outcomes (app.conversation2.FailedResult is its failure); subclasses pass null to its constructor. */
public abstract class Delay {
    protected Delay(DefaultConstructorMarker marker) {
    }
}
