/*
 * Holds the view IDs that layouts assign and that code passes to findViewById. Every value shares
 * the prefix 0x7f0b (the id type) and only the low 16 bits differ, so AddAppsFab at 0x7f0b0001 is
 * entry 1. An ID is not tied to one layout, and several layouts can reuse it. findViewById
 * searches only the hierarchy it is called on and returns null when no view there has the ID. The
 * fields are static final constants, so they can serve as case labels in a switch over
 * View.getId().
 */
package com.pelteno.recover.deleted.messages;

/**
 * The class holds only constants, so it has no state and nothing to initialise; the private
 * constructor blocks instances.
 */
public final class R$id {
    /**
     * Java identifiers are case-sensitive, so names must be used in exactly the case declared;
     * AddAppsFab and addAppsFab would be different fields.
     */
    public static final int AddAppsFab = 0x7f0b0001;
    public static final int IV_delete_added_keywords = 0x7f0b0007;
    public static final int addKeywords = 0x7f0b006d;
    /**
     * add_keyword and addKeywords, two lines up, are distinct IDs (0x006e and 0x006d) despite
     * their similar names. A lookup with the wrong one returns a different view or null.
     */
    public static final int add_keyword = 0x7f0b006e;
    public static final int add_keyword_edit_text = 0x7f0b006f;
    public static final int added_keyword_list = 0x7f0b0075;
    public static final int appEnableSwitch = 0x7f0b00b8;
    public static final int appLimitDialogClose = 0x7f0b00b9;
    public static final int appSearchView = 0x7f0b00ba;
    public static final int app_icon_list = 0x7f0b00bb;
    public static final int app_logo = 0x7f0b00bd;
    /**
     * A string resource has the same name (0x7f140151), but the two ints differ in type byte (0b
     * here, 14 there), so one cannot stand in for the other.
     */
    public static final int app_name = 0x7f0b00be;
    public static final int ascendingOrder = 0x7f0b00e4;
    public static final int backIV = 0x7f0b010a;
    public static final int back_to_notification = 0x7f0b010d;
    public static final int banner_container = 0x7f0b0115;
    public static final int bgIV = 0x7f0b0134;
    public static final int bg_box_svg = 0x7f0b0135;
    public static final int blurView = 0x7f0b0137;
    public static final int bodyText = 0x7f0b0138;
    public static final int bottom = 0x7f0b013c;
    public static final int bottomAdView = 0x7f0b013d;
    /**
     * Name prefixes have no effect at run time, because a view is matched only by its numeric ID.
     */
    public static final int btn_skip = 0x7f0b016a;
    public static final int btnupgrade = 0x7f0b016b;
    public static final int btnupgrade2 = 0x7f0b016c;
    public static final int cancel = 0x7f0b0185;
    public static final int choose_keyword_type = 0x7f0b01cb;
    public static final int cons_Thanks_Layout = 0x7f0b01f3;
    public static final int cons_ratingLayout = 0x7f0b01f4;
    public static final int constDarkMode = 0x7f0b01f5;
    public static final int crown = 0x7f0b0224;
    /**
     * crown and crown1 are separate IDs, 0x0224 and 0x0225, so a layout that declares one does not
     * answer lookups for the other.
     */
    public static final int crown1 = 0x7f0b0225;
    public static final int darkmode = 0x7f0b0235;
    public static final int deleteIV = 0x7f0b0248;
    public static final int descendingOrder = 0x7f0b024d;
    public static final int dialogClose = 0x7f0b0319;
    /**
     * This is only a view ID. The kind of view that carries it is set by the layout that declares
     * it, so casting the result of findViewById to the wrong type throws ClassCastException.
     */
    public static final int displayVV = 0x7f0b0324;
    public static final int divider = 0x7f0b0325;
    public static final int emptyLay = 0x7f0b0353;
    /**
     * exit_cancel, exit_confirmation, exit_desc and exit_quit share names with string resources,
     * yet these are type-0b view IDs. For example, exit_cancel is 0x7f0b037a here and 0x7f1401ee
     * as a string.
     */
    public static final int exit_cancel = 0x7f0b037a;
    public static final int exit_confirmation = 0x7f0b037b;
    public static final int exit_desc = 0x7f0b037d;
    public static final int exit_quit = 0x7f0b037e;
    public static final int feature1 = 0x7f0b03c0;
    public static final int feature2 = 0x7f0b03c1;
    public static final int feature3 = 0x7f0b03c2;
    public static final int fixedNotiHistory = 0x7f0b03d6;
    public static final int fixedNotiHome = 0x7f0b03d7;
    public static final int fixedNotiSettings = 0x7f0b03d8;
    public static final int frameLayout_DP = 0x7f0b03ec;
    public static final int general = 0x7f0b03f6;
    public static final int goIV = 0x7f0b041e;
    public static final int headText = 0x7f0b044a;
    public static final int header = 0x7f0b044b;
    public static final int headerIV = 0x7f0b0450;
    public static final int headerTV = 0x7f0b0452;
    public static final int headerText = 0x7f0b0453;
    public static final int icon = 0x7f0b0495;
    /**
     * A drawable has the same name (0x7f080344). This one, with type byte 0b, is the view ID, and
     * matching the drawable's value against View.getId() would not pick this view.
     */
    public static final int iconplayer = 0x7f0b049a;
    public static final int imageView = 0x7f0b04a0;
    public static final int imageView4 = 0x7f0b04a3;
    public static final int imgDarkIcon = 0x7f0b04b0;
    public static final int imgPrivacy = 0x7f0b04b2;
    public static final int img_action_emoji = 0x7f0b04b4;
    public static final int img_bad = 0x7f0b04b5;
    public static final int img_bg = 0x7f0b04b6;
    public static final int img_happy = 0x7f0b04b7;
    public static final int img_media = 0x7f0b04b8;
    public static final int img_message = 0x7f0b04b9;
    public static final int img_normal = 0x7f0b04ba;
    public static final int img_noti_bell = 0x7f0b04bb;
    public static final int img_search = 0x7f0b04bc;
    public static final int img_very_bad = 0x7f0b04bd;
    public static final int img_very_happy = 0x7f0b04be;
    public static final int img_view = 0x7f0b04bf;
    public static final int img_viewall = 0x7f0b04c0;
    public static final int imgabout = 0x7f0b04c1;
    public static final int imgfeedback = 0x7f0b04c2;
    public static final int imghelp = 0x7f0b04c3;
    public static final int imglanguage = 0x7f0b04c4;
    public static final int imgshare = 0x7f0b04c5;
    public static final int indLay = 0x7f0b04c9;
    public static final int installed_app_list = 0x7f0b04d5;
    public static final int ivAboutVersion = 0x7f0b04e5;
    public static final int ivAppIcon = 0x7f0b04e6;
    public static final int ivArrow = 0x7f0b04e7;
    public static final int ivDarkMode = 0x7f0b04e8;
    public static final int ivDebug = 0x7f0b04e9;
    public static final int ivFeedback = 0x7f0b04ea;
    public static final int ivFeedbackNext = 0x7f0b04eb;
    public static final int ivFixedNotiClose = 0x7f0b04ec;
    public static final int ivHelpCenter = 0x7f0b04ed;
    public static final int ivHelpCenterNext = 0x7f0b04ee;
    public static final int ivLanguage = 0x7f0b04ef;
    public static final int ivLanguageNext = 0x7f0b04f0;
    public static final int ivMedia = 0x7f0b04f1;
    public static final int ivPrivacyPolicy = 0x7f0b04f2;
    public static final int ivPrivacyPolicyNext = 0x7f0b04f3;
    public static final int ivShare = 0x7f0b04f4;
    public static final int ivShareNext = 0x7f0b04f5;
    public static final int ivSortChats = 0x7f0b04f6;
    public static final int ivStarCoin = 0x7f0b04f7;
    public static final int ivUserIcon = 0x7f0b04f8;
    public static final int lay_txt = 0x7f0b050f;
    public static final int list_app_name = 0x7f0b0547;
    public static final int llSearchnSort = 0x7f0b054a;
    public static final int loaderLay = 0x7f0b0554;
    public static final int ltDebug = 0x7f0b0568;
    public static final int ltNative = 0x7f0b0569;
    public static final int ltSettings = 0x7f0b056a;
    public static final int menu_delete = 0x7f0b05a4;
    public static final int menu_share = 0x7f0b05a5;
    public static final int modeSwitch = 0x7f0b05c2;
    public static final int msg_count = 0x7f0b05d3;
    /**
     * The nDark, niDark and ntDark groups run in parallel: each name appears with the n, ni and nt
     * prefixes as three separate IDs. For example, nDark is 0x05ee, niDark is 0x061f and ntDark is
     * 0x0635.
     */
    public static final int nDark = 0x7f0b05ee;
    public static final int nKeywords = 0x7f0b05ef;
    public static final int nMore = 0x7f0b05f0;
    public static final int nPrivacy = 0x7f0b05f1;
    public static final int nRate = 0x7f0b05f2;
    public static final int nRemoveAds = 0x7f0b05f3;
    public static final int nSettings = 0x7f0b05f4;
    public static final int nShare = 0x7f0b05f5;
    public static final int nSupport = 0x7f0b05f6;
    public static final int nativeAdContainer = 0x7f0b05f9;
    public static final int navBackPress = 0x7f0b0608;
    public static final int navCrownBtn = 0x7f0b0609;
    public static final int navIV = 0x7f0b060a;
    public static final int niDark = 0x7f0b061f;
    public static final int niKeywords = 0x7f0b0620;
    public static final int niMore = 0x7f0b0621;
    public static final int niPrivacy = 0x7f0b0622;
    public static final int niRate = 0x7f0b0623;
    public static final int niRemoveAds = 0x7f0b0624;
    public static final int niSettings = 0x7f0b0625;
    public static final int niShare = 0x7f0b0626;
    public static final int niSupport = 0x7f0b0627;
    public static final int noAppsAddedEmptyLayout = 0x7f0b0628;
    public static final int noKeywordsAddedEmptyLayout = 0x7f0b0629;
    public static final int noti = 0x7f0b0630;
    public static final int ntDark = 0x7f0b0635;
    public static final int ntKeywords = 0x7f0b0636;
    public static final int ntMore = 0x7f0b0637;
    public static final int ntPrivacy = 0x7f0b0638;
    public static final int ntRate = 0x7f0b0639;
    public static final int ntRemoveAds = 0x7f0b063a;
    public static final int ntSettings = 0x7f0b063b;
    public static final int ntShare = 0x7f0b063c;
    public static final int ntSupport = 0x7f0b063d;
    /**
     * findViewById(parent) looks for a descendant with ID 0x7f0b0657. It does not return the
     * parent of the view it is called on.
     */
    public static final int parent = 0x7f0b0657;
    public static final int parentNestedScroll = 0x7f0b0658;
    public static final int premium_banner = 0x7f0b068e;
    public static final int pro_dialog_frag = 0x7f0b069a;
    public static final int progress_horizontal = 0x7f0b06a6;
    public static final int proheader = 0x7f0b06a7;
    public static final int radioBtns = 0x7f0b06af;
    public static final int refreshLayout = 0x7f0b06d0;
    public static final int rightarrow = 0x7f0b06f2;
    /**
     * root_layout and srn_root_layout (0x06f7 and 0x099a) are distinct IDs despite their shared
     * suffix.
     */
    public static final int root_layout = 0x7f0b06f7;
    public static final int rvDeletedMsg = 0x7f0b0703;
    public static final int rvDeletedMsgByUsername = 0x7f0b0704;
    public static final int rvKeywords = 0x7f0b0705;
    public static final int sampleNotiUserName = 0x7f0b0708;
    public static final int scroll_down_permission = 0x7f0b0717;
    public static final int separator = 0x7f0b0744;
    public static final int separator1 = 0x7f0b0745;
    public static final int settingspage = 0x7f0b0747;
    public static final int shareIV = 0x7f0b0748;
    /**
     * Entries jump from 0x0748 on the previous line to 0x098c here, so entry numbers in this class
     * are not contiguous and none can be computed from a neighbour.
     */
    public static final int specificKeywordRadioButton = 0x7f0b098c;
    public static final int specificPersonRadioButton = 0x7f0b098d;
    public static final int srn_root_layout = 0x7f0b099a;
    public static final int standard_bottom_sheet = 0x7f0b099c;
    public static final int storage = 0x7f0b09a9;
    /**
     * switchDark, darkmode, constDarkMode, ivDarkMode and imgDarkIcon are five separate IDs, and
     * each matches only views that declare that exact ID.
     */
    public static final int switchDark = 0x7f0b09c4;
    public static final int tabIV = 0x7f0b09c7;
    public static final int tabLay = 0x7f0b09c8;
    public static final int tabTV = 0x7f0b09ca;
    public static final int tablayout = 0x7f0b09cb;
    public static final int top = 0x7f0b0a19;
    public static final int tvAboutVersion = 0x7f0b0a70;
    public static final int tvActivityTitle = 0x7f0b0a71;
    public static final int tvAppTitle = 0x7f0b0a72;
    public static final int tvEnjoyAllBenifits = 0x7f0b0a75;
    public static final int tvGoPremium = 0x7f0b0a76;
    public static final int tvLastMessage = 0x7f0b0a77;
    public static final int tvMessage = 0x7f0b0a79;
    public static final int tvMessageTime = 0x7f0b0a7a;
    public static final int tvRemoveAllads = 0x7f0b0a7c;
    public static final int tvUserName = 0x7f0b0a7d;
    public static final int txt = 0x7f0b0a7f;
    public static final int txt1 = 0x7f0b0a80;
    public static final int txt2 = 0x7f0b0a81;
    public static final int txtLanguage = 0x7f0b0a86;
    public static final int txtPrivacyPolicy = 0x7f0b0a8a;
    public static final int txt_cancel = 0x7f0b0a8d;
    public static final int txt_delete = 0x7f0b0a8e;
    public static final int txt_details = 0x7f0b0a8f;
    public static final int txt_download = 0x7f0b0a90;
    public static final int txt_feedback = 0x7f0b0a91;
    public static final int txt_glad = 0x7f0b0a92;
    public static final int txt_head = 0x7f0b0a93;
    public static final int txt_head_feature = 0x7f0b0a94;
    public static final int txt_love_to = 0x7f0b0a95;
    public static final int txt_may_be_later = 0x7f0b0a96;
    public static final int txt_noti = 0x7f0b0a97;
    public static final int txt_search = 0x7f0b0a98;
    public static final int txt_thanks = 0x7f0b0a99;
    public static final int txtaboutversion = 0x7f0b0a9a;
    public static final int txtfeature = 0x7f0b0a9b;
    public static final int txtgenral = 0x7f0b0a9c;
    public static final int txtmore = 0x7f0b0a9d;
    public static final int txtplanhead = 0x7f0b0a9e;
    public static final int txtrmvads = 0x7f0b0a9f;
    public static final int vSeprator = 0x7f0b0aae;
    public static final int vertical_slider_icon = 0x7f0b0ab1;
    public static final int view = 0x7f0b0ab7;
    public static final int viewAbout = 0x7f0b0ab8;
    /**
     * viewPager, view_pager, viewpager and viewpager2 are four different IDs (0x0ab9, 0x0abe,
     * 0x0ac7 and 0x0ac8). A lookup must use the exact one its layout declares, or it returns null.
     */
    public static final int viewPager = 0x7f0b0ab9;
    public static final int view_head = 0x7f0b0abc;
    public static final int view_pager = 0x7f0b0abe;
    public static final int viewcustomerhelp = 0x7f0b0ac4;
    public static final int viewfeedback = 0x7f0b0ac5;
    public static final int viewmore = 0x7f0b0ac6;
    public static final int viewpager = 0x7f0b0ac7;
    public static final int viewpager2 = 0x7f0b0ac8;
    public static final int viewprivacy = 0x7f0b0ac9;
    public static final int viewshare = 0x7f0b0aca;
    public static final int webview = 0x7f0b0acf;

    private R$id() {}
}
