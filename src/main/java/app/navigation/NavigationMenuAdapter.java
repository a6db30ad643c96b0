package app.navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

/** The navigation menu's list: the checked item, and whether updates wait while an item acts. */
public final class NavigationMenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    /** Checks the item and unchecks the one checked before. */
    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
