package upload;

import android.content.Context;

import model.DeliveryContext;
import persistence.EventStore;
import scheduling.UploadScheduler;
import sync.CriticalSectionGuard;

/**
 * Sends the stored events of a destination through its backend; the store, its guard and the
 * scheduler of later attempts come with it.
 */
public final class EventSender {
    /** Sends one destination's events; attempt counts the tries so far. */
    public interface Backend {
        void send(DeliveryContext destination, int attempt);
    }

    public final Context context;
    public final EventStore eventStore;
    public final UploadScheduler scheduler;
    public final CriticalSectionGuard guard;
    private final Backend backend;

    public EventSender(Context context, EventStore eventStore, UploadScheduler scheduler, CriticalSectionGuard guard, Backend backend) {
        this.context = context;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
        this.backend = backend;
    }

    public void upload(DeliveryContext destination, int attempt) {
        backend.send(destination, attempt);
    }
}
