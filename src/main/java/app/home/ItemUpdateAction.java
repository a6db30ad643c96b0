/*
 * A suspendable block that forwards one article event to the home reducer's i method. invoke makes
 * a fresh instance around the given continuation, so each run carries its own state, and then runs
 * the body immediately.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import app.scope.TaskScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ChatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ItemUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    final public HomeReducer reducer;
    final public app.article3.ArticleEvent item;

    public ItemUpdateAction(HomeReducer reducer, app.article3.ArticleEvent item, Continuation2 completion) {
        super(2, completion);
        this.reducer = reducer;
        this.item = item;
    }

    @Override
    final public Object invoke(Object o, Object continuation) {
        // The TaskScope argument only satisfies the cast, and the body never uses it.
        return ((ItemUpdateAction) create((TaskScope) o, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object o) {
        // A failed incoming result is rethrown here, before the event is forwarded.
        kotlin.ResultKt.throwOnFailure(o);
        this.reducer.i(item);
        return Unit.INSTANCE;
    }

    @Override
    final public Continuation2 create(Object o, Continuation2 completion) {
        return new ItemUpdateAction(this.reducer, this.item, completion);
    }
}
