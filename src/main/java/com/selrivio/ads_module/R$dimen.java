/*
 * Maps sixty-one dimension names to int keys. The numbers in names such as dp_10 or sp_12 are not
 * the stored values; dp_10 holds 2131166166, so a field can't stand in for the size its name
 * mentions.
 */
package com.selrivio.ads_module;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131166025;
    public static final int activity_vertical_margin = 2131166026;
    public static final int banner_height = 2131166077;
    public static final int banner_width = 2131166078;
    public static final int button_height = 2131166082;
    public static final int button_text_size = 2131166083;
    public static final int corner_radius_cardview_ads = 2131166099;
    /**
     * Among the dp_ fields the values follow the names' text order, not their numeric order:
     * dp_130 (2131166167) sits between dp_10 (2131166166) and dp_15 (2131166168), so comparing two
     * fields says nothing about which size is larger.
     */
    public static final int dp_10 = 2131166166;
    public static final int dp_130 = 2131166167;
    public static final int dp_15 = 2131166168;
    public static final int dp_20 = 2131166169;
    public static final int dp_25 = 2131166170;
    public static final int dp_30 = 2131166171;
    public static final int dp_35 = 2131166172;
    public static final int dp_40 = 2131166173;
    public static final int dp_45 = 2131166174;
    /**
     * dp_5 (2131166175) comes after dp_45 for the same text-order reason, and dp_8 comes after
     * dp_70.
     */
    public static final int dp_5 = 2131166175;
    public static final int dp_50 = 2131166176;
    public static final int dp_70 = 2131166177;
    public static final int dp_8 = 2131166178;
    public static final int dp_80 = 2131166179;
    public static final int dp_85 = 2131166180;
    public static final int elevation_card_ads = 2131166181;
    public static final int height_full_ads = 2131166255;
    public static final int height_native_ads = 2131166256;
    public static final int height_native_ads_small = 2131166257;
    public static final int margin10 = 2131167082;
    public static final int margin20 = 2131167083;
    public static final int margin25 = 2131167084;
    public static final int margin35 = 2131167085;
    public static final int margin_card_bottom_ads = 2131167086;
    public static final int margin_card_left_ads = 2131167087;
    public static final int margin_card_right_ads = 2131167088;
    public static final int margin_card_top_ads = 2131167089;
    public static final int margin_large = 2131167090;
    /**
     * medium_rectangle_height and medium_rectangle_width form a separate pair from banner_height
     * and banner_width above; each of the four is its own key.
     */
    public static final int medium_rectangle_height = 2131167128;
    public static final int medium_rectangle_width = 2131167129;
    public static final int mopub_logo_height = 2131167134;
    public static final int mopub_logo_width = 2131167135;
    public static final int native_main_image_height = 2131167333;
    public static final int nav_header_height = 2131167334;
    public static final int nav_header_vertical_spacing = 2131167335;
    public static final int padding_large = 2131167353;
    public static final int sample_text_size = 2131167367;
    public static final int share_grey_divider_height = 2131167368;
    public static final int share_grey_divider_width = 2131167369;
    public static final int small_text_size = 2131167433;
    /**
     * The sp_ keys run from 2131167434 for sp_10 to 2131167440 for sp_20, seven values with no
     * gaps in between.
     */
    public static final int sp_10 = 2131167434;
    public static final int sp_12 = 2131167435;
    public static final int sp_14 = 2131167436;
    public static final int sp_15 = 2131167437;
    public static final int sp_16 = 2131167438;
    public static final int sp_18 = 2131167439;
    public static final int sp_20 = 2131167440;
    /**
     * text16 (2131167441) and sp_16 (2131167438) are different keys, as are text20 and sp_20, so
     * replacing one name with the other may change the size used even though the names share a
     * number.
     */
    public static final int text16 = 2131167441;
    public static final int text20 = 2131167442;
    public static final int text_details = 2131167443;
    public static final int text_size_sponsored_label = 2131167448;
    public static final int top_bar_bg_padding = 2131167458;
    public static final int top_bar_icon_size = 2131167459;
    public static final int top_bar_menu_icon_size = 2131167460;

    private R$dimen() {
    }
}
