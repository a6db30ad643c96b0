/*
 * Reports the thread reply to callback25: success casts the object to TicketThread and passes it
 * on, and failure forwards the exception as received.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.util.c_2;

public final class ThreadDetailsResponseHandler extends c_2 {
    public final ThreadDetailsRequest request;

    public ThreadDetailsResponseHandler(ThreadDetailsRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null object of another type makes this cast throw ClassCastException.
        TicketThread ticketThread = (TicketThread) object;
        request.callback25.onThreadDetailsCallback(ticketThread);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback25.onException(ZDPortalException);
    }
}
