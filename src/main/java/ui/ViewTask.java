package ui;

import androidx.fragment.app.FragmentActivity;

import ads.vendor.VendorAdHelper;

/**
 * Reports on the main thread that a banner of the network at the index is on screen.
 */
public final class ViewTask implements Runnable {
    public final int networkIndex;
    public final FragmentActivity activity;

    public ViewTask(int networkIndex, FragmentActivity activity) {
        this.networkIndex = networkIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        VendorAdHelper.notifyBannerShown(activity, networkIndex);
    }
}
