/*
 * Holds seven int keys whose stored numbers are identifiers, not settings: inter_interval is
 * 2131492896, not the interval itself.
 */
package com.selrivio.ads_module;

public final class R$integer {
    public static final int app_open_inter_difference = 2131492869;
    public static final int appopen_interval = 2131492870;
    public static final int google_template_used = 2131492880;
    public static final int inter_click_interval = 2131492895;
    public static final int inter_interval = 2131492896;
    public static final int native_load_delay = 2131492986;
    public static final int number_of_native_banner_ads = 2131492987;

    private R$integer() {
    }
}
