/*
 * Runs after the server confirms a priority change. It writes the same priority into the locally
 * stored ticket and publishes true. The returned Ticket is not read, so the local copy takes the
 * priority value given at construction.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class TicketPriorityUpdateCallback implements ZDPortalCallback.TicketDetailsCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String ticketId,priority;
    public final DeskModelWrapper wrapper;

    public TicketPriorityUpdateCallback(TicketRepository repository, String ticketId, String priority, DeskModelWrapper wrapper, MutableLiveData liveData){
        this.repository=repository;
        this.ticketId=ticketId;
        this.priority =priority;
        this.wrapper=wrapper;
        this.liveData=liveData;
    }


    @Override
    public void onTicketDetailsCallback(Ticket response) {
        // ticketId must parse as a long, or Long.valueOf throws NumberFormatException. A ticket
        // with that id must already be stored locally for setPriority to succeed.
        TicketEntity ticketEntity=repository.database.ticketDao().getTicket(Long.valueOf(ticketId));
        ticketEntity.setPriority(priority);
        repository.database.ticketDao().saveTicket(ticketEntity);
        wrapper.setData(true);
        liveData.setValue(wrapper);
    }

    @Override
    public void onException(ZDPortalException ex) {
        // Unlike success, failure publishes the exception object itself. It uses postValue, which
        // LiveData accepts from any thread.
        wrapper.setException(ex);
        liveData.postValue(wrapper);
    }
}
