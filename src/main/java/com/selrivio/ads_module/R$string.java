/*
 * Maps 281 text names to int keys. The texts themselves, including those whose names suggest unit
 * ids or product ids, are not in this class. Several names come as a plain key plus numbered or
 * test variants, and each variant holds its own value, so a variant is chosen by naming its field.
 */
package com.selrivio.ads_module;

public final class R$string {
    /**
     * Title_email (2132017331) and email (2132017636) are distinct keys; the capital letter is
     * part of the name.
     */
    public static final int Title_email = 2132017331;
    /**
     * The text shown for _25_saving or _3_days_free_trial is not held here; only the keys
     * 2132017333 and 2132017334 are, so the figures in these names need not match what a user
     * sees.
     */
    public static final int _25_saving = 2132017333;
    public static final int _3_days_free_trial = 2132017334;
    public static final int a1_support = 2132017335;
    public static final int action_settings = 2132017364;
    /**
     * The ad_size_ keys, 2132017365 to 2132017372, form one unbroken run of eight values.
     */
    public static final int ad_size_change_button = 2132017365;
    public static final int ad_size_detail_empty_text = 2132017366;
    public static final int ad_size_dialog_save_button = 2132017367;
    public static final int ad_size_dialog_title = 2132017368;
    public static final int ad_size_dp_hint = 2132017369;
    public static final int ad_size_height_label = 2132017370;
    public static final int ad_size_label = 2132017371;
    public static final int ad_size_width_label = 2132017372;
    public static final int ad_type = 2132017373;
    /**
     * ad_unit_hint through ad_unit_name_hint are keys 2132017374 to 2132017385, and ad_unit_id and
     * its six suffixed forms are separate entries, not one key with a parameter.
     */
    public static final int ad_unit_hint = 2132017374;
    public static final int ad_unit_id = 2132017375;
    public static final int ad_unit_id_banner = 2132017376;
    public static final int ad_unit_id_interstitial = 2132017377;
    public static final int ad_unit_id_medium_rectangle = 2132017378;
    public static final int ad_unit_id_native = 2132017379;
    public static final int ad_unit_id_rewarded_rich_media = 2132017380;
    public static final int ad_unit_id_rewarded_video = 2132017381;
    public static final int ad_unit_keywords = 2132017382;
    public static final int ad_unit_keywords_hint = 2132017383;
    public static final int ad_unit_name = 2132017384;
    public static final int ad_unit_name_hint = 2132017385;
    public static final int add_ad_unit_button = 2132017386;
    public static final int add_ad_unit_title = 2132017387;
    /**
     * Most base names in this block come with _2 and _3 forms on the next two values, for example
     * 2132017393, 2132017394 and 2132017395 for the first three, while the rewarded name has none;
     * the _test_ names that follow hold values of their own.
     */
    public static final int admanager_app_open = 2132017393;
    public static final int admanager_app_open_2 = 2132017394;
    public static final int admanager_app_open_3 = 2132017395;
    public static final int admanager_banner = 2132017396;
    public static final int admanager_banner_2 = 2132017397;
    public static final int admanager_banner_3 = 2132017398;
    public static final int admanager_inter = 2132017399;
    public static final int admanager_inter_2 = 2132017400;
    public static final int admanager_inter_3 = 2132017401;
    public static final int admanager_native = 2132017402;
    public static final int admanager_native_2 = 2132017403;
    public static final int admanager_native_3 = 2132017404;
    public static final int admanager_native_banner = 2132017405;
    public static final int admanager_native_banner_2 = 2132017406;
    public static final int admanager_native_banner_3 = 2132017407;
    public static final int admanager_rewarded = 2132017408;
    public static final int admanager_test_app_open = 2132017409;
    public static final int admanager_test_banner = 2132017410;
    public static final int admanager_test_inter = 2132017411;
    public static final int admanager_test_native = 2132017412;
    public static final int admanager_test_rewarded = 2132017413;
    /**
     * Within this run, up to 2132017427, only the app_open and rewarded names have _test_ forms;
     * test keys for other ad kinds, where present, sit under other prefixes further down.
     */
    public static final int admob_app_id = 2132017414;
    public static final int admob_app_open = 2132017415;
    public static final int admob_banner = 2132017417;
    public static final int admob_banner_home = 2132017418;
    public static final int admob_inter = 2132017419;
    public static final int admob_native = 2132017420;
    public static final int admob_native_banner = 2132017421;
    public static final int admob_native_template_default_placement = 2132017422;
    public static final int admob_native_template_medium_placement = 2132017423;
    public static final int admob_native_template_small_placement = 2132017424;
    public static final int admob_rewarded = 2132017425;
    public static final int admob_test_app_open = 2132017426;
    public static final int admob_test_rewarded = 2132017427;
    /**
     * allow (2132017482) and grant (2132017964) are distinct keys, as are later (2132018184),
     * maybe_later (2132018471), notNow (2132018582) and remind_later (2132018760); similar wording
     * gives no shared value.
     */
    public static final int allow = 2132017482;
    public static final int api_endpoint = 2132017486;
    public static final int appLovingSDK_Key = 2132017487;
    public static final int app_name = 2132017489;
    public static final int app_premium = 2132017490;
    public static final int app_short_name = 2132017492;
    public static final int applovin_app_open = 2132017496;
    public static final int applovin_app_open_intent = 2132017497;
    public static final int applovin_banner_ = 2132017498;
    public static final int applovin_inter_ = 2132017523;
    public static final int applovin_native_ = 2132017526;
    public static final int applovin_native_banner = 2132017527;
    public static final int applovin_native_template_default_placement = 2132017528;
    public static final int applovin_native_template_medium_placement = 2132017529;
    public static final int applovin_native_template_small_placement = 2132017530;
    public static final int applovin_rewarded = 2132017534;
    public static final int ask = 2132017549;
    public static final int back = 2132017550;
    public static final int basic = 2132017551;
    public static final int benefits = 2132017552;
    public static final int bigger_message = 2132017553;
    /**
     * build_for_store (2132017560) is a single key, while the four store_ names (2132018827 to
     * 2132018830) and the single field of R$array, store_list (2130903045), are separate lookups.
     */
    public static final int build_for_store = 2132017560;
    public static final int cancel = 2132017568;
    public static final int cancel_anytime = 2132017569;
    public static final int chat_with_us = 2132017574;
    public static final int checkmark = 2132017575;
    /**
     * choose_a_plan sits at 2132017576, while your_plan is 2132019022, the highest value in this
     * class.
     */
    public static final int choose_a_plan = 2132017576;
    public static final int clear_logs = 2132017577;
    public static final int clear_search_button = 2132017578;
    public static final int close = 2132017580;
    public static final int close_without_saving = 2132017581;
    /**
     * confirm_close and confirm_exit are adjacent keys, 2132017602 and 2132017603, next to three
     * consent_ keys, while grant_consent and revoke_consent sit elsewhere at 2132017965 and
     * 2132018764.
     */
    public static final int confirm_close = 2132017602;
    public static final int confirm_exit = 2132017603;
    public static final int consent_change_status = 2132017604;
    public static final int consent_denied = 2132017605;
    public static final int consent_whitelisted = 2132017606;
    public static final int cont_with_ads = 2132017607;
    public static final int copy_link = 2132017609;
    public static final int copyright_info = 2132017611;
    public static final int custom_data = 2132017612;
    public static final int delete_label = 2132017618;
    public static final int developer_name = 2132017627;
    public static final int disabled_fixed_notification = 2132017628;
    public static final int donottrack_text = 2132017631;
    public static final int downloadSuccess = 2132017633;
    public static final int downloading = 2132017635;
    public static final int email = 2132017636;
    public static final int email_feedback = 2132017637;
    public static final int empty_list = 2132017638;
    public static final int enable_file_access_permission = 2132017639;
    public static final int enjoy_the_benefits_year_long = 2132017640;
    public static final int enter_credentials_to_access_account = 2132017641;
    public static final int exit_app = 2132017645;
    public static final int expires = 2132017708;
    public static final int failed_storage_permission = 2132017716;
    /**
     * fb_banner and fb_inter have _2 forms, while fb_native and fb_native_banner stand alone.
     */
    public static final int fb_banner = 2132017720;
    public static final int fb_banner_2 = 2132017721;
    public static final int fb_inter = 2132017722;
    public static final int fb_inter_2 = 2132017723;
    public static final int fb_native = 2132017725;
    public static final int fb_native_banner = 2132017726;
    public static final int feedback_hint = 2132017728;
    public static final int file_access_permission_required = 2132017729;
    public static final int file_text = 2132017730;
    public static final int filter_ads = 2132017731;
    public static final int firebase_auto_update_key = 2132017732;
    public static final int for_login = 2132017739;
    public static final int for_our_support = 2132017740;
    public static final int force_gdpr_applicable = 2132017741;
    public static final int get_support_via_email = 2132017836;
    public static final int get_support_via_whatsapp = 2132017837;
    public static final int good_5_stars = 2132017952;
    public static final int google_banner = 2132017955;
    public static final int google_inter = 2132017957;
    public static final int google_native = 2132017958;
    public static final int google_native_banner = 2132017959;
    public static final int google_test_ad_inter = 2132017961;
    public static final int google_test_ad_native = 2132017962;
    public static final int google_test_banner = 2132017963;
    public static final int grant = 2132017964;
    public static final int grant_consent = 2132017965;
    public static final int huawei_ad_flag = 2132018147;
    public static final int huawei_app_id = 2132018148;
    public static final int huawei_banner = 2132018149;
    public static final int huawei_inter = 2132018150;
    public static final int huawei_native = 2132018151;
    public static final int huawei_splash = 2132018152;
    public static final int huawei_test_banner = 2132018153;
    public static final int huawei_test_inter = 2132018154;
    public static final int huawei_test_native = 2132018155;
    public static final int huawei_test_splash = 2132018156;
    public static final int impressions_text = 2132018158;
    public static final int info = 2132018159;
    public static final int information = 2132018160;
    public static final int install = 2132018162;
    public static final int install_app_ads = 2132018163;
    public static final int ironsrc_api_key = 2132018166;
    public static final int key_ad_remote_conf = 2132018168;
    /**
     * The twelve lan_ keys are one unbroken run, 2132018171 for lan_Arabic to 2132018182 for
     * lan_Vietnamese; R$drawable has eleven flag_ keys, and neither class links its keys to the
     * other's.
     */
    public static final int lan_Arabic = 2132018171;
    public static final int lan_English = 2132018172;
    public static final int lan_French = 2132018173;
    public static final int lan_German = 2132018174;
    public static final int lan_Hindi = 2132018175;
    public static final int lan_Indonesia = 2132018176;
    public static final int lan_Italian = 2132018177;
    public static final int lan_Japanese = 2132018178;
    public static final int lan_Korean = 2132018179;
    public static final int lan_Portuguese = 2132018180;
    public static final int lan_Spanish = 2132018181;
    public static final int lan_Vietnamese = 2132018182;
    public static final int language = 2132018183;
    public static final int later = 2132018184;
    public static final int learn_more = 2132018223;
    public static final int leave_your_feedback = 2132018224;
    public static final int link_demo = 2132018228;
    public static final int link_text = 2132018229;
    public static final int list_fragment_not_found = 2132018230;
    public static final int list_of_impressions = 2132018231;
    public static final int load_ad = 2132018427;
    public static final int login = 2132018428;
    public static final int maybe_later = 2132018471;
    public static final int message_dialog_feed_back = 2132018473;
    /**
     * month_price, week_price and year_price are 2132018480, 2132019011 and 2132019017, far apart
     * in value, so no plan's key can be found from another's.
     */
    public static final int month_price = 2132018480;
    /**
     * monthly_no_free_trial and monthly_plan are adjacent keys, as are yearly and yearly_plan
     * further down, but a monthly key and a yearly key are more than 500 values apart.
     */
    public static final int monthly_no_free_trial = 2132018481;
    public static final int monthly_plan = 2132018482;
    public static final int mopub_inter = 2132018483;
    public static final int mopub_logo_descr = 2132018484;
    public static final int mopub_native = 2132018485;
    public static final int mopub_native_banner = 2132018486;
    public static final int mopub_test_banner = 2132018487;
    public static final int mopub_test_inter = 2132018488;
    public static final int mopub_test_native = 2132018489;
    public static final int mopub_test_native_banner = 2132018490;
    public static final int more_apps_title = 2132018492;
    public static final int msg_no_internet_connection = 2132018493;
    public static final int native_icon_image = 2132018558;
    public static final int native_main_image = 2132018559;
    public static final int native_privacy_information_icon_image = 2132018561;
    public static final int nav_header_desc = 2132018562;
    public static final int nav_header_subtitle = 2132018563;
    public static final int nav_header_title = 2132018564;
    public static final int navigation_drawer_close = 2132018566;
    public static final int navigation_drawer_open = 2132018567;
    public static final int need_help = 2132018568;
    public static final int network_adapters = 2132018569;
    public static final int no = 2132018571;
    public static final int no_ads_unlimited_documents = 2132018578;
    public static final int no_network_adapters_found = 2132018580;
    public static final int notNow = 2132018582;
    public static final int not_good = 2132018583;
    public static final int ok = 2132018602;
    public static final int pay_on_a_monthly_basis = 2132018613;
    public static final int permanently_denied_permission_grant_manually = 2132018614;
    public static final int pim_is_not_available = 2132018615;
    public static final int play_console_license = 2132018616;
    /**
     * A long name such as please_wait_while_we_initialize_billing still holds only a key,
     * 2132018618; the wording lives in the text it points to, so the name and the words shown can
     * drift apart.
     */
    public static final int please_wait_while_we_initialize_billing = 2132018618;
    public static final int premium = 2132018727;
    public static final int privacy = 2132018730;
    public static final int privileges = 2132018733;
    public static final int pro_build_yearly_annual_msg = 2132018734;
    public static final int pro_build_yearly_monthly_msg = 2132018735;
    public static final int proceed = 2132018744;
    /**
     * product_id_monthly and product_id_yearly hold 2132018745 and 2132018747; the product id text
     * sits behind these keys, so it can change without this class changing.
     */
    public static final int product_id_monthly = 2132018745;
    public static final int product_id_yearly = 2132018747;
    /**
     * production (2132018748) and staging (2132018818) are two independent keys, and nothing in
     * this class chooses between them.
     */
    public static final int production = 2132018748;
    public static final int provide_feedback = 2132018750;
    /**
     * Only the lookup key 2132018751 is stored for fenteno_api_key; its place after
     * provide_feedback, out of alphabetical order, matches its value rather than its name.
     */
    public static final int fenteno_api_key = 2132018751;
    public static final int qr_code_reader = 2132018752;
    public static final int rate_app = 2132018753;
    public static final int rate_msg = 2132018754;
    public static final int refresh_ad = 2132018759;
    public static final int remind_later = 2132018760;
    public static final int restore_plan_t_and_c_and_privacy_policy = 2132018762;
    public static final int review_submitted = 2132018763;
    public static final int revoke_consent = 2132018764;
    public static final int rs_symbol = 2132018765;
    public static final int sample_admob_app_id = 2132018774;
    /**
     * save (2132018778) and saveTxt (2132018779) are adjacent but separate, so swapping them
     * compiles and changes only the text looked up.
     */
    public static final int save = 2132018778;
    public static final int saveTxt = 2132018779;
    public static final int share_all = 2132018801;
    public static final int share_heading = 2132018804;
    public static final int share_impression = 2132018805;
    public static final int show_ad = 2132018806;
    public static final int sign_in_with_gmail = 2132018809;
    /**
     * sponsored (2132018813) is a text key, distinct from R$bool.sponsored_label_visible
     * (2131034138), which keys a flag.
     */
    public static final int sponsored = 2132018813;
    public static final int staging = 2132018818;
    public static final int start_free_trial = 2132018820;
    public static final int start_subscription = 2132018821;
    /**
     * The four storage_ keys from storage_access_granted to storage_permission_list_all_files run
     * from 2132018823 to 2132018826, while success_storage_permission and
     * failed_storage_permission sit elsewhere at 2132018832 and 2132017716.
     */
    public static final int storage_access_granted = 2132018823;
    public static final int storage_grant_dialog_reason = 2132018824;
    public static final int storage_permission = 2132018825;
    public static final int storage_permission_list_all_files = 2132018826;
    public static final int store_huawei = 2132018827;
    public static final int store_play = 2132018828;
    public static final int store_samsung = 2132018829;
    public static final int store_xiaomi = 2132018830;
    public static final int submit = 2132018831;
    public static final int success_storage_permission = 2132018832;
    public static final int support_for = 2132018835;
    public static final int support_square_bracket = 2132018836;
    public static final int swipe_text = 2132018837;
    public static final int switch_layout = 2132018838;
    public static final int telegram_link = 2132018839;
    /**
     * test_device (2132018840) is a text key; whether a device counts as a test device is not
     * decided here.
     */
    public static final int test_device = 2132018840;
    public static final int title_dialog_feed_back = 2132018842;
    public static final int unlimited_access_to_n_all_premium_tools = 2132018998;
    /**
     * updateAvailable is camel case among mostly snake-case names, and code must use that exact
     * spelling.
     */
    public static final int updateAvailable = 2132019000;
    public static final int upgrade_plan = 2132019002;
    public static final int upgrade_subscription = 2132019003;
    public static final int user_agent = 2132019004;
    public static final int viewFile = 2132019007;
    public static final int week_price = 2132019011;
    public static final int whatsapp = 2132019012;
    public static final int year_price = 2132019017;
    public static final int yearly = 2132019018;
    public static final int yearly_plan = 2132019019;
    /**
     * yes holds 2132019020 and no holds 2132018571, so the two answers can't be paired or told
     * apart by their values.
     */
    public static final int yes = 2132019020;
    public static final int you_can_cancel_the_subscription_at_any_time = 2132019021;
    public static final int your_plan = 2132019022;

    /**
     * The private constructor keeps R$string from being instantiated, so its fields are read
     * through the class name.
     */
    private R$string() {
    }
}
