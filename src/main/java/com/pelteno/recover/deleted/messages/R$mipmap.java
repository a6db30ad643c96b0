/*
 * Holds the IDs of launcher icon resources under prefix 0x7f11, the mipmap type in this package.
 */
package com.pelteno.recover.deleted.messages;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f110004;
    public static final int ic_launcher_background = 0x7f110005;
    public static final int ic_launcher_foreground = 0x7f110006;
    public static final int ic_launcher_round = 0x7f110007;

    private R$mipmap() {}
}
