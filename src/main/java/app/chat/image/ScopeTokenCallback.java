package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

/**
 * Starts the session with an OAuth Authorization header. SessionLoadTask uses this callback for
 * signed-in users with the enhanced scope.
 */
public final class ScopeTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

  public final ChatSessionViewModel viewModel;

  public ScopeTokenCallback(ChatSessionViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onTokenSuccess(String token) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authorization", "Zoho-oauthtoken "+token);
    viewModel.startSession(map);
  }

  /**
   * On failure startSession is not called, not even with empty headers; session creation is
   * marked failed, as when the start request fails.
   */
  @Override
  public void onException(ZDPortalException e) {
    new TimeZoneCallback(viewModel, 1).onError(e);
  }
}
