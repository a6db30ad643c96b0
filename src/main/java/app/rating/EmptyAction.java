package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lambda.LambdaBase;

/**
 * Shared do-nothing zero-argument callback, the controller's default end callback.
 */
public final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
