package com.selrivio.utilities;

/**
 * Integer identifiers for string resources, resolved with Context.getString or Resources.getString
 * before text is shown or a URL is opened. Each constant is a resource id, not text, so it cannot
 * be concatenated or compared as a string. Some names here, such as hate_to_see and
 * pro_touch_point_1_text, also appear in R$id with different values. The two sets of names must
 * therefore not be mixed when a call expects a string resource.
 */
public final class R$string {
    public static final int about_us_url = 2132017363;

    public static final int allow = 2132017482;

    public static final int app_share_msg = 2132017491;

    public static final int build_for_store = 2132017560;

    public static final int close = 2132017580;

    public static final int confirm_exit = 2132017603;

    public static final int disabled_fixed_notification = 2132017628;

    public static final int discount_try_now_btn = 2132017629;

    public static final int do_you_like_our_app = 2132017630;

    public static final int download = 2132017632;

    public static final int enable_file_access_permission = 2132017639;

    public static final int failed_storage_permission = 2132017716;

    public static final int file_access_permission_required = 2132017729;

    public static final int give_us_a_quick_rating_so_we_know_if_you_like = 2132017838;

    public static final int grant = 2132017964;

    public static final int hate_to_see = 2132017966;

    /**
     * Like every field in this class, the value is a compile-time constant that javac inlines into
     * each caller, so callers keep the old value until they are recompiled.
     */
    public static final int hello_blank_fragment = 2132017968;

    public static final int here_is_50_off = 2132017972;

    public static final int later = 2132018184;

    public static final int looks_like_you_re_facing_some_issue = 2132018429;

    public static final int maybe_later = 2132018471;

    public static final int no = 2132018571;

    public static final int notNow = 2132018582;

    public static final int ok = 2132018602;

    public static final int only_yearly = 2132018605;

    public static final int permanently_denied_permission_grant_manually = 2132018614;

    public static final int please_let_us_know_by_sharing_feedback = 2132018617;

    public static final int privacy_policy_url = 2132018732;

    public static final int pro_touch_point_1_text = 2132018742;

    public static final int pro_touch_point_2_text = 2132018743;

    public static final int proceed = 2132018744;

    public static final int share_feedback = 2132018803;

    public static final int storage_access_granted = 2132018823;

    public static final int storage_grant_dialog_reason = 2132018824;

    public static final int storage_permission = 2132018825;

    public static final int storage_permission_list_all_files = 2132018826;

    public static final int store_huawei = 2132018827;

    public static final int store_play = 2132018828;

    public static final int store_samsung = 2132018829;

    public static final int store_xiaomi = 2132018830;

    public static final int success_storage_permission = 2132018832;

    public static final int updateAvailable = 2132019000;

    public static final int yes = 2132019020;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private R$string() {
    }
}
