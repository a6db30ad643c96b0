/*
 * Signals a topic vote outcome on callback20: success ignores the response object and reports the
 * vote, while failure passes the exception along.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class TopicVoteResponseHandler extends c_2 {
    public final CommunityVoteTopicRequest request;

    public TopicVoteResponseHandler(CommunityVoteTopicRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        request.callback20.onTopicVoted();
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback20.onException(ZDPortalException);
    }
}
