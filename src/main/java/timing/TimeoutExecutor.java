package timing;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Runs tasks on a coroutine dispatcher; unit is the unit its callers count timeouts in. */
public final class TimeoutExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;
    public final TimeUnit unit;

    public TimeoutExecutor(CoroutineDispatcher dispatcher, TimeUnit unit) {
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    @Override
    public void execute(Runnable task) {
        this.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
