package com.zoho.desk.asap.asap_community.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * A topic's delete: the wrapper carries true once the server deleted it, or the error.
 */
public final class o_2 implements ZDPortalCallback.CommunityDeleteTopicCallback {

    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public o_2(DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onTopicDeleted() {
        wrapper.setData(Boolean.TRUE);
        liveData.setValue(wrapper);
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        liveData.setValue(wrapper);
    }
}
