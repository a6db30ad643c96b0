/*
 * A screen result naming the home tab to show. Equality compares the tab constants by identity,
 * which suffices for enum constants, and hashCode follows the tab, so equal results hash alike.
 */
package app.home;

import app.article2.ScreenResult;

final public class SelectTabAction extends ScreenResult {
    final public com.melvinia.beacon.internal.presentation.ui.home.a_2 tab;

    public SelectTabAction(com.melvinia.beacon.internal.presentation.ui.home.a_2 tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SelectTabAction)) {
            return false;
        } else {
            SelectTabAction other = (SelectTabAction) o;
            if (this.tab != other.tab) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        // For example, ASK gives "SelectTab(homeTab=ASK)" when that constant prints its name.
        return "SelectTab(homeTab=" + this.tab + ')';
    }
}
