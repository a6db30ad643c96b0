/*
 * Caches downloaded products in repository.conversationsByTicket under cacheKey and publishes the
 * bare list to the LiveData, with no DeskModelWrapper around it. Failures are ignored.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;

public final class ProductsLoadCallback implements ZDPortalCallback.ProductsCallback {

    public final TicketRepository repository;
    public final String cacheKey;
    public final MutableLiveData liveData;

    public ProductsLoadCallback(TicketRepository repository, String cacheKey, MutableLiveData liveData) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.liveData = liveData;
    }

    @Override
    public final void onProductsDownloaded(ProductsList productsList) {
        repository.conversationsByTicket.put(cacheKey, productsList.getData());
        // Observers receive a list directly, unlike the callbacks that deliver a wrapper.
        liveData.setValue(productsList.getData());
    }

    /**
     * Left empty, so on failure the LiveData is not updated and observers keep their last value.
     */
    @Override
    public final void onException(ZDPortalException e) {
    }
}
