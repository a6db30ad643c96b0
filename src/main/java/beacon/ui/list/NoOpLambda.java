/*
 * A one-argument function that ignores its argument and returns Unit; the shared INSTANCE can
 * serve wherever a callback that does nothing is needed.
 */
package beacon.ui.list;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
