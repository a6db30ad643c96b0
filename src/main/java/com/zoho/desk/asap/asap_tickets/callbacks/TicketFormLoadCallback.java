/*
 * Publishes the sections of a downloaded ticket form in the shared wrapper and caches them in
 * repository.threadsByTicket under cacheKey. A response without a form is turned into a
 * ZDPortalException with code 104 and message "No data", so observers see an error instead of
 * empty data. Exceptions from the call are posted in the wrapper.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class TicketFormLoadCallback implements ZDPortalCallback.TicketFormCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public TicketFormLoadCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onTicketFormDownloaded(TicketForm ticketForm) {
        //noinspection ConstantConditions
        if (ticketForm.getForm() != null) {
            //noinspection ConstantConditions
            repository.threadsByTicket.put(cacheKey, ticketForm.getForm().getSections());

            // The same sections list cached above is what observers receive.
            wrapper.setData(ticketForm.getForm().getSections());
        } else {
            // Nothing is cached in this case, so an earlier entry for cacheKey is kept.
            wrapper.setException(new ZDPortalException(104, "No data"));
        }
        // A single setValue covers both the data and the "No data" outcome.
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
