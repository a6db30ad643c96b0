/*
 * Relays the result of posting article feedback into a LiveData through one shared
 * DeskModelWrapper. A failure stores the exception; success stores true.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class ArticleFeedbackObserver implements ZDPortalCallback.ArticleFeedbackCallback {
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public ArticleFeedbackObserver(DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        // postValue may be called from any thread, while setValue in onFeedbackPosted must run on
        // the main thread.
        liveData.postValue(wrapper);
    }

    @Override
    public void onFeedbackPosted() {
        wrapper.setData(true);
        liveData.setValue(wrapper);

    }
}
