/*
 * Wraps a navigation activity so it can be registered as a drawer event listener. It stores the
 * activity and defines no callbacks of its own.
 */
package app.ui2;

import app.drawer.DrawerEventListener;

public final class DrawerListener implements DrawerEventListener {
    public final NavigationBaseActivity drawerListener;

    public DrawerListener(NavigationBaseActivity navigationBaseActivity) {
        this.drawerListener = navigationBaseActivity;
    }
}
