/*
 * Turns ViewType enum ordinals into the fixed labels 1 to 5 so that a switch can branch on them.
 * Any ordinal not listed stays 0.
 */
package app.ui4;

import com.google.android.ads.mediationtestsuite.viewmodels.ListItemViewModel;

// Maps each view type to its case index in a switch.
public abstract class ListItemViewTypeMap {
    /**
     * The array is sized from values().length when the class loads, so every ordinal is a valid
     * index. For example, if HEADER had ordinal 0, entry 0 would hold 3.
     */
    public static final int[] $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType = new int[ListItemViewModel.ViewType.values().length];

    static {
        // Each assignment has its own catch. A constant that is absent at runtime raises
        // NoSuchFieldError, which leaves its entry at 0 without stopping the other assignments.
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType[ListItemViewModel.ViewType.AD_LOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType[ListItemViewModel.ViewType.DETAIL_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType[ListItemViewModel.ViewType.HEADER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType[ListItemViewModel.ViewType.REGISTER_TEST_DEVICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$viewmodels$ListItemViewModel$ViewType[ListItemViewModel.ViewType.INFO_LABEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
