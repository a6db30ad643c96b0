/*
 * Forwards a threads-list call's outcome to the owning TicketThreadsRequest's threadsCallback.
 * Success casts the result to TicketThreads and passes it to onThreadsDownloaded. Failure passes
 * the exception to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.util.c_2;

public final class ThreadsAdapter extends c_2 {

    public final TicketThreadsRequest owner;

    public ThreadsAdapter(TicketThreadsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.threadsCallback.onThreadsDownloaded((TicketThreads) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.threadsCallback.onException(exception);
    }
}
