/*
 * A suspendable two-argument block that resets the home reducer's search by passing the
 * cancelled-search state to its k method. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import app.scope.TaskScope;
import app.beacon.conversation.SearchCancelled;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ChatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class InitReducerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    final public HomeReducer reducer;

    public InitReducerAction(HomeReducer reducer, Continuation2 completion) {
        super(2, completion);
        this.reducer = reducer;
    }

    @Override
    final public Object invoke(Object o, Object o2) {
        // The scope argument is only cast: create ignores it and keeps just the reducer.
        return ((InitReducerAction) create((TaskScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object o) {
        // A failure carried by the resumed value is rethrown, so it never reaches the reducer.
        kotlin.ResultKt.throwOnFailure(o);
        SearchCancelled defaultViewState = SearchCancelled.INSTANCE;
        this.reducer.k(defaultViewState);
        return Unit.INSTANCE;
    }

    @Override
    final public Continuation2 create(Object o, Continuation2 completion) {
        return new InitReducerAction(this.reducer, completion);
    }
}
