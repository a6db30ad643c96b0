package tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Kind 0: releases its latch when the task it listens to succeeds or fails.
 */
public final class TaskCompletion implements SuccessListener, FailureListener {
    public final int kind;
    public final CountDownLatch latch = new CountDownLatch(1);

    public TaskCompletion(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }
}
