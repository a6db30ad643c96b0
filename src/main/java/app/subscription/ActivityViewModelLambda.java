/*
 * Supplies one of two ViewModel inputs of an activity on demand: invoke() picks by kind, returning
 * the activity's default ViewModelProvider.Factory for kinds 0 and 2 and its ViewModelStore for
 * kind 1 and every other value. The activity is queried only when invoke() runs, not at
 * construction, so the lambda can be built before the activity is ready to hand out these objects.
 */
package app.subscription;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLambda extends wl.l_2 implements Function0 {
    public final int kind;
    public final ComponentActivity owner;

    /**
     * Both switch branches return the same factory, so kind does not change the result here.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 0: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
    }

    public final ViewModelStore getStore() {
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 1: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                return viewModelStore;
            }
            default: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                return viewModelStore;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getStore();
            case 2:
                return getDefaultFactory();
            default:
                return getStore();
        }
    }

    public ActivityViewModelLambda(ComponentActivity owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }
}
