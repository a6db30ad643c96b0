package com.google.android.material.datepicker;

/** Switches a MaterialCalendar between its day and its year selector. */
public final class SelectorToggle {
    private SelectorToggle() {
    }

    public static void p(MaterialCalendar calendar) {
        calendar.toggleVisibleSelector();
    }
}
