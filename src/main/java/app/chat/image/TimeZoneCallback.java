/*
 * Handles replies whose meaning depends on type. Type 0 activates the chat, type 2 emits 1000 on
 * indexSubject, and type 3 does nothing. Every other type stores the downloaded time zones as one
 * ZDTimeZoneEntity per name, saves them with SaveEntitiesTask on an io thread, and then posts the
 * time-zone version. Every error, whatever the type, posts SESSION_CREATE_FAILED.
 */
package app.chat.image;

import android.util.Pair;

import retrofit2.Response;

import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

public final class TimeZoneCallback implements SuccessCallback,
  ErrorCallback {

  public final int type;
  public final ChatSessionViewModel viewModel;

  public TimeZoneCallback(ChatSessionViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(Response responses) {
    switch (this.type) {
      // Type 0 marks chat active and emits 1000 on indexSubject only on a 200 response.
      case 0: {
        if (responses.code() == 200) {
          viewModel.chatActive.postValue(true);
          viewModel.indexSubject.onNext(1000L);
        }
        break;
      }
      // Although default appears before cases 2 and 3, Java still sends 2 and 3 to their own
      // cases; only other types, such as 1, reach this branch.
      default: {

        ZDTimeZone timeZone = (ZDTimeZone) responses.body();
        if (timeZone != null) {
          ArrayList<ZDTimeZoneEntity> list = new ArrayList<>();
          ArrayList<String> timeZones = timeZone.getTimeZones();
          ZDTimeZoneEntity zdTimeZoneEntity;
          // An empty name list produces no entities, but the empty list is still saved and the
          // version is still posted.
          int count = timeZones.size();
          for (int i = 0; i < count; i++) {
            String timeZoneName = timeZones.get(i);
            zdTimeZoneEntity = new ZDTimeZoneEntity();
            zdTimeZoneEntity.setTimeZones(timeZoneName);
            list.add(zdTimeZoneEntity);
          }

          // SaveEntitiesTask gets the argument 0 here, while ChatSetupCallback passes 1 for
          // labels.
          Completable saveTimeZones = Completable.fromRunnable(new SaveEntitiesTask(viewModel, list, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
          Disposable observer = saveTimeZones.subscribe(new EmptyRunnable(0),
              new com.google.common.reflect.e_2(0));
          viewModel.disposables.add(observer);

          // The version is stored paired with viewModel.timeZoneLanguage.
          viewModel.timeZonesVersion.postValue(new Pair<>(viewModel.timeZoneLanguage, timeZone.getVersion()));

        }
        break;
      }
      case 2: {
        com.applovin.impl.sdk.c.f_2.q(responses.body());
        viewModel.indexSubject.onNext(1000L);
        break;

      }
      case 3: {
        break;
      }
    }
  }

  @Override
  public void onError(Exception e) {

    // This status is posted for any type, so a failed type 0 or type 2 request also reports
    // session creation failed.
    viewModel.sessionStatus.postValue(ZDGCSessionInfo.SESSION_CREATE_FAILED);
  }

}
