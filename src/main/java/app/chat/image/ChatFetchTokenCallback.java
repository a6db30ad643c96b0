/*
 * Receives an OAuth token for a message fetch and turns it into an Authorization header map. It
 * then calls viewModel.requestMessages with the SDK, session and time range captured at
 * construction. If no token arrives, no request is made.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

import sessions.GcSession;

public final class ChatFetchTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback{

    public final ChatSessionViewModel viewModel;
    public final ZohoDeskPortalSDK sdk;
    public final GcSession session;
    public final long startTime, endTime;

    public ChatFetchTokenCallback(ChatSessionViewModel viewModel, ZohoDeskPortalSDK sdk, GcSession session, long startTime, long endTime) {
        this.viewModel = viewModel;
        this.sdk = sdk;
        this.session = session;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onTokenSuccess(String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization","Zoho-oauthtoken "+token);
        // startTime and endTime are forwarded unchanged; this callback adds only the header map.
        viewModel.requestMessages(sdk, session, headers, startTime, endTime);
    }

    @Override
    public void onException(ZDPortalException e) {

    }
}
