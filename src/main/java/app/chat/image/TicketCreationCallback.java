package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

/**
 * Callback for handling ticket creation.
 */
public final class TicketCreationCallback implements ZDPortalCallback.CreateTicketCallback {
    public final ChatWindowFragment chatFragment;

    /**
     * Failures are ignored, and the message is left untouched.
     */
    @Override
    public final void onException(ZDPortalException e) {
    }

    @Override
    public final void onTicketCreated(Ticket ticket) {
        // The message's chat text is replaced in place with a label holding the ticket number,
        // then shown as temporary view data. This needs chatWindow to be set.
        ZDMessage message = this.message;
        message.getChat().setMessage(ZDResourceUtil
                .renderLabel(ZDResourceUtil
                        .ZDResourceName.TICKET_CREATED, ticket.getTicketNumber()));
        ((ChatWindowFragment)chatFragment).chatWindow.createTemporaryViewData(message);
    }

    public final ZDMessage message;

    /**
     * Constructs a new instance of TicketCreationCallback.
     *
     * @param chatFragment The ChatWindowFragment to handle ticket creation.
     * @param message The ZDMessage associated with the ticket.
     */
    public TicketCreationCallback(ChatWindowFragment chatFragment, ZDMessage message) {
        this.chatFragment = chatFragment;
        this.message = message;
    }
}
