package tasks;

import android.os.AsyncTask;

import app.desk.tickets.TicketStore;

/** A job of the tickets' queue: it runs off the main thread, then the queue starts the next one. */
public abstract class AsyncJob extends AsyncTask<Void, Void, Void> {
    public TicketStore queue;

    @Override
    protected void onPostExecute(Void result) {
        if (queue != null) {
            queue.scheduleNext();
        }
    }
}
