/*
 * Runnable whose action depends on kind. Kind 0 logs a debug line and calls AdHelper.loadInter(0,
 * message), using the stored message as the label.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenRunnable implements Runnable {
    public final int kind;
    public final String message$delegate;

    public AppOpenRunnable(String str, int i) {
        this.kind = i;
        this.message$delegate = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = this.message$delegate;
                Intrinsics.checkNotNullParameter(str, "$msg");
                AdHelper adHelper = AdHelper.INSTANCE;
                AdHelper.logDebug("h", "start loading appopen - " + str);
                AdHelper.loadInter(0, str);
                return;
            // Any kind other than 0 throws the stored message as a RuntimeException on whichever
            // thread runs this.
            default:
                throw new RuntimeException(this.message$delegate);
        }
    }
}
