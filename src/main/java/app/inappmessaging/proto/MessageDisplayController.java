/*
 * Builds and starts a reactive pipeline once, in the constructor, that turns incoming events into
 * in-app messages for display. The constructor stores its collaborators, registers a task success
 * listener, merges three event sources from the input bundle, and passes the merged stream through
 * a handler and the processing scheduler. It then maps each event to messages in order and
 * delivers the results on the delivery scheduler to a callback bound to this controller. The
 * display field is left null by the constructor.
 */
package app.inappmessaging.proto;

import ads2.MessageCallback;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import app.dispatch.ResultListener;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.util.ErrorMode;
import java.util.concurrent.Executor;
import messaging.ConfigSource;
import messaging.InputBundle;
import messaging.ListenerSource;
import messaging.PrefetchMapper;
import messaging.SchedulerPair;
import tasks.TaskSource;
import tasks.TaskSourceImpl;
import yk.g0_2;
import yk.g1_2;
import yk.h1_2;
import yk.j0_2;
import yk.o0_2;

public final class MessageDisplayController {
    public final ConfigSource config;
    public FirebaseInAppMessagingDisplay display;
    public final Executor executor;
    public final ListenerSource listener;

    public MessageDisplayController(InputBundle inputBundle, TaskSource taskSource, ConfigSource configSource, ListenerSource listenerSource, Executor executor) {
        try {
            this.config = configSource;
            this.listener = listenerSource;
            this.executor = executor;
            ((TaskSourceImpl) taskSource).getTask().addOnSuccessListener(executor, new ResultListener(27));
            g1_2 source2 = inputBundle.sourceHolder.source;
            int defaultBufferSize = pk.c_2.c;
            g1_2 source1 = inputBundle.firstSource;
            // All three sources are checked before any stream object is built, so a missing source
            // fails construction with a named NullPointerException.
            if (source1 == null) {
                throw new NullPointerException("source1 is null");
            }
            if (source2 == null) {
                throw new NullPointerException("source2 is null");
            }
            g1_2 source3 = inputBundle.thirdSource;
            if (source3 == null) {
                throw new NullPointerException("source3 is null");
            }
            // Merge the three event sources into one stream.
            oq.a_2[] sources = {source1, source2, source3};
            o0_2 sourceArray = new o0_2(sources, 0);
            me.b_2 identity = od.b0_2.m;
            int bufferSize = pk.c_2.c;
            // The concurrency limit of 3 equals the number of merged sources.
            pa.l_2.l0(3, "maxConcurrency");
            pa.l_2.l0(bufferSize, "bufferSize");
            pk.c_2 merged;
            // If the array source can be called for a single value, that value is used directly; a
            // null value selects yk.a0_2.d instead of a wrapped value.
            if ((Object) sourceArray instanceof vk.g_2) {
                Object value = ((vk.g_2) (Object) sourceArray).call();
                merged = value == null ? yk.a0_2.d : new h1_2(identity, value);
            } else {
                merged = new g0_2(sourceArray, bufferSize);
            }
            com.applovin.exoplayer2.i.n_2 eventHandler = new com.applovin.exoplayer2.i.n_2(2);
            pk.c_2 handled = new yk.v_2(merged, eventHandler);
            SchedulerPair schedulers = inputBundle.schedulers;
            j0_2 observed = handled.d(schedulers.processingScheduler);
            // Map each event to its messages one at a time, in order.
            PrefetchMapper mapper = new PrefetchMapper(inputBundle, 0);
            // The prefetch of 2 and immediate error mode mean an error from the mapper ends the
            // stream at once rather than after queued events finish.
            pa.l_2.l0(2, "prefetch");
            pk.c_2 concatenated;
            if ((Object) observed instanceof vk.g_2) {
                Object value = ((vk.g_2) (Object) observed).call();
                concatenated = value == null ? yk.a0_2.d : new h1_2(mapper, value);
            } else {
                concatenated = new yk.i_2(observed, mapper, ErrorMode.IMMEDIATE);
            }
            // Requesting the maximum means delivery is not throttled by the subscriber; results
            // reach MessageCallback on the delivery scheduler.
            concatenated.d(schedulers.deliveryScheduler).f(new MessageCallback(this, 0), od.b0_2.q, FlowableInternalHelper.RequestMax.INSTANCE);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
