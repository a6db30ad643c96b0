/*
 * Publishes downloaded template details as a Gson JsonObject inside the shared wrapper, or posts
 * the exception in that wrapper on failure.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.HashMap;

public final class TemplateDetailsLoadCallback implements ZDPortalCallback.TemplatesDetailsCallback {

    public final MutableLiveData liveData;
    public final DeskModelWrapper wrapper;

    public TemplateDetailsLoadCallback(DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }
    @Override
    public final void onTemplateDetailsDownloaded(HashMap hashMap) {

        // A new Gson with default settings does the round trip, so nested maps come back as nested
        // JsonObjects and numbers as JSON numbers.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The map goes through j and is read back by c as JsonObject, so observers receive an JsonObject rather
        // than the HashMap.
        Object data = gson.fromJson(gson.toJson(hashMap), com.google.gson.JsonObject.class);
        // Nothing is cached here, unlike the templates list callback.
        wrapper.setData(data);
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
