/*
 * Action-view expand and collapse listener shared by several owners, where variant decides how
 * target is cast. Variant 1 treats target as a SalesIQActivity and calls r(true) on expand and
 * r(false) on collapse. Variant 2 does nothing. Any other variant treats target as a
 * TimezonePickerFragment and refreshes its adapter on collapse. Both callbacks return true in
 * every branch, so the item may always expand and collapse.
 */
package app.ui2;

import android.view.MenuItem;

import app.billing.MultiTypeAdapter;

import app.chat.ui3.TimezonePickerFragment;

import com.zoho.livechat.android.ui.activities.SalesIQActivity;

public final class MenuExpandListener implements MenuItem.OnActionExpandListener {
    public final int variant;
    public final Object target;

    public MenuExpandListener(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            // Target must be the type its variant expects, or the cast throws ClassCastException.
            case 1:
                ((SalesIQActivity) obj).r(false);
                return true;
            case 2:
                return true;
            default:
                MultiTypeAdapter adapter = ((TimezonePickerFragment) obj).adapter;
                // A fragment with no adapter yet is skipped, and the collapse is still allowed.
                if (adapter == null) {
                    return true;
                }
                adapter.notifyDataSetChanged();
                return true;
        }
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        switch (this.variant) {
            case 1:
                ((SalesIQActivity) this.target).r(true);
                return true;
            default:
                return true;
        }
    }
}
