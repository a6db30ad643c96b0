/*
 * Suspend-lambda body that preloads native ads for AdHelper's current activity and then writes a
 * debug log line. It does not suspend, so one launch makes one preload call. create and invoke
 * give each launch its own instance, in the same way as the other coroutine bodies.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoadNativeAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadNativeAdsCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNativeAdsCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNativeAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdHelper adHelper = AdHelper.INSTANCE;
        Activity currentActivity = AdHelper.currentActivity;
        // With no current activity the preload is skipped, but the log line below is still
        // written.
        if (currentActivity != null) {
            // Precondition: the current activity must be a FragmentActivity, or this cast throws
            // ClassCastException.
            AdHelper.preloadNative(0, (FragmentActivity) currentActivity, false);
        }

        Log.d("ad_help_main", "loadAds:native before delay ");

        return Unit.INSTANCE;
    }
}
