/*
 * Coroutine body that saveSkuDetails launches on the IO dispatcher after its inserts.
 * invokeSuspend rethrows a failed resume result, reads BillingManager.instance and returns Unit;
 * invoke and create each build a fresh copy bound to the given continuation.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifySkuUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
  @Override public final Object invoke(Object a, Object b) {
    CoroutineScope p = (CoroutineScope) a;
    Continuation continuation = (Continuation) b;
    return new NotifySkuUpdate(continuation).invokeSuspend(Unit.INSTANCE);
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    BillingManager manager = BillingManager.instance;
    return Unit.INSTANCE;
  }
  public NotifySkuUpdate(Continuation a) {
    super(2, a);
  }
  @Override 
  public final Continuation create(Object a, Continuation completion) {
    return new NotifySkuUpdate(completion);
  }
}
