package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.coroutines.w_2;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.AdHelper;
import pl.d_2;
import qd.t_2;
import rl.h_2;

/**
 * Coroutine body that shows the owner's app open ad on the current activity.
 */
public final class ShowAppOpenAdContinuation extends h_2 implements Function2 {
    public final AdMobNetworkBase owner;

    public ShowAppOpenAdContinuation(AdMobNetworkBase adMobNetworkBase, d_2 continuation) {
        super(2, continuation);
         owner = adMobNetworkBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create before running.
        return ((ShowAppOpenAdContinuation) create((w_2) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ShowAppOpenAdContinuation(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t_2.h2(obj);
        AdHelper adHelper = AdHelper.INSTANCE;
        Activity activity = AdHelper.currentActivity;
        // With no current activity nothing is shown and the call still returns Unit.
        if (activity != null) {
            AppOpenAd appOpenAd = owner.appOpenAd;
            Intrinsics.checkNotNull(appOpenAd);
            appOpenAd.show(activity);
        }
        return Unit.INSTANCE;
    }
}
