/*
 * Turns an access token into an authorized download for a ZDGCFileDownloadService. When the token
 * arrives, it goes into an Authorization header and LiveChatApi.fetch requests url.
 * NetworkCallback kind 0 passes a successful response to a CacheWriter built from the service,
 * message and file name, and failures to a StateHolder. onException does nothing, so a token
 * failure starts no request and reports nothing.
 */
package zoho.livechat.download;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;
import com.zoho.desk.conversation.pojo.ZDMessage;

import app.util2.StateHolder;

import java.util.HashMap;

import cache.CacheWriter;

public final class FileTokenDownloadCallback implements ZDPortalCallback.ZDPortalTokenCallback {

    public final ZDGCFileDownloadService service;
    public final ZDMessage message;
    public final String url;
    public final String fileName;

    public FileTokenDownloadCallback(ZDGCFileDownloadService service2, ZDMessage message2, String str, String str2) {
        service = service2;
        message = message2;
        url = str;
        fileName = str2;
    }

    public final void onException(ZDPortalException exc) {
    }

    public final void onTokenSuccess(String token) {
        HashMap map = new HashMap();
        StringBuilder sb = new StringBuilder("Zoho-oauthtoken ");
        sb.append(token);
        map.put("Authorization", sb.toString());
        // getClass throws NullPointerException right away when the service is null, before any
        // request is sent.
        ZDGCFileDownloadService service = this.service;
        service.getClass();
        CacheWriter successHandler = new CacheWriter(service, message, fileName, 29);
        StateHolder errorHandler = new StateHolder(8, service, message);
        LiveChatApi.fetch(new NetworkCallback(errorHandler, successHandler), url, map);
    }
}
