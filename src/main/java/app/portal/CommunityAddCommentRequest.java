/*
 * Adds one comment, given as a Gson JsonObject, to a community topic. The constructor only stores
 * the comment, topic id and callback. run lets BaseRequest.run prepare first and stops if error is
 * set. Otherwise it passes comment, topicId, params and accessToken to the service's a method,
 * with CommunityAddCommentCallbackAdapter reporting back to callback10.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityAddCommentRequest extends BaseRequest {
    public final JsonObject comment;
    public final ZDPortalCallback.CommunityAddCommentCallback callback10;
    public final String topicId;

    public CommunityAddCommentRequest(PortalInstance portalInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonComment, String str, ZDPortalCallback.CommunityAddCommentCallback communityAddCommentCallback) {
        super(portalInstance, hashMap, zDPortalCallback);
        this.comment = jsonComment;
        this.topicId = str;
        this.callback10 = communityAddCommentCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        com.zoho.desk.asap.api.b_2 service = DeskApiClient.apiService;
        service.a(this.comment, this.topicId, this.params, this.accessToken).enqueue(new CommunityAddCommentCallbackAdapter(this));
    }
}
