package rxops;

import reactive.RxObservable;

/** Wraps a Runnable as an RxObservable; kind 1 hands the runnable on as its source. */
public final class ObservableOp implements RxObservable {
    public final Runnable action;
    public final int kind;

    public ObservableOp(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object toSource() {
        return action;
    }
}
