package com.selrivio.utilities;

/**
 * Integer identifiers for integer resources, read with Resources.getInteger; the constant is a
 * resource id, not the number itself.
 */
public final class R$integer {
    public static final int rate_dialog_Show_time = 2131492990;

    public static final int rate_dialog_time_in_minutes = 2131492991;

    private R$integer() {
    }
}
