package launcherview;

import android.view.View;

/** The chat launcher's views: its owner, icon and unread badge. */
public final class LauncherBinder {
    public final Object owner;
    public final View iconView;
    public final View badgeView;

    public LauncherBinder(Object owner, View iconView, View badgeView) {
        this.owner = owner;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }
}
