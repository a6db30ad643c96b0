/*
 * Reports a finished delete call to callback14 of the owning CommentEditRequest. The success
 * result is ignored and only onCommentDeleted is called, while a failure passes its
 * ZDPortalException to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Deletes an existing comment
 *
 */
public final class CommunityCommentDeleteAdapter extends c_2 {

    public final CommentEditRequest owner;

    public CommunityCommentDeleteAdapter(CommentEditRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.callback14.onCommentDeleted();
    }

    @Override
    public void onFailure(ZDPortalException error) {
        owner.callback14.onException(error);
    }
}
