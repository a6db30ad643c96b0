package tasks;

import java.util.concurrent.Executor;

import androidx.emoji2.text.s_2;

/** One listener of a task and the executor it runs on (null: the completing thread). */
public final class ListenerCall {
    public final Executor executor;
    public final Object listener;

    public ListenerCall(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void run(s_2 task) {
        Runnable call = () -> {
            if (listener instanceof TaskCompleteListener) {
                ((TaskCompleteListener) listener).onComplete(task);
            } else if (listener instanceof SuccessListener) {
                if (task.n()) {
                    ((SuccessListener) listener).onSuccess(task.i());
                }
            } else if (!task.n()) {
                ((FailureListener) listener).onFailure(task.g());
            }
        };
        if (executor == null) {
            call.run();
        } else {
            executor.execute(call);
        }
    }
}
