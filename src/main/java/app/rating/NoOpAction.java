package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lambda.LambdaBase;

/**
 * Shared do-nothing zero-argument callback, the controller's default start callback.
 */
public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
