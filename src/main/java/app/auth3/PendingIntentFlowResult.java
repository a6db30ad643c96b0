/*
 * A v5.g_2 subtype that holds a request code paired with a PendingIntent, both fixed at
 * construction; the parent constructor receives 0.
 */
package app.auth3;

import android.app.PendingIntent;

public final class PendingIntentFlowResult extends v5.g_2 {
    public final int requestCode;
    public final PendingIntent pendingIntent;

    public PendingIntentFlowResult(int requestCode, PendingIntent pendingIntent) {
        super(0);
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }
}
