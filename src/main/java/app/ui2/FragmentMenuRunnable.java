/*
 * A deferrable task that hides the options menu of the held fragment when run. Both switch
 * branches call setMenuVisibility(false), so variant does not change the outcome.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

public final class FragmentMenuRunnable implements Runnable {
    public final int variant;
    public final Fragment fragment;

    public FragmentMenuRunnable(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                fragment.setMenuVisibility(false);
                break;
            default:
                fragment.setMenuVisibility(false);
                break;
        }
    }
}
