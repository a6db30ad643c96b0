/*
 * Maps sixty-three drawable names to int keys. Related names get separate constants, and apart
 * from their order the values carry no link between them.
 */
package com.selrivio.ads_module;

public final class R$drawable {
    public static final int ad_template_ad_icon = 2131230883;
    public static final int benefit_image_shimmer_bg = 2131231023;
    public static final int bg_card_ads = 2131231024;
    public static final int bg_pro_payment_btn2 = 2131231035;
    public static final int btn_choosee_file_bg = 2131231043;
    public static final int check_100 = 2131231051;
    public static final int dialog_replace_bg = 2131231095;
    public static final int dialog_replace_bg_shape = 2131231096;
    /**
     * The eleven flag_ keys run from 2131231197 to 2131231207 without gaps, so each equals
     * flag_france plus its position; code that relies on that adjacency depends on the current
     * order rather than on the names.
     */
    public static final int flag_france = 2131231197;
    public static final int flag_germany = 2131231198;
    public static final int flag_india = 2131231199;
    public static final int flag_japan = 2131231200;
    public static final int flag_korea = 2131231201;
    public static final int flag_poland = 2131231202;
    public static final int flag_portugal = 2131231203;
    public static final int flag_spain = 2131231204;
    public static final int flag_united_arab_emirates = 2131231205;
    public static final int flag_united_kingdom = 2131231206;
    public static final int flag_vietnam = 2131231207;
    /**
     * glass_effect, glass_effect_bottom and glass_effect_top are three separate keys (2131231221
     * to 2131231223), and none is derived from another.
     */
    public static final int glass_effect = 2131231221;
    public static final int glass_effect_bottom = 2131231222;
    public static final int glass_effect_top = 2131231223;
    public static final int golder_gradient_bg = 2131231257;
    public static final int ic_arrow_bottom = 2131231389;
    public static final int ic_arrow_down = 2131231390;
    public static final int ic_arrow_forward = 2131231392;
    public static final int ic_baseline_arrow_back_ios_new_24 = 2131231397;
    public static final int ic_baseline_more_vert_24 = 2131231398;
    public static final int ic_check_done = 2131231416;
    public static final int ic_check_sub_selected = 2131231417;
    /**
     * ic_checked_bullet (2131231419) and ic_unchecked_bullet (2131231552) are far apart in value,
     * so no fixed offset turns one into the other.
     */
    public static final int ic_checked_bullet = 2131231419;
    public static final int ic_crowm_pro = 2131231426;
    public static final int ic_crown_clear_back = 2131231428;
    public static final int ic_crown_pro_bg = 2131231430;
    public static final int ic_dash = 2131231433;
    public static final int ic_launcher_background = 2131231468;
    public static final int ic_launcher_foreground = 2131231469;
    public static final int ic_right_arrow = 2131231506;
    public static final int ic_selection_green = 2131231511;
    public static final int ic_share_white = 2131231515;
    public static final int ic_star_pro = 2131231524;
    public static final int ic_tick = 2131231536;
    public static final int ic_un_selected_grey = 2131231551;
    public static final int ic_unchecked_bullet = 2131231552;
    public static final int label_bg = 2131231568;
    public static final int layout_bg_pro_plan_card = 2131231569;
    public static final int layout_bg_sub_selected = 2131231570;
    /**
     * R$layout declares load_fb_adx too, with 2131624297; this one holds 2131231621, so the class
     * prefix decides which is meant.
     */
    public static final int load_fb_adx = 2131231621;
    public static final int native_template_bg = 2131231681;
    public static final int outline_info_24 = 2131231697;
    public static final int premium_bg = 2131231714;
    public static final int pro_background = 2131231715;
    public static final int pro_custom_radio_btn = 2131231716;
    public static final int pro_screen_bg = 2131231720;
    public static final int quick_support_button_bg = 2131231721;
    public static final int rounded_fill_white_stroke_e3e3e3_10 = 2131231723;
    /**
     * selected_plan_bg (2131231966) pairs by name with unselected_plan_bg (2131232169) further
     * down, while layout_bg_sub_selected and ic_un_selected_grey are further separate keys for
     * similar states.
     */
    public static final int selected_plan_bg = 2131231966;
    public static final int subscription_upgrade_button_bg = 2131231974;
    public static final int tag_alert_dialog_bg = 2131231977;
    public static final int unselected_plan_bg = 2131232169;
    public static final int user_sub_gradient_bg = 2131232172;
    /**
     * v2_tab_menu_item_bg and v2_tab_menu_item_selected_bg hold the adjacent values 2131232173 and
     * 2131232174, the two highest in this class.
     */
    public static final int v2_tab_menu_item_bg = 2131232173;
    public static final int v2_tab_menu_item_selected_bg = 2131232174;

    private R$drawable() {
    }
}
