package model;

import java.util.ArrayList;

/** One day of the time slot picker: the date shown as its title and the slots offered on it. */
public final class DaySlots {
    public final String title;
    public final ArrayList slots;

    public DaySlots(String title, ArrayList slots) {
        this.title = title;
        this.slots = slots;
    }
}
