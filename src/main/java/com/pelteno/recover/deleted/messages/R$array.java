/*
 * Holds the IDs of two array resources, which are resolved at run time through Resources.
 */
package com.pelteno.recover.deleted.messages;

public final class R$array {
    public static final int array_dot_active = 0x7f030002;
    public static final int array_dot_inactive = 0x7f030003;

    private R$array() {}
}
