/*
 * Caches downloaded layout rules and publishes them. The list is stored in
 * repository.attachmentsByTicket under the cacheKey given at construction and then sent wrapped to
 * the LiveData; an exception is put in the wrapper and posted instead.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class LayoutRulesLoadCallback implements ZDPortalCallback.LayoutRulesCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public LayoutRulesLoadCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onLayoutRulesDownloaded(LayoutRulesList layoutRulesList) {
        //noinspection ConstantConditions
        repository.attachmentsByTicket.put(cacheKey, layoutRulesList.getData());
        // The same list object cached above is given to observers, so any change to it is seen
        // through the cache as well.
        wrapper.setData(layoutRulesList.getData());
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        // Nothing is cached on failure, so any earlier entry for this key stays.
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
