/*
 * A suspendable block that pushes one given search state into the home reducer's k method. invoke
 * builds a fresh copy bound to the passed continuation and runs the body immediately.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import app.scope.TaskScope;
import app.beacon.conversation.SearchState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ChatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class StateUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    final public HomeReducer reducer;
    final public SearchState state;

    public StateUpdateAction(HomeReducer reducer, SearchState state, Continuation2 completion) {
        super(2, completion);
        this.reducer = reducer;
        this.state = state;
    }

    @Override
    final public Object invoke(Object o, Object o2) {
        return ((StateUpdateAction) create((TaskScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object o) {
        // A failure carried by the resumed value is rethrown, so the state is applied only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(o);
        this.reducer.k(this.state);
        return Unit.INSTANCE;
    }

    @Override
    final public Continuation2 create(Object o, Continuation2 completion) {
        // Copies reducer and state, so every run applies the same state, and the scope argument is
        // ignored.
        return new StateUpdateAction(this.reducer, this.state, completion);
    }
}
