/*
 * Maps seventy-three color names to int keys. The stored numbers are not colors: color_00AB4E
 * holds 2131099753 and black holds 2131099716, so the digits or words in a name tell nothing about
 * the value. Each field is a compile-time constant, so a class that reads one keeps the number
 * itself, and a change here reaches that class only after it is recompiled.
 */
package com.selrivio.ads_module;

public final class R$color {
    /**
     * E3B201 holds 2131099648, the lowest value in this class, and is an ordinary identifier like
     * the rest.
     */
    public static final int E3B201 = 2131099648;
    public static final int black = 2131099716;
    public static final int black_30 = 2131099717;
    public static final int black_light = 2131099718;
    public static final int blue = 2131099719;
    public static final int bottom_bar_start_color_light = 2131099720;
    public static final int bright_orange = 2131099727;
    public static final int brown = 2131099728;
    public static final int buttonBg = 2131099733;
    public static final int colorAccent = 2131099743;
    /**
     * colorLineBlue, colorLineGreen and colorLineRed hold the consecutive values 2131099746 to
     * 2131099748, but each is a separate constant that can be changed on its own.
     */
    public static final int colorLineBlue = 2131099746;
    public static final int colorLineGreen = 2131099747;
    public static final int colorLineRed = 2131099748;
    /**
     * colorPrimary (2131099749) and colorPrimaryDark (2131099750) are distinct keys; swapping one
     * for the other compiles without complaint because both are plain ints.
     */
    public static final int colorPrimary = 2131099749;
    public static final int colorPrimaryDark = 2131099750;
    public static final int colorSecondary = 2131099752;
    public static final int color_00AB4E = 2131099753;
    public static final int color_0D5DD9 = 2131099755;
    public static final int color_33CEFF = 2131099760;
    public static final int color_43454A = 2131099761;
    public static final int color_747D8E = 2131099764;
    public static final int color_949494 = 2131099765;
    public static final int color_C1272D = 2131099768;
    public static final int color_D9D8D8 = 2131099769;
    public static final int color_E3E3E3 = 2131099770;
    public static final int color_EDFBF4 = 2131099771;
    public static final int color_ads = 2131099774;
    public static final int color_dialog_gray = 2131099776;
    public static final int color_gray_2_ads = 2131099778;
    public static final int color_grey_bg = 2131099779;
    public static final int color_white = 2131099780;
    public static final int colorindicator = 2131099781;
    public static final int dark_blue = 2131099793;
    public static final int enable_file_access_color = 2131099893;
    public static final int golden = 2131099945;
    public static final int green = 2131099947;
    public static final int green2 = 2131099948;
    public static final int green_btn = 2131099949;
    public static final int grey = 2131099950;
    public static final int image_to_pdf_bg_color = 2131100105;
    public static final int image_to_pdf_btn_bg_color = 2131100106;
    public static final int later_grey = 2131100109;
    public static final int light_green = 2131100162;
    public static final int light_grey = 2131100164;
    public static final int light_grey2 = 2131100165;
    public static final int light_transparent = 2131100166;
    public static final int light_yellow = 2131100167;
    public static final int native_stroke_color = 2131100793;
    public static final int orange = 2131100799;
    public static final int per_month_text_color = 2131100800;
    public static final int purple_500 = 2131100821;
    public static final int red = 2131100823;
    public static final int select_language_header = 2131100830;
    public static final int sky_blue = 2131101080;
    public static final int small_native_button_bg = 2131101081;
    public static final int small_native_button_bg_WA = 2131101082;
    public static final int small_native_button_text_color = 2131101083;
    public static final int stocke_card = 2131101085;
    public static final int sub_gradient_bg_color = 2131101086;
    public static final int subs_price_color = 2131101088;
    public static final int subs_yearly_text_color = 2131101089;
    public static final int teal_200 = 2131101101;
    /**
     * textColor (2131101103) and text_color (2131101104) differ only in spelling, and since both
     * are int the compiler accepts either, so a mix-up shows only at run time.
     */
    public static final int textColor = 2131101103;
    public static final int text_color = 2131101104;
    public static final int text_color_1 = 2131101105;
    public static final int text_color_2 = 2131101106;
    public static final int toolbar_language_bg = 2131101108;
    public static final int white = 2131101170;
    public static final int white_bg = 2131101171;
    public static final int white_blur = 2131101172;
    /**
     * window_background and window_background_dark hold 2131101173 and 2131101174; which one is
     * used is left to the caller.
     */
    public static final int window_background = 2131101173;
    public static final int window_background_dark = 2131101174;
    public static final int yellow_btn = 2131101175;

    /**
     * The private constructor blocks instances; together with final it leaves the class as a plain
     * holder of static constants.
     */
    private R$color() {
    }
}
