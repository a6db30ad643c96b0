package com.zoho.desk.asap.asap_community.fragments;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.asap_tickets.callbacks.CommentDeleteHandler;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import tickets.callbacks.CommentDeleteObserver;

/**
 * The confirmed delete of a ticket comment: f is its place in the conversation, g the ticket
 * screen that shows it.
 */
public final class u_2 implements DialogInterface.OnClickListener {

    public final int f;
    public final Object g;

    public u_2(int f, Object g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TicketDetailsFragment fragment = (TicketDetailsFragment) g;
        TicketConversationEntity comment = (TicketConversationEntity) fragment.mConversationAdapter.w.get(f);
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(fragment.getViewLifecycleOwner(), new CommentDeleteObserver(this));
        ZDPortalTicketsAPI.deleteComment(new CommentDeleteHandler(liveData, fragment.repository, new DeskModelWrapper(), comment.getId()),
                fragment.mTicketDetailsResponse.getId(), comment.getId(), null);
    }
}
