package app.chat.image;

import android.util.Pair;

import br.s0_2;

import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;

import java.util.ArrayList;

import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

/**
 * type selects the success branch. Any failure, whatever the type, marks session creation failed.
 */
public final class TimeZoneCallback implements SuccessCallback,
  ErrorCallback {

  public final int type;
  public final ChatViewModel viewModel;

  public TimeZoneCallback(ChatViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(s0_2 responses) {
    switch (this.type) {
      // Type 0 marks chat active and passes 1000 to pollDelay only on a 200 response.
      case 0: {
        if (responses.a.f == 200) {
          viewModel.chatActive.i(true);
          viewModel.pollDelay.c(1000L);
        }
        break;
      }
      // Though written before cases 2 and 3, default runs only for types other than 0, 2 and 3.
      // Its break keeps it from falling into case 2.
      default: {

        // A null body saves nothing and leaves timeZonesVersion unchanged. Each name becomes one
        // entity, so three names give three rows.
        ZDTimeZone timeZone = (ZDTimeZone) responses.b;
        if (timeZone != null) {
          ArrayList<ZDTimeZoneEntity> list = new ArrayList<>();
          ArrayList<String> timeZones = timeZone.getTimeZones();
          ZDTimeZoneEntity zdTimeZoneEntity;
          int count = timeZones.size();
          for (int i = 0; i < count; i++) {
            String timeZoneName = timeZones.get(i);
            zdTimeZoneEntity = new ZDTimeZoneEntity();
            zdTimeZoneEntity.setTimeZones(timeZoneName);
            list.add(zdTimeZoneEntity);
          }

          pk.a_2 saveTimeZones = new xk.b_2(new SaveEntitiesTask(viewModel, list, 0), 3)
            .f(fl.e_2.c)
            .c(qk.c_2.a());
          wk.c_2 observer = new wk.c_2(new EmptyRunnable(0),
              new com.google.common.reflect.e_2(0));
          saveTimeZones.d(observer);
          viewModel.disposables.a(observer);

          // The version is stored paired with viewModel.timeZoneKey.
          viewModel.timeZonesVersion.i(new Pair<>(viewModel.timeZoneKey, timeZone.getVersion()));

        }
        break;
      }
      case 2: {
        com.applovin.impl.sdk.c.f_2.q(responses.b);
        viewModel.pollDelay.c(1000L);
        break;

      }
      // Type 3 does nothing on success.
      case 3: {
        break;
      }
    }
  }

  @Override
  public void onError(Exception e) {

    viewModel.sessionStatus.i(ZDGCSessionInfo.SESSION_CREATE_FAILED);
  }

}
