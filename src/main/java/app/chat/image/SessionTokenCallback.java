/*
 * Turns a fetched OAuth token into an Authorization header map and passes it to
 * viewModel.reinitiateSession. If no token can be obtained, nothing is called and the session is
 * not reinitiated.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

public final class SessionTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

    public final ChatSessionViewModel viewModel;

    public SessionTokenCallback(ChatSessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTokenSuccess(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Zoho-oauthtoken "+token);
        viewModel.reinitiateSession(map);
    }

    @Override
    public void onException(ZDPortalException e) {

    }
}
