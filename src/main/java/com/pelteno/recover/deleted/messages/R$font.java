/*
 * Holds the IDs of two font resources, loaded via ResourcesCompat.getFont.
 */
package com.pelteno.recover.deleted.messages;

public final class R$font {
    public static final int font = 0x7f090001;
    public static final int urbanist_regular = 0x7f090011;

    private R$font() {}
}
