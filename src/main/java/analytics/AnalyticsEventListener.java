/*
 * Callback contract that receives a named event together with its parameter bundle.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    public void onEvent(Bundle params, String eventName);
}
