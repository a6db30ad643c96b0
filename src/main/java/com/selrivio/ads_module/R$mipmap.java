/*
 * Maps nine icon names to int keys; ic_launcher (2131820548) and ic_launcher_round (2131820551)
 * are separate from the ic_launcher_background and ic_launcher_foreground keys in R$drawable.
 */
package com.selrivio.ads_module;

public final class R$mipmap {
    public static final int disocunt_image_sub = 2131820544;
    public static final int ic_full_screen = 2131820546;
    public static final int ic_google_login = 2131820547;
    public static final int ic_launcher = 2131820548;
    public static final int ic_launcher_round = 2131820551;
    public static final int subscription_crown_watermark = 2131820552;
    public static final int support_a1_office_icon = 2131820553;
    public static final int support_email_icon = 2131820554;
    public static final int support_whatsapp_icon = 2131820555;

    private R$mipmap() {
    }
}
