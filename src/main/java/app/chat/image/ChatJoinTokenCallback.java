/*
 * Obtains the authorization needed to skip a chat. With a token it builds an Authorization header
 * map and calls viewModel.skipChat for the captured chat. On failure it reports the error through
 * DismissCallback with the argument 10.
 */
package app.chat.image;

import firestore.tasks.DismissCallback;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.conversation.pojo.ZDChat;

import java.util.HashMap;

public final class ChatJoinTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

    public final ChatSessionViewModel viewModel;
    public final ZDChat chat;

    public ChatJoinTokenCallback(ChatSessionViewModel viewModel, ZDChat chat) {
        this.viewModel = viewModel;
       this.chat = chat;
    }

    @Override
    public void onTokenSuccess(String token) {
        HashMap<String, String> headers = new HashMap<>();
        // The header value is the token after a fixed scheme word and a space, the same form the
        // other header-building callbacks here use.
        headers.put("Authorization", "Zoho-oauthtoken "+token);
        viewModel.skipChat(chat, headers);
    }

    /**
     * Without a token, skipChat is never called; the chat goes back to the screen as after a
     * failed skip.
     */
    @Override
    public void onException(ZDPortalException e) {
        new DismissCallback(viewModel, chat, 10).onError(e);
    }
}
