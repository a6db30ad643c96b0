/*
 * Adapts a single-category response to the list-based sync. The category's children are wrapped in
 * a new KBCategoriesList and handed to KBRepository.syncCategories with the same categoryId,
 * wrapper and LiveData. Errors go to clearCacheOnError.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class KBChildCategoriesCallback implements ZDPortalCallback.KBCategoryCallback {

    public final KBRepository repository;
    public final String categoryId;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public KBChildCategoriesCallback(KBRepository repository, String categoryId, DeskModelWrapper wrapper, MutableLiveData liveData) {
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
    public void onKBCategoryDownloaded(KBCategory kbCategory) {
        KBCategoriesList kbCategoriesList = new KBCategoriesList();
        // Requires a non-null kbCategory, because getChild is called without a check. The child
        // list, null or not, becomes the new list's data as is.
        kbCategoriesList.setData(kbCategory.getChild());
        KBRepository.syncCategories(repository, categoryId, kbCategoriesList, wrapper, liveData);
    }
}
