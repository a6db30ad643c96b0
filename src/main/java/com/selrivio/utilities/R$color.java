/*
 * Integer identifiers for color resources, resolved with getColor on Resources or ContextCompat.
 * Each constant is a resource id, not an ARGB value, so a name like color_1D81F4 still has to be
 * resolved before use. The private constructor blocks instantiation.
 */
package com.selrivio.utilities;

public final class R$color {
    public static final int E3B201 = 2131099648;

    public static final int black = 2131099716;

    public static final int color_1D81F4 = 2131099757;

    public static final int discount_dialog_bg_blur_595959 = 2131099873;

    public static final int discount_dialog_text_5A87E0 = 2131099874;

    public static final int discount_dialog_text_5E6B7C = 2131099875;

    public static final int discount_dialog_text_FFB93C = 2131099876;

    public static final int enable_file_access_color = 2131099893;

    public static final int green = 2131099947;

    public static final int grey = 2131099950;

    public static final int image_to_pdf_btn_bg_color = 2131100106;

    public static final int later_grey = 2131100109;

    public static final int red = 2131100823;

    public static final int white = 2131101170;

    private R$color() {
    }
}
