package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * The same wrapper instance is reused, so it ends up holding either the exception or true; errors
 * publish through i, success through k.
 */
public final class ArticleFeedbackObserver implements ZDPortalCallback.ArticleFeedbackCallback {
    public final DeskModelWrapper wrapper;
    public final o0_2 liveData;

    public ArticleFeedbackObserver(DeskModelWrapper wrapper, o0_2 liveData) {
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        liveData.i(wrapper);
    }

    @Override
    public void onFeedbackPosted() {
        wrapper.setData(true);
        liveData.k(wrapper);

    }
}
