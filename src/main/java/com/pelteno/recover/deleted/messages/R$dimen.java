/*
 * Holds the IDs of dimension resources, all under prefix 0x7f07 (the dimen type).
 * Resources.getDimensionPixelSize converts each one to pixels for the current display.
 */
package com.pelteno.recover.deleted.messages;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070349;
    public static final int activity_vertical_margin = 0x7f07034a;
    public static final int desc_padding = 0x7f070397;
    /**
     * Only the ID is fixed here. The pixel size depends on the device density when the value is
     * resolved.
     */
    public static final int dots_height = 0x7f0703d4;
    public static final int dots_margin_bottom = 0x7f0703d5;
    public static final int fab_margin = 0x7f070409;
    public static final int img_width_height = 0x7f07050c;
    public static final int slide_desc = 0x7f0708c6;
    public static final int slide_desc1 = 0x7f0708c7;
    public static final int slide_title = 0x7f0708c8;

    private R$dimen() {}
}
