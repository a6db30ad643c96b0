/*
 * Coroutine body that shows the owner's cached app open ad on the activity AdHelper currently
 * tracks. invoke uses create to build a fresh instance bound to the same owner and runs
 * invokeSuspend at once; that body never suspends. If no activity is current, nothing is shown and
 * the coroutine still completes with Unit.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.AdHelper;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowAppOpenAdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdMobNetworkBase owner;

    public ShowAppOpenAdContinuation(AdMobNetworkBase adMobNetworkBase, Continuation continuation) {
        super(2, continuation);
         owner = adMobNetworkBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAppOpenAdContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAppOpenAdContinuation(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, before any ad work.
        ResultKt.throwOnFailure(obj);
        AdHelper adHelper = AdHelper.INSTANCE;
        Activity activity = AdHelper.currentActivity;
        if (activity != null) {
            AppOpenAd appOpenAd = owner.appOpenAd;
            // Reached only when an activity is current; appOpenAd must already be loaded, or
            // NullPointerException is thrown here.
            Intrinsics.checkNotNull(appOpenAd);
            appOpenAd.show(activity);
        }
        return Unit.INSTANCE;
    }
}
