package scheduling;

import model.DeliveryContext;

/**
 * Schedules the upload of a destination's events; attempt counts the tries so far.
 */
public interface UploadScheduler {
    void schedule(DeliveryContext context, int attempt, boolean force);
}
