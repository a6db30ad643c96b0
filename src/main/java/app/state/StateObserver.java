/*
 * One observer class serves two LiveData sources, picked by mode. Mode 0 copies HomeAction values
 * into the owner's stateData, and mode 1 copies ValueHolder values into its viewState.
 * ViewStateViewModel builds one of each in its constructor.
 */
package app.state;

import app.beacon.BeaconException;

import app.ui.observer.ValueHolder;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateObserver extends Lambda implements Function1 {
    public final int mode;
    public final ViewStateViewModel owner;

    public StateObserver(ViewStateViewModel viewStateViewModel, int i) {
        super(1);
        this.mode = i;
        this.owner = viewStateViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ViewStateViewModel viewStateViewModel = this.owner;
        // Any non-zero mode behaves as mode 1.
        switch (this.mode) {
            case 0:
                HomeAction homeAction = (HomeAction) obj;
                if (homeAction instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) homeAction;
                    if (errorState.cause instanceof BeaconException) {
                        // The outer throw only satisfies the compiler, since sneakyThrow never
                        // returns. A BeaconException cause escapes the observer, and stateData
                        // keeps its old value.
                        throw sneakyThrow(errorState.cause);
                    }
                }
                viewStateViewModel.stateData.setValue(homeAction);
                return unit;
            default:
                viewStateViewModel.viewState.setValue((ValueHolder) obj);
                return unit;
        }
    }

    // Rethrows the given throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast checks nothing and the original throwable is thrown
        // unchanged.
        throw (T) throwable;
    }
}
