package com.google.android.material.sidesheet;

/**
 * The sizes a side sheet behavior keeps to itself: its parent's width, the sheet's width and its
 * inner margin.
 */
public final class SheetSizes {
    private SheetSizes() {
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }
}
