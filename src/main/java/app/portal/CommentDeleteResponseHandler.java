/*
 * Passes the result of a comment delete to the request's callback19: success ignores the response
 * object and only signals deletion, while failure forwards the exception unchanged.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class CommentDeleteResponseHandler extends c_2 {
    public final CommentDeleteRequest request;

    public CommentDeleteResponseHandler(CommentDeleteRequest request) {
        this.request = request;
    }
    @Override
    public void onSuccess(Object object) {
        request.callback19.onCommentDeleted();
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback19.onException(ZDPortalException);
    }

}
