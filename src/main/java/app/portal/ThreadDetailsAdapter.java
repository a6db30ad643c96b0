/*
 * Forwards a thread-details call started by TicketThreadDetailsRequest to its
 * threadDetailsCallback. On success the result is cast to TicketThread and passed to
 * onThreadDetailsCallback. On failure the ZDPortalException goes to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.util.c_2;

public final class ThreadDetailsAdapter extends c_2 {

    public final TicketThreadDetailsRequest owner;

    public ThreadDetailsAdapter(TicketThreadDetailsRequest owner) {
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
