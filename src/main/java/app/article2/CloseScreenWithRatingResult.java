/*
 * Screen result carrying one non-null selectedTab value; equality, hash and text all derive from
 * it.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class CloseScreenWithRatingResult extends ScreenResult {

    @Override
    public boolean equals(Object p0) {
        // Compares selectedTab by identity (==), not with its equals method.
        return this == p0
                || (p0 instanceof CloseScreenWithRatingResult && selectedTab == ((CloseScreenWithRatingResult) p0).selectedTab);
    }

    @Override
    public int hashCode() {
        return selectedTab.hashCode();
    }

    @Override
    public String toString() {
        return "CloseScreenWithRatingResult(selectedTab=" + selectedTab + ')';
    }

    public final com.melvinia.beacon.internal.presentation.ui.home.a_2 selectedTab;

    public CloseScreenWithRatingResult(com.melvinia.beacon.internal.presentation.ui.home.a_2 selectedTab) {
        super();
        // Rejecting null here keeps hashCode from failing on selectedTab.
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        this.selectedTab = selectedTab;
    }
}
