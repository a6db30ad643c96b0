/*
 * A singleton one-argument callback used as AnimationController's default progress callback. It
 * only unboxes its argument as a Number, so a non-numeric argument throws ClassCastException.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFloatAction extends Lambda implements Function1 {
    public static final NoOpFloatAction INSTANCE = new NoOpFloatAction();

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).floatValue();
        return Unit.INSTANCE;
    }

    public NoOpFloatAction() {
        super(1);
    }
}
