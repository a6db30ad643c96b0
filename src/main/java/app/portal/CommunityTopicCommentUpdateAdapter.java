/*
 * Forwards the outcome of an update call made by CommunityUpdateCommentRequest to that request's
 * commentCallback. A success result is cast to CommunityTopicComment and passed to
 * onTopicCommentUpdated, and a failure passes its ZDPortalException to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Edits an existing community comment.
 *
 */
public final class CommunityTopicCommentUpdateAdapter extends c_2 {

    public final CommunityUpdateCommentRequest owner;

    public CommunityTopicCommentUpdateAdapter(CommunityUpdateCommentRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a CommunityTopicComment throws ClassCastException instead of
        // calling onException.
        owner.commentCallback.onTopicCommentUpdated((CommunityTopicComment) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.commentCallback.onException(exception);
    }
}
