/*
 * Forwards the outcome of an update call made by CommunityUpdateCommentWithTypeRequest to its
 * commentCallback. A success result is cast to CommunityTopicComment and passed to
 * onTopicCommentUpdated, and a failure passes its exception to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Edits an existing comment
 *
 */
public final class CommunityCommentUpdateAdapter extends c_2 {

    public final CommunityUpdateCommentWithTypeRequest owner;

    public CommunityCommentUpdateAdapter(CommunityUpdateCommentWithTypeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the call yields a CommunityTopicComment; another type throws here.
        owner.commentCallback.onTopicCommentUpdated((CommunityTopicComment) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.commentCallback.onException(exception);
    }
}
