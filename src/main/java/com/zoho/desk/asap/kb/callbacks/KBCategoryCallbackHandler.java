/*
 * Saves one downloaded category to the local category table and publishes it through the shared
 * wrapper. The category is wrapped in a one-item list and converted to entities by
 * DeskKBDatabase.convertCategories before insertion. A null category yields a 104 "No data"
 * exception instead.
 */
package com.zoho.desk.asap.kb.callbacks;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import java.util.ArrayList;

public final class KBCategoryCallbackHandler implements ZDPortalCallback.KBCategoryCallback {

    public final KBRepository repository;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public KBCategoryCallbackHandler(KBRepository repository, DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.repository = repository;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        liveData.postValue(wrapper);
    }

    @Override
    public void onKBCategoryDownloaded(KBCategory kbCategory) {
        if(kbCategory != null) {
            ArrayList<KBCategory> list = new ArrayList<>();
            list.add(kbCategory);
            ArrayList<KBCategoryEntitiy> entitiesList = new ArrayList<>();
            DeskKBDatabase.convertCategories(null, list, entitiesList, 0);
            try {
                repository.database.categoryDao().insertCategories(entitiesList);
            } catch (SQLiteConstraintException e){
                // retry without the parent link when the parent category is not stored
                KBCategoryEntitiy e1 = entitiesList.get(0);
                // Only the first entity loses its parent id. A second SQLiteConstraintException
                // from the retry is not caught and leaves the method.
                if(e1 != null){
                    e1.setParentCategoryId(null);
                    repository.database.categoryDao().insertCategories(entitiesList);
                }
            }
            // The wrapper gets the API model, not the stored entity.
            wrapper.setData(kbCategory);
        } else {
            wrapper.setException(new ZDPortalException(104, "No data"));
        }
        // Both branches publish with setValue, so this callback must arrive on the main thread,
        // while onException uses postValue.
        liveData.setValue(wrapper);
    }
}
