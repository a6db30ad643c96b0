package tasks;

import androidx.emoji2.text.s_2;

/** Owns a task and completes it. */
public final class TaskSource {
    public final s_2 task = new s_2(0);

    public final void setResult(Object result) {
        synchronized (task.e) {
            if (task.d) {
                return;
            }
            task.d = true;
            task.g = result;
        }
        task.r();
    }

    public final void setException(Exception exception) {
        task.q(exception);
    }
}
