package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;

/**
 * Unlike the other loaders, this one hands the raw product list to liveData without a
 * DeskModelWrapper.
 */
public final class ProductsLoadCallback implements ZDPortalCallback.ProductsCallback {

    public final TicketRepository repository;
    public final String cacheKey;
    public final o0_2 liveData;

    public ProductsLoadCallback(TicketRepository repository, String cacheKey, o0_2 liveData) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.liveData = liveData;
    }

    @Override
    public final void onProductsDownloaded(ProductsList productsList) {
        repository.conversationsByTicket.put(cacheKey, productsList.getData());
        liveData.k(productsList.getData());
    }

    @Override
    public final void onException(ZDPortalException e) {
    }
}
