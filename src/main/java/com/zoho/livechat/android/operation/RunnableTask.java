package com.zoho.livechat.android.operation;

public final class RunnableTask implements Runnable {

    public final LauncherOverlayManager owner;
    public final int kind;

    public RunnableTask(LauncherOverlayManager o, int kind) {
        this.kind = kind;
        this.owner = o;
    }

    /**
     * Both kinds call updateLauncherBadge, so kind does not change what runs.
     */
    @Override
    public final void run() {
        LauncherOverlayManager o = this.owner;

        switch (this.kind) {
            case 0: {
                o.updateLauncherBadge();
                break;
            }

            default: {
                o.updateLauncherBadge();
                break;
            }
        }

    }
}
