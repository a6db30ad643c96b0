/*
 * Bridges the signed-in ticket creation callback to a LiveData. The shared wrapper receives the
 * created ticket or the exception, and that one object is published each time.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class CreateTicketResultCallback implements ZDPortalCallback.CreateTicketCallback {

    public final MutableLiveData liveData;
    public final DeskModelWrapper wrapper;

    public CreateTicketResultCallback(DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onTicketCreated(Ticket ticket) {
        // Delivered with setValue, which requires the main thread.
        wrapper.setData(ticket);
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        // Delivered with postValue, which hands the wrapper to the main thread later.
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
