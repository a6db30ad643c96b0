/*
 * Reports a finished topic-delete call to the owning request's deleteCallback. Success ignores the
 * result and calls onTopicDeleted, and failure passes its ZDPortalException to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Deletes an existing community topic
 *
 */
public final class CommunityTopicDeleteAdapter extends c_2 {

    public final CommunityTopicDeleteRequest owner;

    public CommunityTopicDeleteAdapter(CommunityTopicDeleteRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.deleteCallback.onTopicDeleted();
    }

    @Override
    public void onFailure(ZDPortalException error) {
        owner.deleteCallback.onException(error);
    }
}
