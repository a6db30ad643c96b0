/*
 * Wraps an activity as a zero-argument function that returns its default ViewModel CreationExtras
 * each time it is invoked. The activity is read only at call time, and kind is stored but leads
 * both switch branches in getCreationExtras and invoke to the same call, so every kind gives the
 * same result.
 */
package app.subscription;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasLambda extends wl.l_2 implements Function0 {
    public final int kind;
    public final ComponentActivity owner;

    public final CreationExtras getCreationExtras() {
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 0: {
                CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                return  defaultViewModelCreationExtras;
            }
            default: {
                CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                return  defaultViewModelCreationExtras;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

    public CreationExtrasLambda(ComponentActivity owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }
}
