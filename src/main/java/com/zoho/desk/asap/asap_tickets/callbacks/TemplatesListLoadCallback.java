/*
 * Caches a downloaded template list in repository.commentsByTicket under cacheKey and publishes it
 * in the shared wrapper. On failure the exception is put in the wrapper and posted, and the cache
 * is left as it was.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;

public final class TemplatesListLoadCallback implements ZDPortalCallback.TemplatesListCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public TemplatesListLoadCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onTemplatesListDownloaded(ArrayList templateslist) {
        // The cached list and the published list are the same object.
        repository.commentsByTicket.put(cacheKey, templateslist);
        wrapper.setData(templateslist);
        // Success uses setValue, so this call must arrive on the main thread.
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        // Posting lets the failure come from any thread.
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
