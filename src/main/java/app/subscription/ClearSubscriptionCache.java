/*
 * Coroutine body launched by handlePurchases when a subscription result has no purchases. If
 * BillingManager.dalnoVo is set, it launches ClearSubscriptionCacheTask on a new IO scope and
 * returns at once without waiting; with no repository it does nothing.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import injector.ClearSubscriptionCacheTask;
import injector.Injector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSubscriptionCache extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Builds a fresh instance for the given continuation and runs it at once; the scope argument is
   * not used.
   */
  @Override public final Object invoke(Object a, Object b) {
    CoroutineScope p = (CoroutineScope) a;
    Continuation continuation = (Continuation) b;
    return new ClearSubscriptionCache(continuation).invokeSuspend(Unit.INSTANCE);
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    Injector injector_1 = BillingManager.dalnoVo;
    if (injector_1 != null) {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSubscriptionCacheTask(injector_1, null));
    }
    return Unit.INSTANCE;
  }
  public ClearSubscriptionCache(Continuation a) {
    // Arity 2 matches the scope and continuation pair that invoke takes.
    super(2, a);
  }
  @Override 
  public final Continuation create(Object a, Continuation completion) {
    return new ClearSubscriptionCache(completion);
  }
}
