/*
 * Maps nineteen flag names to int keys. The true or false value of a flag is not stored here, only
 * the number that names it, so ads_enabled is 2131034115 whatever the flag is set to.
 */
package com.selrivio.ads_module;

public final class R$bool {
    public static final int ad_on_app_resume = 2131034114;
    /**
     * R$id also declares ads_enabled, with the value 2131427448, so code has to name this class to
     * get 2131034115.
     */
    public static final int ads_enabled = 2131034115;
    public static final int ads_remote_config_enabled = 2131034116;
    public static final int app_open_enabled = 2131034117;
    public static final int exit_paywall_dialog = 2131034122;
    public static final int fake_inter_enabled = 2131034123;
    public static final int in_app_available = 2131034125;
    public static final int is_huawei = 2131034126;
    public static final int manage_ext_storage_enabled = 2131034127;
    public static final int oldFreeTrial = 2131034129;
    public static final int play_services_enabled = 2131034130;
    public static final int premium_available = 2131034132;
    public static final int pro_new_screen = 2131034133;
    public static final int fenteno_screen_for_dialogs = 2131034134;
    public static final int retiring_pro = 2131034135;
    public static final int show_bottom_banner = 2131034136;
    public static final int show_ui_v2 = 2131034137;
    public static final int sponsored_label_visible = 2131034138;
    public static final int test_admanager = 2131034139;

    private R$bool() {
    }
}
