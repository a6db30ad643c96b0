/*
 * Maps 219 names to int keys that identify elements by number. Several names also appear in other
 * classes of this package with other values: ads_enabled is also in R$bool, and load_banner in
 * R$layout, so the enclosing class is part of what a name means. Field order is neither
 * alphabetical nor by value throughout, so nothing can infer a field's value from its neighbours.
 */
package com.selrivio.ads_module;

public final class R$id {
    /**
     * Values in this block have gaps, such as ad_choices_container_load at 2131427424 followed by
     * ad_headline at 2131427427, so these keys can't be walked by adding one.
     */
    public static final int ad_advertiser = 2131427420;
    public static final int ad_app_icon = 2131427421;
    public static final int ad_body = 2131427422;
    public static final int ad_call_to_action = 2131427423;
    public static final int ad_choices_container_load = 2131427424;
    public static final int ad_headline = 2131427427;
    public static final int ad_media = 2131427428;
    public static final int ad_price = 2131427430;
    public static final int ad_stars = 2131427431;
    public static final int ad_store = 2131427432;
    /**
     * adDescription, adMainIcon and adTitle hold 2131427417 to 2131427419, below ad_advertiser
     * above them, which shows that listing order here is not value order.
     */
    public static final int adDescription = 2131427417;
    public static final int adMainIcon = 2131427418;
    public static final int adTitle = 2131427419;
    /**
     * R$bool.ads_enabled holds 2131034115 while this one holds 2131427448; passing the wrong one
     * is not caught by the compiler because both are int.
     */
    public static final int ads_enabled = 2131427448;
    public static final int advertiser_textView = 2131427449;
    public static final int app_id = 2131427516;
    public static final int app_open_ad_unit = 2131427521;
    public static final int app_open_intent_ad_unit = 2131427522;
    public static final int app_version = 2131427523;
    public static final int backButton = 2131427593;
    public static final int back_icon = 2131427596;
    /**
     * banner_ad_unit (2131427602) and home_banner_ad_unit (2131428476) are unrelated keys despite
     * their shared words.
     */
    public static final int banner_ad_unit = 2131427602;
    public static final int banner_container = 2131427605;
    public static final int benefitShimmerLayout = 2131427627;
    public static final int benefit_desc = 2131427628;
    public static final int benefit_dropdown_icon = 2131427629;
    public static final int benefit_icon = 2131427630;
    public static final int benefit_text = 2131427631;
    public static final int benefitsLayout = 2131427632;
    public static final int benefits_table_head = 2131427633;
    public static final int benefits_table_layout = 2131427634;
    /**
     * bottomCardView through bottomViewOuterLayout are six separate keys between 2131427647 and
     * 2131427653.
     */
    public static final int bottomCardView = 2131427647;
    public static final int bottomCardsRecyclerView = 2131427648;
    public static final int bottomLayout = 2131427649;
    public static final int bottomLinkTv = 2131427650;
    public static final int bottomView = 2131427652;
    public static final int bottomViewOuterLayout = 2131427653;
    public static final int bottom_card_btn = 2131427654;
    public static final int bottom_card_head = 2131427655;
    /**
     * btn_cancel (2131427687) and cancelText (2131427718) are different keys; the shared word does
     * not tie them together.
     */
    public static final int btn_cancel = 2131427687;
    public static final int btn_disconnect = 2131427688;
    /**
     * buildYearly, buildYearlyLayout and buildYearlySwitch take the consecutive values 2131427693
     * to 2131427695.
     */
    public static final int buildYearly = 2131427693;
    public static final int buildYearlyLayout = 2131427694;
    public static final int buildYearlySwitch = 2131427695;
    public static final int butt = 2131427696;
    public static final int cancelText = 2131427718;
    /**
     * card1_head_text, card1_layout, card1_plan and card1_radio_btn (2131427724 to 2131427727)
     * mirror the card2_ set (2131427728 to 2131427731) field for field; code for the second card
     * has to use the card2_ names, since nothing in the class links the two sets.
     */
    public static final int card1_head_text = 2131427724;
    public static final int card1_layout = 2131427725;
    public static final int card1_plan = 2131427726;
    public static final int card1_radio_btn = 2131427727;
    public static final int card2_head_text = 2131427728;
    public static final int card2_layout = 2131427729;
    public static final int card2_plan = 2131427730;
    public static final int card2_radio_btn = 2131427731;
    public static final int choose_plan_header = 2131427788;
    public static final int clearValues = 2131427791;
    public static final int controls_container = 2131427847;
    public static final int crownIcon = 2131427878;
    public static final int ctaButton = 2131427879;
    public static final int debug_ads = 2131427905;
    public static final int debug_analytics = 2131427906;
    public static final int discountHeaderText = 2131428130;
    /**
     * emailAskButton, emailBottomText and emailHeaderText are consecutive (2131428162 to
     * 2131428164), while emailSupportIcon jumps to 2131428171.
     */
    public static final int emailAskButton = 2131428162;
    public static final int emailBottomText = 2131428163;
    public static final int emailHeaderText = 2131428164;
    public static final int emailSupportIcon = 2131428171;
    public static final int exit_controls = 2131428220;
    public static final int expiresDate = 2131428274;
    public static final int expiresText = 2131428275;
    public static final int features_layout = 2131428291;
    public static final int fl_adplaceholder = 2131428315;
    /**
     * freeTrialText (2131428333) is an element key and unrelated to R$string._3_days_free_trial
     * (2132017334).
     */
    public static final int freeTrialText = 2131428333;
    public static final int gdpr_label = 2131428341;
    public static final int gmailIcon = 2131428350;
    public static final int hazeOnRV = 2131428424;
    public static final int headerLayout = 2131428433;
    /**
     * hide_banner and hide_native_banner sit apart from the load_ fields below and the show_
     * fields further on; each action and ad kind has its own key.
     */
    public static final int hide_banner = 2131428444;
    public static final int hide_native_banner = 2131428445;
    public static final int home_banner_ad_unit = 2131428476;
    public static final int iconAd = 2131428502;
    public static final int img1 = 2131428525;
    public static final int img2 = 2131428526;
    public static final int imgFlag = 2131428529;
    public static final int imgSelection = 2131428531;
    public static final int imvFullScreen = 2131428551;
    /**
     * inner (2131428562) and outer (2131428938) are named as a pair but are not adjacent, so
     * neither can be computed from the other.
     */
    public static final int inner = 2131428562;
    /**
     * interInterval here (2131428566) differs from R$integer.inter_interval (2131492896) in class,
     * spelling and value; the two are not interchangeable.
     */
    public static final int interInterval = 2131428566;
    public static final int inter_ad_unit = 2131428567;
    public static final int inter_lastShown = 2131428568;
    public static final int inter_timings = 2131428569;
    public static final int itemMainLayout = 2131428577;
    public static final int label = 2131428613;
    public static final int layNeedHelp = 2131428622;
    /**
     * layout and layoutLegacy hold 2131428624 and 2131428626; a field named layout here is an
     * element key, not one of the R$layout values.
     */
    public static final int layout = 2131428624;
    public static final int layoutLegacy = 2131428626;
    public static final int line = 2131428671;
    public static final int linear = 2131428674;
    public static final int ll_exit_control = 2131428683;
    public static final int load_app_open = 2131428684;
    public static final int load_app_open_intent = 2131428685;
    /**
     * load_banner here is 2131428686, while R$layout.load_banner is 2131624296.
     */
    public static final int load_banner = 2131428686;
    public static final int load_inter = 2131428687;
    public static final int load_native = 2131428688;
    public static final int load_native_banner = 2131428689;
    public static final int load_rewarded = 2131428690;
    /**
     * loadingProgressBar (2131428695) and progressBar (2131429027) are separate keys.
     */
    public static final int loadingProgressBar = 2131428695;
    public static final int loginButton = 2131428702;
    public static final int loginHeading = 2131428703;
    public static final int loginLayout = 2131428704;
    public static final int ltAdText = 2131428711;
    public static final int ltTabLayout = 2131428715;
    public static final int ltTitle = 2131428716;
    public static final int media_view_container = 2131428768;
    public static final int more_icon = 2131428812;
    public static final int msg = 2131428817;
    public static final int msg_action = 2131428818;
    public static final int msg_title = 2131428820;
    public static final int nativeAdContainer = 2131428857;
    public static final int nativeShimmerLayout = 2131428858;
    public static final int nativeSmallAdContainer = 2131428859;
    public static final int native_ad_icon_load = 2131428860;
    public static final int native_ad_sponsored_label_load = 2131428861;
    public static final int native_ad_title = 2131428862;
    /**
     * native_ad_unit, native_banner_ad_unit and the three native_template_ ad unit keys are five
     * distinct values between 2131428863 and 2131428871.
     */
    public static final int native_ad_unit = 2131428863;
    public static final int native_ad_view = 2131428864;
    public static final int native_banner_ad_unit = 2131428866;
    public static final int native_template_default_ad_unit = 2131428869;
    public static final int native_template_medium_ad_unit = 2131428870;
    public static final int native_template_small_ad_unit = 2131428871;
    public static final int network_api_key = 2131428887;
    public static final int network_name_info = 2131428888;
    public static final int network_status = 2131428889;
    public static final int no_ads_text = 2131428908;
    public static final int normal = 2131428910;
    public static final int ordering_container = 2131428937;
    public static final int outer = 2131428938;
    public static final int percent_saving = 2131428969;
    public static final int planCardView = 2131428981;
    public static final int planDetails = 2131428982;
    public static final int planDetailsCardView = 2131428983;
    public static final int planHeader = 2131428984;
    /**
     * planNameTxt, planPrice, planPricePerMonth, planPricePerYear and planTitle are consecutive,
     * 2131428985 to 2131428989.
     */
    public static final int planNameTxt = 2131428985;
    public static final int planPrice = 2131428986;
    public static final int planPricePerMonth = 2131428987;
    public static final int planPricePerYear = 2131428988;
    public static final int planTitle = 2131428989;
    /**
     * price, priceLayout, pricing_mo and pricing_yr are consecutive, 2131429010 to 2131429013.
     */
    public static final int price = 2131429010;
    public static final int priceLayout = 2131429011;
    public static final int pricing_mo = 2131429012;
    public static final int pricing_yr = 2131429013;
    public static final int pro_appbar = 2131429017;
    public static final int pro_recyclerview = 2131429019;
    public static final int pro_scroll = 2131429020;
    public static final int pro_toolbar = 2131429021;
    public static final int progressBar = 2131429027;
    /**
     * fentenoLayout appears among the p and q names; its value 2131429033 lies between progressBar
     * (2131429027) and quickSupportHeader (2131429035).
     */
    public static final int fentenoLayout = 2131429033;
    public static final int quickSupportHeader = 2131429035;
    public static final int quickSupportLayout = 2131429036;
    public static final int radial = 2131429037;
    public static final int reNew = 2131429061;
    public static final int refresh_values = 2131429073;
    public static final int remove_ads = 2131429075;
    public static final int rewarded_ad_unit = 2131429094;
    public static final int rootAdView = 2131429108;
    public static final int rootAdViewNativeBanner = 2131429109;
    public static final int rootNativeAdView = 2131429110;
    public static final int round = 2131429112;
    public static final int rvLanguage = 2131429126;
    public static final int rvTestimonial = 2131429127;
    /**
     * shimmer_container (2131429196), benefitShimmerLayout (2131427627) and nativeShimmerLayout
     * (2131428858) all mention shimmer, but each is a different key.
     */
    public static final int shimmer_container = 2131429196;
    /**
     * showMediumExit, showMediumNative1, showMediumNative2, showSmallNative and showSmallNative2
     * are camel-case keys distinct from the show_ keys below, such as show_native at 2131429214.
     */
    public static final int showMediumExit = 2131429200;
    public static final int showMediumNative1 = 2131429201;
    public static final int showMediumNative2 = 2131429202;
    public static final int showSmallNative = 2131429204;
    public static final int showSmallNative2 = 2131429205;
    /**
     * show_app_open through show_rewarded (2131429207 to 2131429217) run parallel to the load_
     * keys above, but the gap is not fixed: load_banner to show_banner is 523 while load_inter to
     * show_inter is 524, so a load_ key is matched to its show_ key by name.
     */
    public static final int show_app_open = 2131429207;
    public static final int show_app_open_intent = 2131429208;
    public static final int show_banner = 2131429209;
    public static final int show_exit_dialog = 2131429210;
    public static final int show_inter = 2131429211;
    public static final int show_native = 2131429214;
    public static final int show_native_banner = 2131429215;
    public static final int show_rewarded = 2131429217;
    public static final int signInTxt = 2131429218;
    public static final int solid = 2131429754;
    public static final int solid_line = 2131429755;
    public static final int square = 2131429782;
    public static final int subPlanHeading = 2131429804;
    public static final int subSelectedImage = 2131429805;
    public static final int subsCardLayout = 2131429813;
    public static final int subsPlanItems = 2131429814;
    public static final int subscribeButton = 2131429815;
    public static final int subscriptionHeading = 2131429818;
    public static final int subscriptionPrice = 2131429820;
    public static final int subscriptionsRecycler = 2131429823;
    public static final int sweep = 2131429827;
    public static final int termsConditionText = 2131429851;
    public static final int text = 2131429853;
    public static final int timeText = 2131429890;
    public static final int title_area = 2131429896;
    /**
     * toolbar (2131429907) and pro_toolbar (2131429021) are distinct keys.
     */
    public static final int toolbar = 2131429907;
    public static final int tv = 2131429999;
    public static final int txtActivityTitle = 2131430018;
    public static final int txtLanguage = 2131430022;
    public static final int txtMsg = 2131430024;
    public static final int txtNo = 2131430025;
    public static final int txtReplace = 2131430027;
    public static final int txtTitle = 2131430028;
    public static final int unit_status = 2131430052;
    public static final int unit_text = 2131430053;
    public static final int upgradePlanButton = 2131430057;
    public static final int whatappAppAskButton = 2131430102;
    public static final int whatsappBottomText = 2131430103;
    public static final int whatsappHeaderText = 2131430104;
    public static final int whatsappSupportIcon = 2131430105;
    public static final int zohoBottomText = 2131430119;
    public static final int zohoHeaderText = 2131430120;
    public static final int zohoSupportButton = 2131430122;
    public static final int zohoSupportIcon = 2131430123;

    /**
     * The private constructor prevents instances, so every field is read through the class, as in
     * R$id.toolbar.
     */
    private R$id() {
    }
}
