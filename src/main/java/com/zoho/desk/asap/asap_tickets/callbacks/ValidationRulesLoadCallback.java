package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * Caches the validation rules under cacheKey in draftsByTicket, then delivers them in the wrapper.
 */
public final class ValidationRulesLoadCallback implements ZDPortalCallback.ValidationRulesCallback {

    public final o0_2 liveData;
    public final TicketRepository repository;
    public final String cacheKey;
    public final DeskModelWrapper wrapper;

    public ValidationRulesLoadCallback(o0_2 liveData, TicketRepository repository, DeskModelWrapper wrapper, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onValidationRulesDownloaded(ValidationRulesList validationRulesList) {
        //noinspection ConstantConditions
        repository.draftsByTicket.put(cacheKey, validationRulesList.getData());
        wrapper.setData(validationRulesList.getData());
        liveData.k(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        wrapper.setException(e);
        // Errors go out through i and leave any cached entry for cacheKey unchanged.
        liveData.i(wrapper);
    }
}
