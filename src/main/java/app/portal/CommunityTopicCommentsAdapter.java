/*
 * Delivers a topic-comments call's outcome to the owning request's commentsCallback. On success
 * the result is cast to a raw List and passed to onCommunityTopicCommentsDownloaded. On failure
 * the ZDPortalException goes to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

import java.util.List;

/**
 * Retrieves list of community topic comments
 *
 */
public final class CommunityTopicCommentsAdapter extends c_2 {

    public final CommunityTopicCommentsRequest owner;

    public CommunityTopicCommentsAdapter(CommunityTopicCommentsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // The list is raw, so its element type is not checked here; a non-List result throws.
        owner.commentsCallback.onCommunityTopicCommentsDownloaded((List) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.commentsCallback.onException(exception);
    }
}
