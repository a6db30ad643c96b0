/*
 * Integer identifiers for drawable resources, passed to calls such as ContextCompat.getDrawable or
 * setImageResource. Because each field is a static final int with a constant initializer, javac
 * inlines its value into the calling code. A changed value therefore only takes effect once those
 * callers are recompiled.
 */
package com.selrivio.utilities;

public final class R$drawable {
    public static final int bottom_bar_bg = 2131231038;

    public static final int btn_choosee_file_bg = 2131231043;

    public static final int dialog_margin_bg = 2131231094;

    public static final int discount_dialog_dismiss = 2131231097;

    public static final int discount_dialog_fragment_bg = 2131231098;

    public static final int discount_dialog_fragment_btn_bg = 2131231099;

    public static final int discount_dialog_fragment_pro_touch_point_bg = 2131231100;

    public static final int discount_dialog_touch_point_star = 2131231101;

    public static final int discount_fragment_dialog_vector = 2131231102;

    public static final int ic_no_internet_connection = 2131231491;

    public static final int imv_file_access_permission_bg = 2131231559;

    public static final int rounded_layout_white_bg = 2131231725;

    private R$drawable() {
    }
}
