package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * Delivers the created ticket as received and caches nothing. Failures go through i instead of k.
 */
public final class CreateTicketResultCallback implements ZDPortalCallback.CreateTicketCallback {

    public final o0_2 liveData;
    public final DeskModelWrapper wrapper;

    public CreateTicketResultCallback(DeskModelWrapper wrapper, o0_2 liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onTicketCreated(Ticket ticket) {
        wrapper.setData(ticket);
        liveData.k(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        wrapper.setException(e);
        liveData.i(wrapper);
    }
}
