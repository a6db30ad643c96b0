/*
 * Forwards the outcome of an add-comment call to the owning request's commentCallback. A success
 * result is cast to CommunityTopicComment and passed to onTopicCommentAdded, and a failure passes
 * its ZDPortalException to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Adds a new community comment.
 *
 */
public final class CommunityAddCommentAdapter extends c_2 {

    public final CommunityAddCommentRequest2 owner;

    public CommunityAddCommentAdapter(CommunityAddCommentRequest2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here rather than reaching
        // onException.
        owner.commentCallback.onTopicCommentAdded((CommunityTopicComment) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.commentCallback.onException(exception);
    }
}
