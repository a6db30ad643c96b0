/*
 * Handles the replies of several chat setup requests, and the constructor's type picks the branch.
 * On error, type 0 marks session initialisation failed, while any other type reacts only to an
 * HTTP 403 by marking the session expired. On success, type 2 clears chatActive after a 200, and
 * type 3 turns downloaded resources into label entities, saves them off the main thread and posts
 * their version. Every other type builds a GcSession from the start reply and initiates it, first
 * fetching a token when the user is signed in.
 */
package app.chat.image;

import android.util.Pair;

import retrofit2.Response;

import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo;
import com.zoho.desk.conversation.pojo.resources.ZDResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import sessions.GcSession;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zoho.livechat.download.ApiException;
import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

public final class ChatSetupCallback implements ErrorCallback, SuccessCallback {

  public final int type;
  public final ChatSessionViewModel viewModel;

  public ChatSetupCallback(ChatSessionViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onError(Exception e) {
    switch (this.type) {
      case 0: {
        viewModel.sessionStatus.postValue(ZDGCSessionInfo.SESSION_INIT_FAILED);
        break;
      }
      default: {

        if (e instanceof ApiException) {
          // Non-API exceptions and API errors with any code other than 403 post no status at all.
          if (((ApiException) e).response.code() == 403) {
            viewModel.sessionStatus.postValue(ZDGCSessionInfo.SESSION_EXPIRED);
          }
        }

        break;
      }
    }
  }

  @Override
  public void onSuccess(Response responses) {
    switch (this.type) {
      case 2: {

        // Any code other than 200 leaves chatActive as it was.
        if (responses.code() == 200) {
          viewModel.chatActive.postValue(false);
        }
        break;
      }
      case 3: {

        ZDResources res = (ZDResources) responses.body();
        if (res != null) {

          //labels
          ArrayList entities = new ArrayList<>();

          //gc labels
          ChatSessionViewModel.toLabelEntities(entities, res.getDeskGcBot().getLabels());

          //zia labels
          ChatSessionViewModel.toLabelEntities(entities, res.getDeskZiaBot().getLabels());

          //im labels
          ChatSessionViewModel.toLabelEntities(entities, res.getImtalk().getLabels());

          // The labels of the three bots are gathered into one list and written by
          // SaveEntitiesTask with the argument 1 on an io thread; completion is observed on the
          // main thread.
          Completable saveLabels = Completable.fromRunnable(new SaveEntitiesTask(viewModel, entities, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
          Disposable observer = saveLabels.subscribe(new EmptyRunnable(2),
              new com.google.common.reflect.e_2(4));
          viewModel.disposables.add(observer);

          // The version is paired with viewModel.language as read when the reply arrives, not as
          // it was when the request was sent.
          viewModel.resourcesVersion.postValue(new Pair<>(viewModel.language, res.getVersion()));

        }

        break;
      }
      default: {
        com.applovin.impl.sdk.c.f_2.q(responses.body());
        // The "start" answer names the new session and the user id of its channel; the session
        // is then taken with "initiate", whose answer stores it (MenuClickListener).
        Map started = (Map) responses.body();
        GcSession session = new GcSession();
        session.appId = viewModel.appId;
        // The start reply body is read as a map, and sessionId and userId are taken by key and
        // cast to String.
        session.sessionId = (String) started.get("sessionId");
        session.userId = (String) started.get("userId");
        // A token is requested only when the user is both signed in and logged in after scope
        // enhancement; TokenCallback is handed the session. Otherwise initiateSession runs at once
        // with an empty header map.
        if (ZohoDeskPortalSDK.getInstance(ZDPortalLiveChat.getInstance().getContext()).isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
          ZohoDeskAPIImpl.getInstance().getToken(new TokenCallback(viewModel, session));
        } else {
          viewModel.initiateSession(session, new HashMap());
        }
        break;
      }
    }
  }

}
