/*
 * Selects a drawer menu item by id when run. If the held activity's navigation menu contains
 * itemId, it marks that item checked in the NavigationView and then passes the MenuItem to
 * selectNavigationItem. Both switch branches run the same steps, so variant does not change the
 * result.
 */
package app.ui2;

import com.google.android.material.navigation.NavigationView;
import com.zoho.desk.asap.activities.DeskNavigationActivity;

public final class NavSelectRunnable implements Runnable {
    public final int variant;
    public final DeskNavigationActivity activity;
    public final int itemId;

    public NavSelectRunnable(DeskNavigationActivity deskNavigationActivity, int itemId, int variant) {
        this.variant = variant;
        this.activity = deskNavigationActivity;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        int itemId = this.itemId;
        DeskNavigationActivity deskNavigationActivity = this.activity;
        switch (variant) {
            case 0:
                // For an id that is not in the menu, findItem returns null. The task then returns
                // without checking or selecting anything, which keeps getItemId from being called
                // on null.
                if (deskNavigationActivity.navigationView.getMenu().findItem(itemId) != null) {
                    NavigationView navView = deskNavigationActivity.navigationView;
                    // The check mark is set first, so the drawer highlight is already updated when
                    // selectNavigationItem runs.
                    navView.setCheckedItem(navView.getMenu().findItem(itemId).getItemId());
                    deskNavigationActivity.selectNavigationItem(deskNavigationActivity.navigationView.getMenu().findItem(itemId));
                    return;
                }
                return;
            default:
                if (deskNavigationActivity.navigationView.getMenu().findItem(itemId) != null) {
                    NavigationView navView2 = deskNavigationActivity.navigationView;
                    navView2.setCheckedItem(navView2.getMenu().findItem(itemId).getItemId());
                    deskNavigationActivity.selectNavigationItem(deskNavigationActivity.navigationView.getMenu().findItem(itemId));
                    return;
                }
                return;
        }
    }
}
