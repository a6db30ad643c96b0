/*
 * Handles the reply to an article like or dislike request. On success it republishes the unchanged
 * wrapper and then records the vote for the article and locale in the local database. On failure
 * it attaches the exception and posts the wrapper, leaving the database untouched.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class VoteUpdateCallback implements ZDPortalCallback.ArticleUpdateVoteCallback {
    public final KBRepository repository;
    public final boolean isLike;
    public final String locale;
    public final MutableLiveData liveData;
    public final String articleId;
    public final DeskModelWrapper wrapper;

    public VoteUpdateCallback(KBRepository repository, MutableLiveData liveData, DeskModelWrapper wrapper, String articleId, boolean isLike, String locale) {
        this.repository = repository;
        this.liveData = liveData;
        this.wrapper = wrapper;
        this.articleId = articleId;
        this.isLike = isLike;
        this.locale = locale;
    }

    @Override
    public void onArticleUpdated() {

        // setValue requires the main thread, whereas onException uses postValue and may be called
        // from any thread.
        liveData.setValue(wrapper);
        repository.database.updateArticleVote(articleId, locale, isLike);
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        liveData.postValue(wrapper);

    }
}
