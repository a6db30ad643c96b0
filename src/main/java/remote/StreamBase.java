package remote;

import com.google.firebase.firestore.remote.Stream$State;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import queue.ScheduledTask;
import util.TaskQueue;

/** A backend stream: its state, reconnect backoff and pending health check. */
public class StreamBase {
    public static final long HEALTH_CHECK_DELAY_MS = 10000L;

    public Stream$State state = Stream$State.Initial;
    public final Backoff backoff = new Backoff();
    public ScheduledTask healthCheckTask;
    public final TaskQueue workerQueue;
    /** How many times the stream has been closed; callbacks of an earlier opening are skipped. */
    public long closeCount;
    public final AsyncQueue$TimerId healthCheckTimerId = AsyncQueue$TimerId.HEALTH_CHECK_TIMEOUT;

    public StreamBase(TaskQueue workerQueue) {
        this.workerQueue = workerQueue;
    }

    /** Exponential reconnect delay. */
    public static final class Backoff {
        public static final long INITIAL_DELAY_MS = 1000L;
        public long currentDelayMs = INITIAL_DELAY_MS;

        public final void reset() {
            currentDelayMs = INITIAL_DELAY_MS;
        }
    }
}
