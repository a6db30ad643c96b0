package ads;

import app.coroutines.AppLocaleStore;

import continuation.Continuation2;

import coroutine.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChatUtils;

/**
 * Coroutine body that starts one interstitial load tagged "INTERACTION".
 */
public final class LoadInteractionAdCoroutine extends SuspendLambda implements Function2 {
    public LoadInteractionAdCoroutine(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadInteractionAdCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to AppLocaleStore but otherwise unused.
        return ((LoadInteractionAdCoroutine) create((AppLocaleStore) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed back in on resumption, before any load starts.
        ChatUtils.throwOnFailure(obj);
        AdHelper adHelper = AdHelper.INSTANCE;
        AdHelper.loadInter(0, "INTERACTION");
        return Unit.INSTANCE;
    }
}
