/*
 * Declares one operation that works with a Context and reports through a ResultCallback.
 */
package velvotor;

import android.content.Context;

public interface VelvoTorLoader {
    void fetch(Context context, ResultCallback callback);
}
