/*
 * Consumes each value emitted for polling: any value other than -1 makes
 * viewModel.fetchMessagesAuthorized run for the captured SDK and session with 0 and 5, and -1 is
 * skipped.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import sessions.GcSession;

public final class PollResultConsumer implements io.reactivex.functions.Consumer {

  public final ChatSessionViewModel viewModel;
  public final ZohoDeskPortalSDK sdk;
  public final GcSession session;

  public PollResultConsumer(ChatSessionViewModel viewModel, ZohoDeskPortalSDK sdk, GcSession session) {
    this.viewModel = viewModel;
    this.sdk = sdk;
    this.session = session;
  }

  @Override
  public void accept(Object t) {
    long time = (long) t;
    if (time != -1) {
      viewModel.fetchMessagesAuthorized(sdk, session, 0L, 5L);
    }
  }

}
