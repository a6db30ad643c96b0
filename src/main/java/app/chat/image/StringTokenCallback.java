/*
 * Authorizes a chat transfer. With a token it passes the captured key and an Authorization header
 * map to viewModel.transferChat. On failure it hands the error to ExceptionCallback with type 2.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

public final class StringTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

  public final ChatSessionViewModel viewModel;
  public final String key;

  public StringTokenCallback(ChatSessionViewModel viewModel, String key) {
    this.viewModel = viewModel;
    this.key = key;
  }

  @Override
  public void onTokenSuccess(String token) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authorization", "Zoho-oauthtoken "+token);
    // The key is forwarded unchanged as transferChat's first argument.
    viewModel.transferChat(key, map);
  }

  /**
   * On failure no transfer happens; the session is reported ended, as after a failed transfer.
   */
  @Override
  public void onException(ZDPortalException e) {
    new ExceptionCallback(viewModel, 2).onError(e);
  }
}
