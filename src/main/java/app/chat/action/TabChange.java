/*
 * Delay event recording a switch to another home tab, whose value is required and is the only
 * field.
 */
package app.chat.action;

import events.Delay;
import kotlin.jvm.internal.Intrinsics;

public final class TabChange extends Delay {

    public final com.melvinia.beacon.internal.presentation.ui.home.a_2 homeTab;

    public TabChange(com.melvinia.beacon.internal.presentation.ui.home.a_2 homeTab) {
        super(null);
        Intrinsics.checkNotNullParameter(homeTab, "homeTab");
        this.homeTab = homeTab;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabChange)) {
            return false;
        }
        // Tabs are compared by reference with != rather than equals, so only the very same tab
        // object matches.
        if (this.homeTab != ((TabChange) obj).homeTab) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.homeTab.hashCode();
    }

    public String toString() {
        return "TabChange(homeTab=" + this.homeTab + ")";
    }
}
