package app.chat.image;

import android.util.Pair;

import br.s0_2;

import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo;
import com.zoho.desk.conversation.pojo.resources.ZDResources;

import java.util.ArrayList;

import zoho.livechat.download.ApiException;
import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

/**
 * One instance serves several requests; type picks the branch in both onError and onSuccess.
 */
public final class ChatSetupCallback implements ErrorCallback, SuccessCallback {

  public final int type;
  public final ChatViewModel viewModel;

  public ChatSetupCallback(ChatViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onError(Exception e) {
    // Type 0 marks any failure as a failed session init. Other types react only to an ApiException
    // whose response carries 403, which marks the session expired. Every other error is ignored.
    switch (this.type) {
      case 0: {
        viewModel.sessionStatus.i(ZDGCSessionInfo.SESSION_INIT_FAILED);
        break;
      }
      default: {

        if (e instanceof ApiException) {
          if (((ApiException) e).response.a.f == 403) {
            viewModel.sessionStatus.i(ZDGCSessionInfo.SESSION_EXPIRED);
          }
        }

        break;
      }
    }
  }

  @Override
  public void onSuccess(s0_2 responses) {
    switch (this.type) {
      // Type 2 clears chatActive only on a 200 response; any other status leaves it as it was.
      case 2: {

        if (responses.a.f == 200) {
          viewModel.chatActive.i(false);
        }
        break;
      }
      case 3: {

        // Type 3 expects a ZDResources body. A null body saves nothing and leaves resourcesVersion
        // unchanged.
        ZDResources res = (ZDResources) responses.b;
        if (res != null) {

          //labels
          ArrayList entities = new ArrayList<>();

          //gc labels
          ChatViewModel.toLabelEntities(entities, res.getDeskGcBot().getLabels());

          //zia labels
          ChatViewModel.toLabelEntities(entities, res.getDeskZiaBot().getLabels());

          //im labels
          ChatViewModel.toLabelEntities(entities, res.getImtalk().getLabels());

          // Labels from the GC bot, the Zia bot and IM talk are gathered into one list in that
          // order and saved by a single task.
          pk.a_2 saveLabels = new xk.b_2(new SaveEntitiesTask(viewModel, entities, 1), 3)
            .f(fl.e_2.c)
            .c(qk.c_2.a());
          wk.c_2 observer = new wk.c_2(new EmptyRunnable(2),
              new com.google.common.reflect.e_2(4));
          saveLabels.d(observer);
          viewModel.disposables.a(observer);

          // The version is stored paired with viewModel.language, tying it to the language it was
          // fetched for.
          viewModel.resourcesVersion.i(new Pair<>(viewModel.language, res.getVersion()));

        }

        break;
      }
      default: {
        com.applovin.impl.sdk.c.f_2.q(responses.b);
        break;
      }
    }
  }

}
