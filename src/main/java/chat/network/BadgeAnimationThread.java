package chat.network;

import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

/** Shows the launcher's new unread count with a short pop of the badge, on the main thread. */
public final class BadgeAnimationThread extends Thread {
    public final LauncherOverlayManager owner;
    public final ImageView launcherImage;
    public final TextView launcherBadge;

    public BadgeAnimationThread(LauncherOverlayManager owner, ImageView launcherImage, TextView launcherBadge) {
        this.owner = owner;
        this.launcherImage = launcherImage;
        this.launcherBadge = launcherBadge;
    }

    @Override
    public void run() {
        owner.mainHandler.post(() -> launcherBadge.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150L)
                .withEndAction(() -> launcherBadge.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()).start());
    }
}
