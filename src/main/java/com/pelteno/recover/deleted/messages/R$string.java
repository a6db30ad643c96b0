/*
 * Holds the IDs of string resources that code reads with getString or getText, which return the
 * text for the current locale. Each value has prefix 0x7f14 (the string type). The text itself is
 * not stored here, so translations and edits to the text never change these ints. A lookup with an
 * ID that is missing from the packaged resources throws Resources.NotFoundException.
 */
package com.pelteno.recover.deleted.messages;

/**
 * The class is only a namespace: it is final, has a private constructor and holds no state.
 */
public final class R$string {
    public static final int add_keyword_choose_keyword_type = 0x7f1400ed;
    public static final int add_keyword_single_item_name = 0x7f1400ee;
    public static final int add_keyword_specific_keyword = 0x7f1400ef;
    public static final int add_keyword_specific_person = 0x7f1400f0;
    /**
     * Names in this block end in id or key, but each field is still only a string resource ID,
     * here 0x7f140106. The text it points to is read at run time with getString and never appears
     * in this class.
     */
    public static final int admob_app_id = 0x7f140106;
    public static final int admob_app_open = 0x7f140107;
    public static final int admob_app_open_intent = 0x7f140108;
    public static final int admob_banner = 0x7f140109;
    public static final int admob_inter = 0x7f14010b;
    public static final int admob_native = 0x7f14010c;
    public static final int admob_native_banner = 0x7f14010d;
    public static final int admob_native_template_default_placement = 0x7f14010e;
    public static final int admob_native_template_medium_placement = 0x7f14010f;
    public static final int admob_native_template_small_placement = 0x7f140110;
    public static final int admob_rewarded = 0x7f140111;
    /**
     * allow, allow_wa_delete and allow_wa_delete_media are three distinct strings at entries
     * 0x014a to 0x014c. A shared prefix does not make them share text.
     */
    public static final int allow = 0x7f14014a;
    public static final int allow_wa_delete = 0x7f14014b;
    public static final int allow_wa_delete_media = 0x7f14014c;
    public static final int app_metrica_key = 0x7f140150;
    public static final int app_name = 0x7f140151;
    public static final int applovin_app_open = 0x7f140158;
    public static final int applovin_app_open_intent = 0x7f140159;
    public static final int applovin_banner_ = 0x7f14015a;
    public static final int applovin_inter_ = 0x7f140173;
    public static final int applovin_native_ = 0x7f140176;
    public static final int applovin_native_template_default_placement = 0x7f140178;
    public static final int applovin_native_template_medium_placement = 0x7f140179;
    public static final int applovin_native_template_small_placement = 0x7f14017a;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1401ae;
    public static final int confirm = 0x7f1401c1;
    public static final int dark_mode = 0x7f1401cd;
    public static final int default_notification_channel_id = 0x7f1401ce;
    public static final int default_web_client_id = 0x7f1401cf;
    public static final int delete = 0x7f1401d0;
    public static final int delete_desc = 0x7f1401d1;
    public static final int deleted_media = 0x7f1401d3;
    public static final int desc_step1 = 0x7f1401d4;
    public static final int desc_step2 = 0x7f1401d5;
    public static final int desc_step3 = 0x7f1401d6;
    /**
     * desc_step41, desc_step411, desc_step42 and desc_step422 are four separate strings at 0x01d7
     * to 0x01da, not parts of one text.
     */
    public static final int desc_step41 = 0x7f1401d7;
    public static final int desc_step411 = 0x7f1401d8;
    public static final int desc_step42 = 0x7f1401d9;
    public static final int desc_step422 = 0x7f1401da;
    public static final int do_you_like_our_app = 0x7f1401de;
    public static final int download_details = 0x7f1401e2;
    public static final int exit = 0x7f1401ec;
    public static final int exit_cancel = 0x7f1401ee;
    public static final int exit_confirmation = 0x7f1401ef;
    public static final int exit_desc = 0x7f1401f0;
    public static final int exit_quit = 0x7f1401f1;
    public static final int exit_rate_us = 0x7f1401f2;
    public static final int facebook = 0x7f140230;
    public static final int facebook_app_id = 0x7f140231;
    /**
     * fixedNotificationToggle and the three fixed_notification_ strings after it are separate
     * entries, 0x0246 to 0x0249, despite their mixed naming styles.
     */
    public static final int fixedNotificationToggle = 0x7f140246;
    public static final int fixed_notification_history = 0x7f140247;
    public static final int fixed_notification_home = 0x7f140248;
    public static final int fixed_notification_settings = 0x7f140249;
    public static final int flurry_api_key = 0x7f14024a;
    public static final int gcm_defaultSenderId = 0x7f1402ab;
    public static final int give_us_a_quick_rating_so_we_know_if_you_like = 0x7f1402ae;
    public static final int glad_a1 = 0x7f1402af;
    public static final int google_api_key = 0x7f140321;
    public static final int google_app_id = 0x7f140322;
    public static final int google_crash_reporting_api_key = 0x7f140324;
    public static final int google_storage_bucket = 0x7f140328;
    public static final int header_name = 0x7f14032f;
    public static final int hello_blank_fragment = 0x7f140330;
    /**
     * Entry 0x0331 falls between hello_blank_fragment (0x0330) and help_center (0x0332), though
     * its name does not sort there, so ID order in this class does not follow the alphabet.
     */
    public static final int melviNia_app_id = 0x7f140331;
    public static final int help_center = 0x7f140332;
    public static final int help_cutomer = 0x7f140333;
    public static final int how_your_exp = 0x7f140336;
    public static final int instagram = 0x7f1403f1;
    public static final int installed_apps_name = 0x7f1403f4;
    /**
     * intro_activity_next_button and next (0x058a) are different strings, and which one a screen
     * shows depends on the ID its code passes.
     */
    public static final int intro_activity_next_button = 0x7f1403f5;
    public static final int key_ad_remote_conf = 0x7f1403f8;
    public static final int keywords = 0x7f1403f9;
    public static final int keywords_add = 0x7f1403fa;
    public static final int lets_get_started = 0x7f140431;
    public static final int limitation_ = 0x7f140432;
    public static final int limitation_blocked = 0x7f140433;
    public static final int love_to_know = 0x7f1404fe;
    public static final int may_be_later = 0x7f140526;
    public static final int media_details = 0x7f140528;
    public static final int monitored_apps = 0x7f14052f;
    public static final int more_app = 0x7f14053b;
    public static final int nav_settings = 0x7f140585;
    public static final int next = 0x7f14058a;
    public static final int no = 0x7f14058b;
    /**
     * noAppsAdded, noKeywordsAdded and noMediaAdded each come as a header string and a body
     * string. That makes six entries from 0x058c to 0x0591, and in each pair the body comes before
     * the header in ID order.
     */
    public static final int noAppsAddedTextBody = 0x7f14058c;
    public static final int noAppsAddedTextHeader = 0x7f14058d;
    public static final int noKeywordsAddedTextBody = 0x7f14058e;
    public static final int noKeywordsAddedTextHeader = 0x7f14058f;
    public static final int noMediaAddedTextBody = 0x7f140590;
    public static final int noMediaAddedTextHeader = 0x7f140591;
    public static final int no_deleted_media = 0x7f140593;
    public static final int noti_history = 0x7f140599;
    public static final int notification_details = 0x7f14059a;
    public static final int notification_history = 0x7f14059b;
    public static final int notification_message_turned_off = 0x7f14059c;
    public static final int notification_permission_deny = 0x7f14059d;
    public static final int notification_permission_msg = 0x7f14059e;
    public static final int notification_permission_retry = 0x7f14059f;
    public static final int onboarding_feature = 0x7f1405ab;
    public static final int onboarding_limitations = 0x7f1405ac;
    public static final int other = 0x7f1405af;
    public static final int play_console_license = 0x7f1405b8;
    public static final int preview_activity_delete = 0x7f140628;
    public static final int preview_activity_share = 0x7f140629;
    public static final int privacy_policy = 0x7f14062b;
    public static final int pro_dialog_app_limit_body_text = 0x7f140630;
    public static final int pro_dialog_app_limit_header_text = 0x7f140631;
    public static final int pro_dialog_unlimited_apps = 0x7f140632;
    public static final int pro_dialog_unlimited_media = 0x7f140633;
    public static final int pro_dialog_unlimited_messages = 0x7f140634;
    public static final int pro_dialog_unlock_all = 0x7f140635;
    /**
     * The monthly, weekly and yearly entries are string resources at 0x0639 to 0x063b. The product
     * identifiers themselves are the resource texts, which are read at run time.
     */
    public static final int product_id_monthly = 0x7f140639;
    public static final int product_id_weekly = 0x7f14063a;
    public static final int product_id_yearly = 0x7f14063b;
    public static final int project_id = 0x7f14063d;
    /**
     * This field is declared after project_id (0x063d) and numbered 0x063f, below rate_us at
     * 0x0643. Entry 0x063e is not declared in this class.
     */
    public static final int fenteno_api_key = 0x7f14063f;
    public static final int rate_us = 0x7f140643;
    public static final int read_media_access = 0x7f140644;
    public static final int read_notification_access = 0x7f140645;
    public static final int receivig_not = 0x7f140646;
    public static final int remove_ads = 0x7f140649;
    public static final int sample_noti_body = 0x7f140657;
    public static final int sample_noti_head = 0x7f140658;
    public static final int sample_noti_time = 0x7f140659;
    public static final int seacrh_details = 0x7f14065c;
    public static final int search = 0x7f14065d;
    public static final int setting_activity_header = 0x7f140662;
    public static final int setting_upgrade = 0x7f140663;
    public static final int settings_about = 0x7f140664;
    public static final int settings_dark_mode = 0x7f140665;
    public static final int settings_enjoy_unlimited_features = 0x7f140666;
    public static final int settings_feedback = 0x7f140667;
    public static final int settings_general = 0x7f140668;
    public static final int settings_more = 0x7f140669;
    public static final int settings_privacy_policy = 0x7f14066a;
    public static final int settings_remove_all_ads = 0x7f14066b;
    public static final int settings_remove_all_ads_permanently = 0x7f14066c;
    public static final int settings_select_language = 0x7f14066d;
    public static final int settings_share = 0x7f14066e;
    public static final int settings_unlock_all_features = 0x7f14066f;
    public static final int settings_upgrade_to_premium_btn = 0x7f140670;
    public static final int share_app = 0x7f140672;
    public static final int skip = 0x7f14067a;
    /**
     * sort_chats_ascending and sort_chats_descending are consecutive, 0x067b and 0x067c. Their
     * text comes from resources for the active locale, so it differs from one language to another.
     */
    public static final int sort_chats_ascending = 0x7f14067b;
    public static final int sort_chats_descending = 0x7f14067c;
    /**
     * srn_drawer_open and srn_drawer_close are two strings, 0x067f and 0x067e, with close numbered
     * before open.
     */
    public static final int srn_drawer_close = 0x7f14067e;
    public static final int srn_drawer_open = 0x7f14067f;
    public static final int srn_ex_bad_content_view = 0x7f140680;
    public static final int srn_ex_no_menu_view = 0x7f140681;
    public static final int start = 0x7f140683;
    public static final int support = 0x7f140692;
    public static final int thanks_for_feed = 0x7f140699;
    /**
     * title_step1 to title_step4 run from 0x069b to 0x069e with no gaps, while desc_step1 to
     * desc_step3 sit at 0x01d4 to 0x01d6. The two sets therefore do not pair up by ID arithmetic.
     */
    public static final int title_step1 = 0x7f14069b;
    public static final int title_step2 = 0x7f14069c;
    public static final int title_step3 = 0x7f14069d;
    public static final int title_step4 = 0x7f14069e;
    /**
     * tracked_apps at 0x06a0 is followed by unlock_all_features at 0x0737, a jump of 0x97 entries,
     * so neighbouring IDs in this class are not contiguous.
     */
    public static final int tracked_apps = 0x7f1406a0;
    public static final int unlock_all_features = 0x7f140737;
    public static final int view_all = 0x7f140740;
    public static final int wa_business = 0x7f140741;
    public static final int whatsapp = 0x7f140744;
    public static final int whatsapp_notification_listener_service = 0x7f140745;
    public static final int zoho_app_id = 0x7f14074f;

    private R$string() {}
}
