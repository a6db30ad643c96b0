/*
 * Sends a comment edit for a ticket asynchronously, picking one of two API calls by whether an
 * attachment path was given; both use the ticket id, comment id, params and access token, and a
 * CommunityCommentDeleteAdapter built from this request receives the result.
 */
package app.portal;

import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class CommentEditRequest extends BaseRequest {
    public final ZDPortalCallback.CommentDeleteCallback callback14;

    public final String attachmentPath;

    public final String ticketId;

    public final String commentId;
    public CommentEditRequest(PortalInstance portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.CommentDeleteCallback callback14, String path, String ticketId, String commentId) {
        super(portal, params, callback);
        this.callback14 = callback14;
        this.attachmentPath = path;
        this.ticketId = ticketId;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            return;
        }
        CommunityCommentDeleteAdapter adapter = new CommunityCommentDeleteAdapter(this);

        Call<ResponseBody> call = null;

        // TextUtils.isEmpty is true for both null and "", so a path of null or "" takes the
        // four-argument call, while a non-empty path such as "a.png" is sent through the
        // five-argument one.
        if (TextUtils.isEmpty(attachmentPath)) {
            call = DeskApiClient.apiService.f(ticketId, commentId, params, accessToken);
        } else {
            call = DeskApiClient.apiService.b(ticketId, commentId, attachmentPath, params, accessToken);
        }
        call.enqueue(adapter);
    }
}
