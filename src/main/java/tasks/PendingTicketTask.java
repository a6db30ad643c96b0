package tasks;

import firestore.tasks.DismissCallback;

/** Tells a waiting ticket change's callback, in the tickets' queue order. */
public final class PendingTicketTask extends AsyncJob {
    public final DismissCallback callback;

    public PendingTicketTask(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        callback.onDismiss();
        return null;
    }
}
