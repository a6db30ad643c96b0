package com.selrivio.utilities;

/**
 * Integer identifiers for views declared with android:id in layouts, looked up with findViewById
 * or exposed through generated bindings. The names live in a separate class from the string
 * constants. As a result, hate_to_see and pro_touch_point_1_text exist both here and in R$string
 * with different values, so a view id must never be passed where a string id is expected.
 */
public final class R$id {
    public static final int btnUpdate = 2131427685;

    public static final int btnUpgrade = 2131427686;

    public static final int hate_to_see = 2131428423;

    public static final int header = 2131428427;

    public static final int here_is_50_ = 2131428441;

    public static final int imgClose = 2131428527;

    public static final int iv_dialog_dismiss = 2131428601;

    public static final int iv_discount_vector = 2131428602;

    /**
     * Each value here is a compile-time constant that javac inlines into callers, so referencing
     * the field rather than copying the number keeps code valid when ids change.
     */
    public static final int llOkay = 2131428681;

    public static final int lowRatingLayout = 2131428708;

    public static final int lowRatingLayoutHeading = 2131428709;

    public static final int lowRatingLayoutSubHeading = 2131428710;

    public static final int maybeLater = 2131428755;

    public static final int msg = 2131428817;

    public static final int msg_action = 2131428818;

    public static final int msg_title = 2131428820;

    public static final int pro_touch_point_1 = 2131429022;

    public static final int pro_touch_point_1_text = 2131429023;

    public static final int pro_touch_point_2 = 2131429024;

    public static final int pro_touch_point_2_text = 2131429025;

    public static final int rating_bar = 2131429056;

    public static final int subHeading = 2131429803;

    public static final int submitFeedback = 2131429808;

    public static final int tv_only_yearly = 2131430014;

    public static final int txtEditTitle = 2131430019;

    public static final int txtEditTitleTop = 2131430020;

    public static final int txtGrant = 2131430021;

    public static final int txtLater = 2131430023;

    private R$id() {
    }
}
