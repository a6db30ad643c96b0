/*
 * A Custom Tabs callback that adds one method, H, whose body is empty.
 */
package app.auth;

import androidx.browser.customtabs.CustomTabsCallback;

public final class NoOpGlideTarget extends CustomTabsCallback {
    // Intentionally does nothing.
    public final void H() {
    }
}
