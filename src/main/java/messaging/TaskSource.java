package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent being handled, and the source its waiter completes on. */
public final class TaskSource {
    public final Intent intent;
    public final TaskCompletionSource completionSource = new TaskCompletionSource();

    public TaskSource(Intent intent) {
        this.intent = intent;
    }
}
