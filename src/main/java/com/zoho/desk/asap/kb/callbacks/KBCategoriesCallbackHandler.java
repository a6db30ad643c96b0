/*
 * Routes the category-list callback for one categoryId to two static KBRepository helpers.
 * Downloads go to syncCategories and errors go to clearCacheOnError, each receiving the
 * repository, categoryId, shared wrapper and LiveData unchanged.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class KBCategoriesCallbackHandler implements ZDPortalCallback.KBCategoriesCallback {

    public final KBRepository repository;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;
    public final String categoryId;

    /**
     * The constructor takes categoryId before wrapper and liveData, which differs from the field
     * order.
     */
    public KBCategoriesCallbackHandler(KBRepository repository, String categoryId, DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.repository = repository;
        this.categoryId = categoryId;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onException(ZDPortalException exception) {
        KBRepository.clearCacheOnError(repository, exception, categoryId, wrapper, liveData);
    }

    @Override
    public void onKBCategoriesDownloaded(KBCategoriesList kbCategoriesList) {
        // The list is passed as received, even if null; any handling of that case happens inside
        // syncCategories.
        KBRepository.syncCategories(repository, categoryId, kbCategoriesList, wrapper, liveData);
    }
}
