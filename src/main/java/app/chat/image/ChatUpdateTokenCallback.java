package app.chat.image;

import app.delegate.MultiDelegate;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.conversation.pojo.ZDChat;

import java.util.HashMap;

/**
 * The caller's headers pass through unchanged. The fresh Authorization header goes in a separate
 * map, and both maps are handed to sendChat.
 */
public final class ChatUpdateTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

  public final ChatSessionViewModel viewModel;
  public final ZDChat chat;
  public final HashMap headers;

  public ChatUpdateTokenCallback(ChatSessionViewModel viewModel, ZDChat chat, HashMap headers) {
    this.viewModel = viewModel;
    this.chat = chat;
    this.headers = headers;
  }

  @Override
  public void onTokenSuccess(String token) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authorization", "Zoho-oauthtoken "+token);
    viewModel.sendChat(chat, headers, map);
  }

  /**
   * A token failure fails the send as a failed request does: the chat goes back to the screen,
   * which offers to resend it.
   */
  @Override
  public void onException(ZDPortalException e) {
    new MultiDelegate(3, viewModel, chat).onError(e);
  }
}
