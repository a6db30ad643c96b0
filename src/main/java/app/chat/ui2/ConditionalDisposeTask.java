/*
 * Disposes a per-call CompositeDisposable when run, serving as the onComplete action of one-off
 * Completables so that each call releases its own subscription.
 */
package app.chat.ui2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public final class ConditionalDisposeTask implements Action {
    public final CompositeDisposable disposable;
    public final int task;

    public ConditionalDisposeTask(CompositeDisposable disposable,int task){
        this.task = task;
        this.disposable = disposable;
    }
    @Override
    public void run() {
        // Every task code takes the same path, and the isDisposed check skips a container that is
        // already disposed.
        switch (task){
            case 0:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            case 1:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            case 2:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            case 3:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            case 4:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            case 5:
                if(!disposable.isDisposed()) disposable.dispose();
                break;
            default:
                if(!disposable.isDisposed()) disposable.dispose();
        }
    }
}
