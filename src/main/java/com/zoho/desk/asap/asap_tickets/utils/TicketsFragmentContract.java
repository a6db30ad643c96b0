package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/**
 * How the ticket fragments talk to the screens that hold them.
 */
public interface TicketsFragmentContract {

    interface TicketListFragmentContract {
        void onTicketListItemClicked(TicketEntity ticket);
    }

    interface BGRefreshContract {
        void onBGRefresh(boolean refreshing);
    }

    interface DetailsActivityContract {
        void onTicketUpdated();

        void onThreadAdded();

        void onTicketCommentEdited();

        void onTicketCommentAdded();

        void onTicketCommentDeleted();
    }
}
