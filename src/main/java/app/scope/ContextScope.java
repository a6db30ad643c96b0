/*
 * Supplies a coroutine scope whose coroutines run on the IO dispatcher under a supervisor job, so
 * a failing child does not cancel its siblings.
 */
package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine scope whose context is built once on construction.
 */
public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(ScopeConfig config) {
        // SupervisorJob(null) creates a root job with no parent, so the scope is cancelled only
        // through this job.
        this.context = SupervisorKt.SupervisorJob(null)
                .plus(Dispatchers.getIO());
    }

    @Override public CoroutineContext getCoroutineContext() { return this.context; }
}
