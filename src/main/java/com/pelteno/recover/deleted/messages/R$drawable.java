/*
 * Lists the IDs of drawable resources that views load with setImageResource, setBackgroundResource
 * or ContextCompat.getDrawable. Every value uses prefix 0x7f08, the drawable type in the app's
 * 0x7f package, and the low 16 bits give the entry index, so ic_add at 0x7f080295 is entry 0x0295.
 * The fields are compile-time constants, so code that reads them holds its own copies. If a copied
 * value no longer matches the packaged resource table, the lookup throws
 * Resources.NotFoundException.
 */
package com.pelteno.recover.deleted.messages;

/**
 * A final class with a private constructor makes this purely a holder of constants.
 */
public final class R$drawable {
    /**
     * a_delete and a_delete_black are separate entries, 0x0050 and 0x0051. The caller chooses
     * between them, because nothing in this class switches one for the other by theme.
     */
    public static final int a_delete = 0x7f080050;
    public static final int a_delete_black = 0x7f080051;
    public static final int a_share = 0x7f080052;
    public static final int a_share_black = 0x7f080053;
    public static final int add_keyword_bg_edit_text = 0x7f0800a4;
    public static final int add_keyword_bottom_sheet_background = 0x7f0800a5;
    public static final int arrow_back = 0x7f08012c;
    public static final int bg_fill_fafafa_14 = 0x7f080135;
    public static final int bg_fill_light_green_stk_round = 0x7f080136;
    /**
     * Names that start with bg_ are still just IDs. Whether each drawable is a bitmap, shape or
     * selector is set by its resource file, and getDrawable returns the matching Drawable
     * subclass.
     */
    public static final int bg_limitation = 0x7f080137;
    public static final int bg_no_apps_added = 0x7f080139;
    public static final int bg_premium_button_green_gradiant = 0x7f08013a;
    public static final int chat_bg = 0x7f080149;
    public static final int chat_history = 0x7f08014a;
    public static final int cursor = 0x7f080160;
    public static final int custom_thumb = 0x7f080161;
    public static final int custom_track = 0x7f080162;
    public static final int d_icon = 0x7f080163;
    public static final int dtop = 0x7f08017f;
    public static final int emo_bad = 0x7f080180;
    public static final int emo_happy = 0x7f080181;
    public static final int emo_no_action = 0x7f080182;
    public static final int emo_v_bad = 0x7f080183;
    public static final int emo_v_happy = 0x7f080184;
    public static final int exit_dialog_background = 0x7f080185;
    public static final int exit_dialog_button_style_border = 0x7f080186;
    public static final int exit_dialog_button_style_filled = 0x7f080187;
    public static final int exit_dialog_native_ad_border = 0x7f080188;
    public static final int facebook_ic = 0x7f0801db;
    public static final int fb_user_ic = 0x7f0801dc;
    public static final int fmsg = 0x7f0801e8;
    public static final int frame_1410085125 = 0x7f0801e9;
    /**
     * Entries jump from 0x01e9 on the previous line to 0x027b here, so an ID cannot be found by
     * adding to a neighbour's value. Refer to the named constant instead.
     */
    public static final int ic_about_version = 0x7f08027b;
    public static final int ic_add = 0x7f080295;
    public static final int ic_add_keywords = 0x7f080296;
    public static final int ic_app_logo = 0x7f080298;
    public static final int ic_app_logo_black = 0x7f080299;
    public static final int ic_arrow___right_2 = 0x7f08029a;
    public static final int ic_arrow_back = 0x7f08029b;
    public static final int ic_arrow_left = 0x7f0802a1;
    public static final int ic_back = 0x7f0802a3;
    public static final int ic_back_icon = 0x7f0802a4;
    public static final int ic_bell_green = 0x7f0802a7;
    public static final int ic_bell_off = 0x7f0802a8;
    public static final int ic_chat_dots = 0x7f0802b7;
    public static final int ic_circle_emoji_bg = 0x7f0802bc;
    public static final int ic_clock_circle = 0x7f0802c0;
    public static final int ic_close_fixed_noti = 0x7f0802c1;
    public static final int ic_crown = 0x7f0802c3;
    public static final int ic_crown_new = 0x7f0802c5;
    public static final int ic_dark_green_round_shape = 0x7f0802c7;
    public static final int ic_dark_mode = 0x7f0802c8;
    public static final int ic_debug = 0x7f0802ca;
    public static final int ic_deleted_media = 0x7f0802cb;
    public static final int ic_discord = 0x7f0802cf;
    public static final int ic_facebook = 0x7f0802d1;
    /**
     * This entry and the next differ in name by one letter, yet they are distinct entries, 0x02d2
     * and 0x02d3. Using the wrong one silently loads the other image rather than failing.
     */
    public static final int ic_facebook_messanger = 0x7f0802d2;
    public static final int ic_facebook_messenger = 0x7f0802d3;
    public static final int ic_feedback = 0x7f0802d4;
    public static final int ic_forward_arrow = 0x7f0802e1;
    public static final int ic_google_chat = 0x7f0802e2;
    public static final int ic_green_ripple = 0x7f0802e3;
    public static final int ic_help_center_paper = 0x7f0802e4;
    public static final int ic_instagram = 0x7f0802e6;
    public static final int ic_instagram_png = 0x7f0802e7;
    public static final int ic_kik = 0x7f0802e9;
    public static final int ic_language_document = 0x7f0802ea;
    public static final int ic_large_bg = 0x7f0802eb;
    /**
     * The color and mipmap classes use the same name, but the type byte, 08 here, keeps this ID
     * (0x7f0802ec) distinct from theirs.
     */
    public static final int ic_launcher_background = 0x7f0802ec;
    public static final int ic_launcher_foreground = 0x7f0802ed;
    public static final int ic_light_green_round_shape = 0x7f0802ee;
    public static final int ic_line = 0x7f0802ef;
    public static final int ic_linkedin = 0x7f0802f0;
    public static final int ic_media = 0x7f0802f4;
    public static final int ic_meetup = 0x7f0802f5;
    public static final int ic_mode = 0x7f0802fc;
    public static final int ic_more = 0x7f0802fd;
    public static final int ic_msg_dot = 0x7f0802fe;
    public static final int ic_no_media_permission = 0x7f080304;
    public static final int ic_notification_count = 0x7f080305;
    public static final int ic_notification_history = 0x7f080306;
    public static final int ic_notification_home = 0x7f080307;
    public static final int ic_notification_settings = 0x7f080308;
    public static final int ic_pinterest = 0x7f080309;
    public static final int ic_policy = 0x7f08030a;
    public static final int ic_privacy_policy = 0x7f08030b;
    public static final int ic_pro_check = 0x7f08030c;
    public static final int ic_pro_dialog_close = 0x7f08030d;
    public static final int ic_rate = 0x7f08030e;
    public static final int ic_reddit = 0x7f08030f;
    public static final int ic_remove_ads = 0x7f080310;
    public static final int ic_remove_keyword = 0x7f080311;
    public static final int ic_right_arrow = 0x7f080312;
    public static final int ic_search = 0x7f080314;
    public static final int ic_search_icon = 0x7f080316;
    public static final int ic_settings = 0x7f080318;
    public static final int ic_share = 0x7f080319;
    public static final int ic_share_svg = 0x7f08031a;
    public static final int ic_sharechat = 0x7f08031c;
    public static final int ic_slid_indicator1 = 0x7f08031e;
    public static final int ic_slid_indicator2 = 0x7f08031f;
    public static final int ic_slid_indicator3 = 0x7f080320;
    public static final int ic_snapchat = 0x7f080321;
    public static final int ic_sort_icon = 0x7f080322;
    public static final int ic_star_coin_premium = 0x7f080323;
    public static final int ic_star_white = 0x7f080325;
    public static final int ic_support = 0x7f080326;
    public static final int ic_tab_notification = 0x7f080327;
    public static final int ic_tab_tracked_apps = 0x7f080328;
    public static final int ic_telegram = 0x7f08032a;
    public static final int ic_threads = 0x7f08032f;
    public static final int ic_translation = 0x7f08033c;
    public static final int ic_twitch = 0x7f08033d;
    public static final int ic_twitter = 0x7f08033e;
    public static final int ic_whatsapp = 0x7f080341;
    public static final int ic_white_top_rounded_corner = 0x7f080342;
    public static final int ic_zoho_support = 0x7f080343;
    /**
     * The id class has a view ID with the same name (0x7f0b049a), and the two values differ in
     * type byte. Matching this drawable ID against View.getId() will not find that view.
     */
    public static final int iconplayer = 0x7f080344;
    public static final int img_no_notification_permission = 0x7f080346;
    public static final int ins = 0x7f080348;
    public static final int insta_user_ic = 0x7f080349;
    public static final int instagram_ic = 0x7f08034a;
    /**
     * intro1 to intro5 sit at consecutive entries 0x034b to 0x034f. Rely only on the named fields,
     * because entry numbers can shift when resources are added or removed.
     */
    public static final int intro1 = 0x7f08034b;
    public static final int intro2 = 0x7f08034c;
    public static final int intro3 = 0x7f08034d;
    public static final int intro4 = 0x7f08034e;
    public static final int intro5 = 0x7f08034f;
    public static final int menu = 0x7f08039b;
    public static final int onboarding_second_size_4 = 0x7f0803cf;
    public static final int other_noti_ic = 0x7f0803d0;
    public static final int p_back = 0x7f0803d2;
    public static final int p_delete = 0x7f0803d3;
    public static final int p_share = 0x7f0803d4;
    public static final int pro_dialog_apps_limit_style_background = 0x7f0803e5;
    public static final int pro_dialog_fragment_blur_bg = 0x7f0803e6;
    public static final int pro_dialog_fragment_round_border_bg = 0x7f0803e7;
    public static final int round_theme = 0x7f0803ea;
    public static final int second_onboarding = 0x7f0804dd;
    /**
     * The trailing underscore is part of the field name, so a reference that leaves it out will
     * not compile.
     */
    public static final int slide_1_bg_onboarding_size_ = 0x7f0804e4;
    public static final int tab_round_bg = 0x7f0804e8;
    public static final int user_block_rounded = 0x7f0805aa;
    public static final int user_icon = 0x7f0805ab;
    public static final int wa_business_ic = 0x7f0805af;
    public static final int wa_user_ic = 0x7f0805b0;
    public static final int wb = 0x7f0805b1;
    public static final int wbusiness_user_ic = 0x7f0805b2;
    public static final int whatsapp_ic = 0x7f0805b3;
    public static final int wp = 0x7f0805b4;

    private R$drawable() {}
}
