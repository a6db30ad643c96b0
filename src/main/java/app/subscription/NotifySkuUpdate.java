package app.subscription;

import continuation.Continuation2;
import coroutines.AppScope;
import lambda.SuspendLambdaBase;
import util.ChatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifySkuUpdate extends SuspendLambdaBase implements Function2 {
  @Override public final Object invoke(Object a, Object b) {
    AppScope p = (AppScope) a;
    Continuation2 continuation = (Continuation2) b;
    return new NotifySkuUpdate(continuation).invokeSuspend(Unit.INSTANCE);
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    ChatUtils.throwOnFailure(result);
    BillingManager manager = BillingManager.instance;
    return Unit.INSTANCE;
  }
  public NotifySkuUpdate(Continuation2 a) {
    super(2, a);
  }
  @Override 
  public final Continuation2 create(Object a, Continuation2 completion) {
    return new NotifySkuUpdate(completion);
  }
}
