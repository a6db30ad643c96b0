package activitylistener;

import android.app.Activity;

/**
 * this interface gives a chance to subscribe to the
 * activity life cycle events.
 */

public interface ActivityLifecycleSubscriber
{
    void subscribe(Activity activity);

    /**
     * Counterpart of subscribe; should be called with the same activity.
     */
    void unsubscribe(Activity activity);
}
