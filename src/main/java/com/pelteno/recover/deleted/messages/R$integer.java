/*
 * Holds the IDs of integer resources; Resources.getInteger returns the values they refer to.
 */
package com.pelteno.recover.deleted.messages;

public final class R$integer {
    public static final int inter_interval = 0x7f0c0020;
    public static final int rate_dialog_Show_time = 0x7f0c007e;
    public static final int rate_dialog_time_in_minutes = 0x7f0c007f;

    private R$integer() {}
}
