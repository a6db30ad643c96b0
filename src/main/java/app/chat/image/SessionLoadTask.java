/*
 * Loads the stored session for the current app and starts a new session request. It observes the
 * first zd_gc_sessions row with this appId as a Flowable on io threads, feeding each result to
 * SessionInfoConsumer. It then asks for a token through ScopeTokenCallback when the user is signed
 * in and scope-enhanced, or calls startSession with empty headers otherwise.
 */
package app.chat.image;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import sessions.SessionDao;


import java.util.HashMap;

import sessions.SessionQueryCallable;

public final class SessionLoadTask implements io.reactivex.functions.Action {

  public final ChatSessionViewModel viewModel;
  public final ZohoDeskPortalSDK sdk;
  public final long chatId;

  public SessionLoadTask(ChatSessionViewModel viewModel, ZohoDeskPortalSDK sdk, long chatId) {
    this.viewModel = viewModel;
    this.sdk = sdk;
    this.chatId = chatId;
  }

  @Override
  public void run() {
    SessionDao sessionDao = (SessionDao) viewModel.database.target;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM zd_gc_sessions WHERE appId=? LIMIT 1", 1);
    if (viewModel.appId == null) {
      // In SQL, appId = NULL is never true, so with a null appId no row matches.
      query.bindNull(1);
    } else {
      query.bindString(1, viewModel.appId);
    }
    // createFlowable re-runs the query whenever zd_gc_sessions changes, so rows written after this
    // subscription are delivered as well.
    Flowable sessionFlowable = RxRoom.createFlowable(sessionDao.db, new String[]{"zd_gc_sessions"},
      new SessionQueryCallable(sessionDao, query, 0));

    viewModel.disposables.add(sessionFlowable
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(new SessionInfoConsumer(viewModel, sdk, chatId),
        new com.google.common.reflect.e_2(3)));

    if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
      ZohoDeskAPIImpl.getInstance().getToken(new ScopeTokenCallback(viewModel));
    } else {
      viewModel.startSession(new HashMap<>());
    }
  }
}
