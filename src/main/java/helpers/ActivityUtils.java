package helpers;

import com.google.android.material.tabs.TabLayout;

/**
 * Screen helpers of the help home (beacon): the tabs are laid out and drawn again when the ask tab
 * is selected, so the tab strip follows the page that has changed its content.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void refreshTabs(TabLayout tabs) {
        tabs.requestLayout();
        tabs.invalidate();
    }
}
