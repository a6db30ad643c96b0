/*
 * Maps each SearchScope ordinal to a case number: SECTION to 1, CATEGORY to 2, and any other
 * constant to 0, the array default.
 */
package com.zoho.desk.asap.kb.callbacks;

import com.zoho.desk.asap.kb.ZDPortalKB;

// Ordinal lookup table for switches over ZDPortalKB.SearchScope.
public abstract class SearchScopeMap {
    public static final int[] $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope = new int[ZDPortalKB.SearchScope.values().length];

    static {
        // Each entry sits in its own try, so a missing constant raises a NoSuchFieldError that is
        // ignored. That slot stays 0 and the other entry is still set.
        try {
            $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[ZDPortalKB.SearchScope.SECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[ZDPortalKB.SearchScope.CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
