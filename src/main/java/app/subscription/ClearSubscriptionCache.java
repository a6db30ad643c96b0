package app.subscription;

import continuation.Continuation2;
import coroutines.AppDispatchers;
import coroutines.AppScope;
import injector.ClearSubscriptionCacheTask;
import injector.Injector;
import lambda.SuspendLambdaBase;
import util.ChatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSubscriptionCache extends SuspendLambdaBase implements Function2 {
  @Override public final Object invoke(Object a, Object b) {
    AppScope p = (AppScope) a;
    Continuation2 continuation = (Continuation2) b;
    return new ClearSubscriptionCache(continuation).invokeSuspend(Unit.INSTANCE);
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    ChatUtils.throwOnFailure(result);
    Injector injector_1 = BillingManager.dalnoVo;
    if (injector_1 != null) {
      kotlin.reflect.jvm.internal.impl.resolve.constants.l_2.j(qd.r_2.b(AppDispatchers.io), null, new ClearSubscriptionCacheTask(injector_1, null), 3);
    }
    return Unit.INSTANCE;
  }
  public ClearSubscriptionCache(Continuation2 a) {
    super(2, a);
  }
  @Override 
  public final Continuation2 create(Object a, Continuation2 completion) {
    return new ClearSubscriptionCache(completion);
  }
}
