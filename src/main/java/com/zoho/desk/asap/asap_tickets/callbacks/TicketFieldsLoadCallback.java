/*
 * Receives a downloaded list of ticket fields, caches it in the repository's shared field map
 * under the key given at construction, and publishes it through the wrapper. On failure it
 * publishes the exception instead.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class TicketFieldsLoadCallback  implements ZDPortalCallback.TicketFieldsCallback {


    public final MutableLiveData liveData;
    public final TicketRepository repository;
    /**
     * Key under which the field list is stored in fieldsByTicket. A later download with the same
     * key replaces the earlier entry.
     */
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public TicketFieldsLoadCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper,
                                   String cacheKey){
        this.repository=repository;
        this.cacheKey=cacheKey;
        this.wrapper=wrapper;
        this.liveData=liveData;
    }


    @Override
    public void onTicketFieldsDownloaded(TicketFieldsList response) {
        // The cache is written before the live data changes, so observers that react to the new
        // value can already find the list in the repository.
        repository.fieldsByTicket.put(cacheKey, response.getData());
        wrapper.setData(response.getData());
        liveData.setValue(wrapper);
    }

    @Override
    public void onException(ZDPortalException ex) {
        wrapper.setException(ex);
        liveData.postValue(wrapper);
    }
}
