/*
 * When the thread data for a draft arrives, copies its attachments and passes them to the
 * fragment's sendDraftDetails together with the stored subject, body and request type and the
 * thread's content. Otherwise it reports any exception through handleError.
 */
package tickets.callbacks;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;

public final class DraftSendObserver implements Observer {
    public final TicketDetailsFragment fragment;
    public final String subject;
    public final String body;
    public final int requestType;

    public DraftSendObserver(TicketDetailsFragment fragment, String subject, String body, int requestType) {
        this.fragment = fragment;
        this.subject = subject;
        this.body = body;
        this.requestType = requestType;
    }

    @Override
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        // Data wins over an exception: if both are set, the exception is ignored. A null wrapper,
        // or one with neither data nor exception, does nothing.
        if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
            ArrayList arrayList = new ArrayList();
            for (ASAPAttachment aSAPAttachment : ((TicketThreadEntity) deskModelWrapper.getData()).getAttachments()) {
                // Each attachment is rebuilt with only its name, its size as a string and its id,
                // so the list passed on holds new objects rather than the thread entity's own.
                ASAPAttachment aSAPAttachment2 = new ASAPAttachment();
                aSAPAttachment2.setName(aSAPAttachment.getName());
                aSAPAttachment2.setSize(String.valueOf(aSAPAttachment.getSize()));
                aSAPAttachment2.setId(aSAPAttachment.getId());
                arrayList.add(aSAPAttachment2);
            }
            this.fragment.sendDraftDetails(this.subject, this.body, ((TicketThreadEntity) deskModelWrapper.getData()).getContent(), arrayList, this.requestType);
            return;
        }
        if (deskModelWrapper == null || deskModelWrapper.getException() == null) {
            return;
        }
        ZDPortalException exception = deskModelWrapper.getException();
        this.fragment.handleError(exception, true);
    }
}
