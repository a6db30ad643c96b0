package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.HashMap;

/**
 * Delivers template details without caching them.
 */
public final class TemplateDetailsLoadCallback implements ZDPortalCallback.TemplatesDetailsCallback {

    public final o0_2 liveData;
    public final DeskModelWrapper wrapper;

    public TemplateDetailsLoadCallback(DeskModelWrapper wrapper, o0_2 liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }
    @Override
    public final void onTemplateDetailsDownloaded(HashMap hashMap) {

        com.google.gson.f_2 gson = new com.google.gson.f_2();
        // The map goes through j and is read back by c as n_2, so observers receive an n_2 rather
        // than the HashMap.
        Object data = gson.c(com.google.gson.n_2.class, gson.j(hashMap));
        wrapper.setData(data);
        liveData.k(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        wrapper.setException(e);
        liveData.i(wrapper);
    }
}
