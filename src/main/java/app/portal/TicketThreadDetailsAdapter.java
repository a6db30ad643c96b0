/*
 * Forwards the outcome of a thread edit made by ThreadDetailsPayloadRequest to its
 * threadDetailsCallback. On success the result is cast to TicketThread and passed to
 * onThreadDetailsCallback. On failure the exception goes to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketThreadDetailsAdapter extends c_2 {

    public final ThreadDetailsPayloadRequest owner;

    public TicketThreadDetailsAdapter(ThreadDetailsPayloadRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.threadDetailsCallback.onThreadDetailsCallback((TicketThread) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.threadDetailsCallback.onException(exception);
    }
}
