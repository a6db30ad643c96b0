/*
 * Caches downloaded validation rules in repository.draftsByTicket under cacheKey and publishes
 * them in the shared wrapper. On failure the exception is put in the wrapper and posted, and no
 * cache entry is written.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class ValidationRulesLoadCallback implements ZDPortalCallback.ValidationRulesCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public ValidationRulesLoadCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onValidationRulesDownloaded(ValidationRulesList validationRulesList) {
        //noinspection ConstantConditions
        repository.draftsByTicket.put(cacheKey, validationRulesList.getData());
        // Observers receive the list object that was just cached, not a copy.
        wrapper.setData(validationRulesList.getData());
        // setValue requires the main thread and reaches active observers at once.
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        // postValue allows the failure to come from a background thread.
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
