/*
 * Coroutine body that sets up and refreshes a shared remote-config instance held in
 * LanguageList.remoteConfig. On the first run it creates the instance and submits a
 * SettingsCallable carrying the built w_2 object to the config's executor. It then starts
 * fetchAndActivate with a CompletionListener of kind 1. Later runs only fetch and activate, using
 * kind 2. invoke builds a fresh instance through create and runs its body with Unit.
 */
package app.warmup;

import androidx.emoji2.text.w_2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import remoteconfig.RemoteConfig;

import holders.LanguageList;

import callables.SettingsCallable;

import listeners.CompletionListener;

public final class WarmupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure($result);
        RemoteConfig remoteConfig;
        if ((remoteConfig = LanguageList.remoteConfig) == null) {
            // First run: create the shared instance, apply its settings, then fetch.
            LanguageList.remoteConfig = RemoteConfig.getInstance();

            w_2 builder = new w_2(4);
            builder.a(0L);
            w_2 finalBuilder = new w_2(builder);

            remoteConfig = LanguageList.remoteConfig;
            if(null != remoteConfig) {
                SettingsCallable callableWrapper = new SettingsCallable(5, remoteConfig, finalBuilder);
                // The submitted task is not awaited, so the fetch below may begin before it has
                // run.
                Tasks.call(remoteConfig.executor, callableWrapper);
            }

            remoteConfig = LanguageList.remoteConfig;
            if(null != remoteConfig) {
                Task fetchAndActivateTask = remoteConfig.fetchAndActivate();
                if(fetchAndActivateTask != null) {
                    fetchAndActivateTask.addOnCompleteListener(new CompletionListener(1));
                }
            }
        } else {

            // Reuses the existing instance, so repeated runs never create a second one.
            Task fetchAndActivateTask = remoteConfig.fetchAndActivate();
            if(fetchAndActivateTask != null) {
                fetchAndActivateTask.addOnCompleteListener(new CompletionListener(2));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new WarmupCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object p1, Object $result) {
        // p1 must be a CoroutineScope and $result a Continuation, or the casts throw
        // ClassCastException.
        return ((WarmupCoroutine) create((CoroutineScope) p1, (Continuation) $result)).invokeSuspend(Unit.INSTANCE);
    }

    public WarmupCoroutine(Continuation continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, continuation);
    }
}
