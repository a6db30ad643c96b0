package app.home;

import app.lambda.LambdaBase;
import kotlin.jvm.functions.Function0;

final public class TabValuesProvider extends LambdaBase implements Function0 {
    final static public TabValuesProvider INSTANCE;

    public TabValuesProvider() {
        super(0);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    final public Object invoke() {
        return com.melvinia.beacon.internal.presentation.ui.home.a_2.values();
    }

    static {
        INSTANCE = new TabValuesProvider();
    }
}
