package app.scope;

import app.coroutines.g0_2;
import app.coroutines.w_2;

import app.helper.q0_2;

import pl.h_2;

/**
 * Coroutine scope whose context is built once on construction.
 */
public final class ContextScope implements w_2 {
    public final h_2 context;

    public ContextScope(ScopeConfig config) {
        // Built once here; getCoroutineContext always returns this same context instance, so its
        // elements are fixed for the scope's life.
        this.context = q0_2.a()
                .plus(g0_2.b);
    }

    @Override public h_2 getCoroutineContext() { return this.context; }
}
