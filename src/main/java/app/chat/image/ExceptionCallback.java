/*
 * Callback whose error handling depends on type: only type 2 posts a new SessionEnded to
 * viewModel.sessionEnded, and other types ignore errors. Every success, whatever the type, emits
 * 1000 on viewModel.indexSubject.
 */
package app.chat.image;

import retrofit2.Response;

import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

import model.SessionEnded;

public final class ExceptionCallback implements ErrorCallback, SuccessCallback {

  public final int type;
  public final ChatSessionViewModel viewModel;

  public ExceptionCallback(ChatSessionViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onError(Exception e) {
    switch (this.type) {
      case 2: {
          SessionEnded killSession = new SessionEnded();
          viewModel.sessionEnded.postValue(killSession);
        break;
      }
    }
  }

  @Override
  public void onSuccess(Response response) {
    com.applovin.impl.sdk.c.f_2.q(response.body());
    // The message was taken: the conversation is fetched again, as after a transfer.
    viewModel.indexSubject.onNext(1000L);
  }
}
