package com.zoho.livechat.android.operation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RunnableTask implements Runnable, DefaultLifecycleObserver {

    public final LauncherOverlayManager owner;
    public final int kind;

    public RunnableTask(LauncherOverlayManager o, int kind) {
        this.kind = kind;
        this.owner = o;
    }

    /**
     * Kinds 0 and 1 call updateLauncherBadge. Kind 2, observing the app's lifecycle, shows or
     * hides the launcher on the current activity each time the app comes to the foreground.
     */
    @Override
    public final void run() {
        LauncherOverlayManager o = this.owner;

        switch (this.kind) {
            case 0: {
                o.updateLauncherBadge();
                break;
            }

            case 2: {
                if (o.currentActivity != null && o.canShowLauncher(o.currentActivity)) {
                    o.addLauncherView(o.currentActivity);
                } else if (o.currentActivity != null) {
                    o.removeLauncherView(o.currentActivity);
                }
                break;
            }

            default: {
                o.updateLauncherBadge();
                break;
            }
        }

    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        run();
    }
}
