package app.chat.image;

import app.util2.StateHolder;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.HashMap;

/**
 * Sends the rating of message in sessionId, with a fresh OAuth Authorization header, once a token
 * arrives.
 */
public final class MessagePostTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

  public final ChatSessionViewModel viewModel;
  public final String sessionId;
  public final ZDMessage message;

  public MessagePostTokenCallback(ChatSessionViewModel viewModel, String sessionId, ZDMessage message) {
    this.viewModel = viewModel;
    this.sessionId = sessionId;
    this.message = message;
  }

  @Override
  public void onTokenSuccess(String token) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authorization", "Zoho-oauthtoken "+token);
    viewModel.rateMessage(sessionId, message, map);
  }

  /**
   * If no token can be obtained, the rating is not sent; the message goes back to the screen as
   * after a failed rating.
   */
  @Override
  public void onException(ZDPortalException e) {
    new StateHolder(7, viewModel, message).onError(e);
  }
}
