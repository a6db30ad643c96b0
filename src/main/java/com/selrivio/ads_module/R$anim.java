/*
 * Holds two int identifier constants in a final class that can never be instantiated.
 */
package com.selrivio.ads_module;

public final class R$anim {
    public static final int fade_in_ads = 2130771999;
    public static final int fade_out_ads = 2130772000;

    private R$anim() {
    }
}
