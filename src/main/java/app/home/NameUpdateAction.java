/*
 * A suspendable block that starts a search for one fixed name by giving the home reducer's k
 * method a SearchRequested built from it. invoke clones the block around the supplied continuation
 * and runs the body straight away.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import app.scope.TaskScope;
import app.search.SearchRequested;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ChatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class NameUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    final public HomeReducer reducer;
    final public String name;

    public NameUpdateAction(HomeReducer reducer, String name, Continuation2 completion) {
        super(2, completion);
        this.reducer = reducer;
        this.name = name;
    }

    @Override
    final public Object invoke(Object o, Object o2) {
        return ((NameUpdateAction) create((TaskScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // A new SearchRequested is built on each run; for example, name "billing" yields a
        // SearchRequested wrapping "billing".
        this.reducer.k(new SearchRequested(this.name));
        return Unit.INSTANCE;
    }

    @Override
    final public Continuation2 create(Object o, Continuation2 completion) {
        // Copies both reducer and name, so the clone searches for the same text, and the scope
        // argument is ignored.
        return new NameUpdateAction(this.reducer, this.name, completion);
    }
}
