package support.menu;

import android.view.MenuItem;

/**
 * Told when an item of an OptionsMenu is selected and when the menu's mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(OptionsMenu menu, MenuItem item);

    void onMenuModeChange(OptionsMenu menu);
}
