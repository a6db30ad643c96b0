/*
 * Function that ignores its String argument and returns Unit, shared through one INSTANCE.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoreStringLambda extends Lambda implements Function1 {

    public static final IgnoreStringLambda INSTANCE = new IgnoreStringLambda();

    @Override
    public Object invoke(Object p0) {
        // The only effects: the cast throws for a non-String, and the check throws for null.
        Intrinsics.checkNotNullParameter((String) p0, "it");
        return Unit.INSTANCE;
    }

    public IgnoreStringLambda() {
        super(1);
    }
}
