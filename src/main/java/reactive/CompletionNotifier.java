package reactive;

import io.reactivex.CompletableObserver;

/**
 * Carries a Completable's observer to a task that completes it on another thread
 * (BackgroundTask's default type calls observer.onComplete()).
 */
public final class CompletionNotifier {
    public final CompletableObserver observer;

    public CompletionNotifier(CompletableObserver observer) {
        this.observer = observer;
    }
}
