package app.chat.image;

import androidx.room.k0_2;
import androidx.room.o0_2;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import dao.SessionDaoImpl;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import sessions.SessionQueryCallable;

public final class SessionLoadTask implements tk.a_2 {

  public final ChatViewModel viewModel;
  public final ZohoDeskPortalSDK sdk;
  public final long chatId;

  public SessionLoadTask(ChatViewModel viewModel, ZohoDeskPortalSDK sdk, long chatId) {
    this.viewModel = viewModel;
    this.sdk = sdk;
    this.chatId = chatId;
  }

  @Override
  public void run() {
    SessionDaoImpl sessionDao = (SessionDaoImpl) viewModel.database.sessionDao;
    // LIMIT 1 means at most one stored session per appId reaches SessionInfoConsumer.
    k0_2 query = k0_2.c(1, "SELECT * FROM zd_gc_sessions WHERE appId=? LIMIT 1");
    if (viewModel.appId == null) {
      query.p(1);
    } else {
      query.d(1, viewModel.appId);
    }
    pk.c_2 sessionFlowable = o0_2.a(sessionDao.db, new String[]{"zd_gc_sessions"},
      new SessionQueryCallable(sessionDao, query, 0));

    // chatId is passed on as SessionInfoConsumer's startTime.
    viewModel.disposables.a(sessionFlowable
      .i(fl.e_2.c)
      .d(fl.e_2.c)
      .f(new SessionInfoConsumer(viewModel, sdk, chatId),
        new com.google.common.reflect.e_2(3),
        FlowableInternalHelper.RequestMax.INSTANCE));

    // A token is fetched only for a signed-in user whose login has the enhanced scope. Otherwise
    // the session starts with an empty header map.
    if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
      ZohoDeskAPIImpl.getInstance().getToken(new ScopeTokenCallback(viewModel));
    } else {
      viewModel.startSession(new HashMap<>());
    }
  }
}
