/*
 * Turns an access token into an authorized download for a ZDGCDownloadService. When the token
 * arrives, it goes into an Authorization header and LiveChatApi.fetch requests url.
 * NetworkCallback kind 0 passes a successful response to a NotificationDao built from the service,
 * path, message and title, and failures to a DismissCallback. A token failure goes straight to a
 * DismissCallback built the same way, so both failure paths end in the same kind of handler.
 */
package zoho.livechat.download;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.livechat.network.ZDGCDownloadService;
import com.zoho.desk.conversation.pojo.ZDMessage;

import firestore.tasks.DismissCallback;

import java.util.HashMap;

import notifications.NotificationDao;

public final class TokenDownloadCallback implements ZDPortalCallback.ZDPortalTokenCallback {

    public final ZDGCDownloadService service;
    public final ZDMessage message;
    public final String url;
    public final String title;
    public final String path;

    public TokenDownloadCallback(ZDGCDownloadService service2, ZDMessage message2, String str, String str2, String str3) {
        service = service2;
        message = message2;
        url = str;
        title = str2;
        path = str3;
    }

    /**
     * A token failure starts no download; the failure handler runs as for a failed download.
     */
    public final void onException(ZDPortalException exc) {
        new DismissCallback(service, message, 11).onError(exc);
    }

    public final void onTokenSuccess(String token) {
        HashMap map = new HashMap();
        StringBuilder sb = new StringBuilder("Zoho-oauthtoken ");
        sb.append(token);
        map.put("Authorization", sb.toString());
        ZDGCDownloadService service = this.service;
        // getClass throws NullPointerException right away when the service is null, before any
        // request is sent.
        service.getClass();
        NotificationDao successHandler = new NotificationDao(service, path, message, title);
        DismissCallback errorHandler = new DismissCallback(service, message, 11);
        LiveChatApi.fetch(new NetworkCallback(errorHandler, successHandler), url, map);
    }
}
