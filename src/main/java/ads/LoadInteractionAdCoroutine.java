/*
 * Coroutine body, written as a Kotlin suspend lambda, that calls AdHelper.loadInter(0,
 * "INTERACTION"). It never suspends, so each launch runs the load call once and completes with
 * Unit. create builds a fresh instance for every launch, and invoke chains create with
 * invokeSuspend.
 */
package ads;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoadInteractionAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadInteractionAdCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInteractionAdCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadInteractionAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any load call is made.
        ResultKt.throwOnFailure(obj);
        AdHelper adHelper = AdHelper.INSTANCE;
        AdHelper.loadInter(0, "INTERACTION");
        return Unit.INSTANCE;
    }
}
