/*
 * Single-argument function that accepts a Boolean, does nothing with it and returns Unit.
 */
package app.article2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanLambda extends Lambda implements Function1 {

    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    @Override
    public Object invoke(Object p0) {
        ((Boolean) p0).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanLambda() {
        super(1);
    }
}
