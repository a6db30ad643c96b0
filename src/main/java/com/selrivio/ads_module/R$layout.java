/*
 * Maps forty-one layout names to int keys; several of these names also appear in other classes of
 * the package with different values.
 */
package com.selrivio.ads_module;

public final class R$layout {
    public static final int activity_free_trial = 2131623975;
    public static final int activity_initialize_billing_in_other_cases = 2131623977;
    /**
     * activity_pro_plan (2131623984) and activity_pro_plan_legacy (2131623985) are adjacent but
     * separate, and choosing between them is up to the caller, as is choosing between
     * pro_features_recycler_view and its _legacy twin.
     */
    public static final int activity_pro_plan = 2131623984;
    public static final int activity_pro_plan_legacy = 2131623985;
    public static final int activity_select_language = 2131623986;
    public static final int activity_subscription_plan = 2131623990;
    public static final int ad_network_ad_unit_info = 2131623996;
    public static final int ad_network_info_block = 2131623997;
    public static final int adapter_select_language = 2131623998;
    public static final int admob_small = 2131624002;
    public static final int benefit_skeleton_layout = 2131624022;
    public static final int dialog_replace_confirmation = 2131624051;
    public static final int exit_dialog = 2131624055;
    public static final int fragment_loading_dialog = 2131624077;
    /**
     * gnt_medium_template_view and gnt_small_template_view each have a _2 variant on the next
     * value, 2131624128 to 2131624131 across all four.
     */
    public static final int gnt_medium_template_view = 2131624128;
    public static final int gnt_medium_template_view_2 = 2131624129;
    public static final int gnt_small_template_view = 2131624130;
    public static final int gnt_small_template_view_2 = 2131624131;
    public static final int item_benefit = 2131624187;
    public static final int layout_ads_control = 2131624194;
    public static final int layout_banner_control = 2131624197;
    public static final int layout_build_yearly = 2131624198;
    public static final int layout_debug_activity = 2131624206;
    public static final int layout_debug_ads = 2131624207;
    public static final int layout_msg = 2131624215;
    public static final int layout_fenteno_full_screen_dialog = 2131624217;
    public static final int layout_sku_details_adapter = 2131624220;
    /**
     * load_banner (2131624296) and load_fb_adx (2131624297) here differ from R$id.load_banner
     * (2131428686) and R$drawable.load_fb_adx (2131231621).
     */
    public static final int load_banner = 2131624296;
    public static final int load_fb_adx = 2131624297;
    /**
     * medium_native_template_1 to _3 are 2131624337 to 2131624339, and small_native_template_1 and
     * _2 are 2131624539 and 2131624540; adding a number to medium_native_template_1 reaches the
     * others only because they happen to be consecutive.
     */
    public static final int medium_native_template_1 = 2131624337;
    public static final int medium_native_template_2 = 2131624338;
    public static final int medium_native_template_3 = 2131624339;
    public static final int native_template_with_shimmer = 2131624375;
    public static final int pro_features_recycler_view = 2131624434;
    public static final int pro_features_recycler_view_legacy = 2131624435;
    public static final int quick_support_layout = 2131624437;
    public static final int small_native_template_1 = 2131624539;
    public static final int small_native_template_2 = 2131624540;
    public static final int subscription_plan_bottom_card_layout = 2131624544;
    public static final int subscription_plan_bottom_card_view = 2131624545;
    public static final int v2_toolbar_cmn = 2131624560;

    private R$layout() {
    }
}
