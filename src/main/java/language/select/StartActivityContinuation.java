/*
 * Coroutine body that dismisses any dialog held by DialogManager, loads a class by its fully
 * qualified name and starts it as an Activity from the given SelectLanguageActivity. invoke builds
 * a fresh instance through create and runs invokeSuspend with Unit. The body has no suspension
 * point, so it finishes in one step.
 */
package language.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b1_2;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import dialogs.DialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartActivityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectLanguageActivity activity;
    public final String className;

    public StartActivityContinuation(SelectLanguageActivity selectLanguageActivity, String str, Continuation continuation) {
        // The arity 2 matches the two arguments of Function2.
        super(2, continuation);
        this.activity = selectLanguageActivity;
        this.className = str;
    }

    @Override
    public final Object invoke(Object objAppLocaleStore, Object continuation) {
        // The first argument is cast to CoroutineScope, but create ignores it.
        return ((StartActivityContinuation) create((CoroutineScope) objAppLocaleStore, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartActivityContinuation(this.activity, this.className, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows the failure if this resumption carries one.
            ResultKt.throwOnFailure(obj);
            DialogManager.getInstance().getClass();
            // The dialog is read from a static field, not from the instance returned above.
            Fragment fragment = DialogManager.dialog;
            // The dialog is dismissed only when it is attached to a fragment manager. The
            // state-loss variant avoids an IllegalStateException after state has been saved.
            if (fragment != null && fragment.getFragmentManager() != null) {
                DialogManager.dialog.dismissAllowingStateLoss();
            }
            // Throws ClassNotFoundException if no class has this name. The catch below rethrows it
            // unchanged.
            Class<?> cls = Class.forName(this.className);
            b1_2 bundleFiller = b1_2.g;
            Context context = activity;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intent intent = new Intent(context, cls);
            Bundle bundle = new Bundle();
            // The empty Bundle goes to bundleFiller.invoke, and putExtras then copies its entries
            // into the intent.
            bundleFiller.invoke(bundle);
            intent.putExtras(bundle);
            // The context is an Activity, so the new Activity starts in the current task.
            context.startActivity(intent);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure from the steps above, checked or unchecked, leaves through this
            // rethrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ClassNotFoundException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable propagates as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
