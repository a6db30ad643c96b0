/*
 * Maps thirteen font names to int keys, from cairo at 2131296256 up to roboto_regular at
 * 2131296270.
 */
package com.selrivio.ads_module;

public final class R$font {
    public static final int cairo = 2131296256;
    public static final int inter_bold = 2131296258;
    public static final int inter_regular = 2131296259;
    public static final int inter_semi_bold = 2131296260;
    public static final int lato_black = 2131296261;
    public static final int lato_bold = 2131296262;
    public static final int lato_regular = 2131296263;
    public static final int manjari_bold = 2131296264;
    public static final int manjari_regular = 2131296265;
    public static final int manjari_thin = 2131296266;
    /**
     * The three roboto_ keys are 2131296267, 2131296268 and 2131296270; the gap after
     * roboto_medium means the values can't be assumed to step by one.
     */
    public static final int roboto_light = 2131296267;
    public static final int roboto_medium = 2131296268;
    public static final int roboto_regular = 2131296270;

    private R$font() {
    }
}
