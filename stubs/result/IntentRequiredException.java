// Stand-in for the sign-in UI's "needs the user" error (sign-in SDK not here): the intent to resolve it.
package result;

import android.app.PendingIntent;

public final class IntentRequiredException extends Exception {
    public final int requestCode;
    public final PendingIntent intent;

    public IntentRequiredException(int requestCode, PendingIntent intent) {
        super("An intent is required to continue");
        this.requestCode = requestCode;
        this.intent = intent;
    }
}
