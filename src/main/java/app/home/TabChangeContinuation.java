/*
 * The continuation object for the reducer's suspendable j method. It holds j's intermediate values
 * in public fields, and on resume it re-enters j with itself as the continuation.
 */
package app.home;

import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer;

import app.coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabChangeContinuation extends ContinuationImpl {
    public final HomeReducer reducer;
    public com.melvinia.beacon.internal.presentation.ui.home.a_2 tab;
    public boolean flag;
    public Object result;
    public int label;

    public Object savedState;
    public HomeReducer savedReducer;

    public TabChangeContinuation(HomeReducer reducer, Continuation2 completion) {
        super(completion);
        this.reducer = reducer;
    }

    @Override
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object $result) {
        this.result = $result;
        // ORs in the sign bit and keeps the lower bits of label intact, while result keeps the
        // value delivered on resume.
        this.label |= Integer.MIN_VALUE;
        return reducer.j(null, null, false, this);
    }
}
