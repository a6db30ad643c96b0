package sync;

import firestore.tasks.DismissCallback;

/** A ticket change waiting to be synced, with the callback told of the result. */
public final class TicketSyncTask {
    public final DismissCallback callback;

    public TicketSyncTask(DismissCallback callback) {
        this.callback = callback;
    }
}
