package analytics;

import android.os.Bundle;

/**
 * Logs the crash reporter's app-exception event ("_ae") with its parameters to analytics.
 */
public interface a_2 {
    void f(Bundle bundle);
}
