/*
 * Applies a GcSession read from the local store to the view model. It stores the session id and
 * posts it to sessionIdData, takes the session's userId as channelId and copies it to
 * ZDPortalLiveChat.userId. It connects to the chat only when the session is not closed.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import sessions.GcSession;

public final class SessionInfoConsumer implements io.reactivex.functions.Consumer {

  public final ChatSessionViewModel viewModel;
  public final ZohoDeskPortalSDK sdk;
  public final long startTime;

  public SessionInfoConsumer(ChatSessionViewModel viewModel, ZohoDeskPortalSDK sdk, long startTime) {
    this.viewModel = viewModel;
    this.sdk = sdk;
    this.startTime = startTime;
  }

  @Override
  public void accept(Object s) {
    GcSession sessionInfo = (GcSession) s;
    viewModel.sessionId = sessionInfo.sessionId;
    viewModel.sessionIdData.postValue(viewModel.sessionId);
    viewModel.channelId = sessionInfo.userId;
    ZDPortalLiveChat.userId = viewModel.channelId;

    // A closed session still updates the ids above; only the connection is skipped.
    if (!sessionInfo.closed) {
      ChatSessionViewModel.connectToChat(viewModel, sessionInfo, sdk, viewModel.channelId, startTime, true);
    }
  }

}
