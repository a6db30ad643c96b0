/*
 * Video lifecycle callback that overrides only onVideoEnd and passes it straight to the base
 * class.
 */
package ads2;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
