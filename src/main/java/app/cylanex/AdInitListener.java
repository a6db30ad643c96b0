/*
 * Completion callback for ad SDK initialization. It only rejects a null status with Kotlin's
 * parameter check, so a finished initialization starts no further work.
 */
package app.cylanex;

import com.selrivio.ads_module.ads.DebugAdActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = DebugAdActivity.DEFAULT_LEVEL;
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
    }
}
