package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * Completes the futures that a network callback (NetworkCallback kinds 1 and 2) stands for.
 */
public final class Futures {

    public static void complete(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static void completeExceptionally(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /** A call that failed before any answer: the future fails with the call's error. */
    public static void fail(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }
}
