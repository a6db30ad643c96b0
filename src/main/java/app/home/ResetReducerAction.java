/*
 * A suspendable block that hands the shared RefreshAction to the home reducer's e method. invoke
 * wraps a new copy around the supplied continuation and runs it at once; the scope argument is
 * cast but never used.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import app.scope.TaskScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ChatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ResetReducerAction extends SuspendLambda implements Function2<Object, Object, Object> {

    final public HomeReducer reducer;

    public ResetReducerAction(HomeReducer reducer, Continuation2 completion) {
        super(2, completion);
        this.reducer = reducer;
    }

    @Override
    final public Object invoke(Object o, Object o2) {
        return ((ResetReducerAction) create((TaskScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Continuation2 create(Object o, Continuation2 completion) {
        return new ResetReducerAction(this.reducer, completion);
    }

    @Override
    final public Object invokeSuspend(Object o) {
        // Any failure carried by the resumed value is rethrown before the reducer is touched.
        kotlin.ResultKt.throwOnFailure(o);
        RefreshAction refresh = RefreshAction.INSTANCE;
        reducer.e(refresh);
        return Unit.INSTANCE;
    }
}
