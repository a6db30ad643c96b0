/*
 * Maps color resource names to the integer IDs that code uses to fetch colors at run time. Every
 * ID here starts with 0x7f06: 0x7f is the app's own resource package, 06 is the color type, and
 * the low 16 bits number the entry. Each field is a static final int with a constant initializer,
 * so Java copies the value into every class that reads it, and those classes keep the old values
 * until they are rebuilt.
 */
package com.pelteno.recover.deleted.messages;

/**
 * The class is final and has a private constructor, so it serves only as a namespace for constants
 * and can be neither extended nor instantiated.
 */
public final class R$color {
    /**
     * The int is a resource ID, not a color. For example, 0x7f060043 is entry 0x0043 of the color
     * type. Pass it to ContextCompat.getColor or Resources.getColor to get the ARGB value. Used
     * directly as a color, it would be read as alpha 0x7f, red 0x06, green 0x00 and blue 0x43.
     */
    public static final int bg_onboarding_color_13AE4B = 0x7f060043;
    public static final int black = 0x7f060044;
    public static final int colorPrimary = 0x7f060065;
    public static final int colorPrimaryDark_Zoho = 0x7f060067;
    public static final int color_03B49A = 0x7f06006a;
    public static final int color_1C274C = 0x7f06006c;
    public static final int color_1F222A = 0x7f06006e;
    public static final int color_212121 = 0x7f06006f;
    public static final int color_535050 = 0x7f060072;
    public static final int color_738BAB = 0x7f060073;
    public static final int color_A0A0A0 = 0x7f060076;
    public static final int color_BFBFBF = 0x7f060077;
    public static final int color_EEEEEE = 0x7f06007c;
    /**
     * Hex digits in a color name carry no value. The color comes only from the resource entry this
     * ID points to, so editing that color leaves this constant unchanged.
     */
    public static final int color_FFEFEFEF = 0x7f06007d;
    public static final int color_black_ui = 0x7f06007f;
    public static final int color_fafafa = 0x7f060081;
    public static final int dialog_view_head = 0x7f0600dc;
    public static final int divider = 0x7f0600e5;
    public static final int dot_dark_screen1 = 0x7f0600e6;
    public static final int dot_dark_screen2 = 0x7f0600e7;
    public static final int dot_dark_screen3 = 0x7f0600e8;
    public static final int dot_dark_screen4 = 0x7f0600e9;
    public static final int dot_dark_screen5 = 0x7f0600ea;
    public static final int dot_light_screen1 = 0x7f0600eb;
    public static final int dot_light_screen2 = 0x7f0600ec;
    public static final int dot_light_screen3 = 0x7f0600ed;
    public static final int dot_light_screen4 = 0x7f0600ee;
    public static final int dot_light_screen5 = 0x7f0600ef;
    public static final int drawer_press = 0x7f0600f0;
    public static final int drawer_sub_text = 0x7f0600f1;
    public static final int drawer_text = 0x7f0600f2;
    public static final int drawer_top = 0x7f0600f3;
    public static final int drawer_top_text = 0x7f0600f4;
    public static final int exit_desc_444444 = 0x7f0600fa;
    public static final int gery_icon_color = 0x7f060111;
    public static final int green = 0x7f06012b;
    public static final int header_text_color = 0x7f06012f;
    /**
     * The drawable and mipmap classes also have a field named ic_launcher_background, but the type
     * byte keeps the IDs apart: 0x7f0601c8 here, against 0x7f0802ec and 0x7f110005.
     */
    public static final int ic_launcher_background = 0x7f0601c8;
    public static final int intro_bg = 0x7f0601cc;
    public static final int light_green = 0x7f060202;
    public static final int light_green_search_bg = 0x7f060203;
    public static final int main_bg_color = 0x7f0603a4;
    public static final int msg_color = 0x7f060441;
    public static final int no_app_body_575757 = 0x7f06047a;
    public static final int permanent_white = 0x7f060481;
    public static final int pro_dialog_button_FFBF0F = 0x7f060493;
    public static final int purple_200 = 0x7f060494;
    public static final int purple_500 = 0x7f060495;
    public static final int purple_700 = 0x7f060496;
    public static final int setting_txt_color = 0x7f06049f;
    public static final int splash_text = 0x7f06059c;
    public static final int sub_msg_color = 0x7f06059f;
    /**
     * The next field jumps from entry 0x05a3 to 0x05aa, so entry numbers here are not contiguous
     * and cannot be computed from a neighbour's ID.
     */
    public static final int switch_thumb_colors = 0x7f0605a3;
    public static final int switch_track_colors = 0x7f0605aa;
    public static final int tab_bar_grey = 0x7f0605ab;
    public static final int tab_bg_shadow = 0x7f0605ac;
    public static final int teal_200 = 0x7f0605ad;
    public static final int teal_700 = 0x7f0605ae;
    public static final int thumb_color = 0x7f0605b3;
    public static final int top_bar = 0x7f0605b7;
    public static final int track_color = 0x7f0605b8;
    public static final int transparent = 0x7f0605b9;
    public static final int txt_green = 0x7f0605f0;
    public static final int white = 0x7f0605f2;

    private R$color() {}
}
