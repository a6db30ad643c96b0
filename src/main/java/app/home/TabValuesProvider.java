/*
 * A shared no-argument lambda that returns an array of all home tab constants. An enum's values()
 * gives a new array on each call, so one caller's changes to it don't affect later calls.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final public class TabValuesProvider extends Lambda implements Function0 {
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
