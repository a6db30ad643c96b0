/*
 * Coroutine body that writes a new subscription row. It first logs the renewal label of the entity
 * in the repository's subscription live data, or "doesnt exist" when there is none. It then builds
 * a SubscriptionEntity whose premium flag comes from active, productId from userId and start date
 * from the current time. The row goes through insertProUser in a Room transaction; with no
 * repository or data source nothing is written.
 */
package app.subscription;

import android.util.Log;

import androidx.lifecycle.j0_2;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import data.subscriptions.SubscriptionDaoBase;
import data.subscriptions.SubscriptionDao;
import app.billing2.SubscriptionEntity;
import injector.Injector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveSubscriptionToDb extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean active;
  /**
   * Stored into the entity's productId field.
   */
  public final String userId;
  public final boolean autoRenew;
  @Override
  public final Object invoke(Object a, Object b) {
                                    CoroutineScope p = (CoroutineScope) a;
                                    Continuation continuation = (Continuation) b;
                                    // Goes through create so the copy keeps active, userId and
                                    // autoRenew.
                                    return ((SaveSubscriptionToDb) create(p, continuation)).invokeSuspend(Unit.INSTANCE);
                                  }
  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    Injector injector = BillingManager.dalnoVo;
    String logMsg = "doesnt exist";
    if (injector != null) {
      j0_2 subscriptionLiveData = injector.getSubscriptionLiveData();
      if (subscriptionLiveData != null) {
        SubscriptionEntity subEntity = (SubscriptionEntity) subscriptionLiveData.d();
        if (subEntity != null) {
          logMsg = subEntity.getRenewalDateLabel();
        }
      }
    }
    String logTag = "SubsRepo";
    StringBuilder sb = new StringBuilder();
    sb.append("saveUserSubscriptionDetailsToDb: ");
    sb.append(logMsg);
    sb.append(' ');
    Log.d(logTag, sb.toString());
    SubscriptionEntity proUser = 
                                        new SubscriptionEntity("", 
                                        false, 
                                        false, 
                                        null, 
                                        null);
    proUser.premium = this.active;
    String userIdString = this.userId;
    proUser.productId = userIdString;
    Calendar calInstance = Calendar.getInstance();
    Date timeVal = calInstance.getTime();
    // The start date is the moment this coroutine runs.
    proUser.subStartingDate = timeVal;
    Injector injector2 = BillingManager.dalnoVo;
    if (injector2 == null) {
      Log.d(BillingManager.tag, "subscription Repository is null");
    } else {
      SubscriptionDaoBase store = injector2.dataSource;
      if (store != null) {
        SubscriptionDao subscriptionDao = (SubscriptionDao) store;
        RoomDatabase __db = subscriptionDao.database;
        // Blocking Room transaction that must not be nested in a suspending one; endTransaction in
        // finally discards the insert if it throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          subscriptionDao.insertProUser.insert(proUser);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
      }
    }
    return Unit.INSTANCE;
  }
  public SaveSubscriptionToDb(boolean a, String b, boolean c, Continuation d) {
    super(2, d);
    this.active = a;
    this.userId = b;
    this.autoRenew = c;
  }
  @Override
  public final Continuation create(Object a, Continuation completion) {
    String tmp0 = this.userId;
    boolean tmp1 = this.autoRenew;
    return new SaveSubscriptionToDb(active, tmp0, tmp1, completion);
  }
}
