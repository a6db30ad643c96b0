/*
 * Holds integer identifiers for string resources used by action bars, menus, search views and
 * share providers, so code can fetch localized text through Android's resource lookup, such as
 * Context.getString, instead of hard-coding it.
 */
package androidx.appcompat;

/**
 * Being final with a private constructor, the class only groups constants and can't be
 * instantiated or subclassed.
 */
public final class R$string {

    /**
     * Each field is a compile-time constant, so Java inlines its value into the classes that use
     * it, and a changed value takes effect there only once they are recompiled.
     */
    public static final int abc_action_bar_home_description = 0x7f1400b8;

    public static final int abc_action_bar_up_description = 0x7f1400b9;

    public static final int abc_action_menu_overflow_description = 0x7f1400ba;

    public static final int abc_action_mode_done = 0x7f1400bb;

    public static final int abc_activity_chooser_view_see_all = 0x7f1400bc;

    public static final int abc_activitychooserview_choose_application = 0x7f1400bd;

    public static final int abc_capital_off = 0x7f1400be;

    public static final int abc_capital_on = 0x7f1400bf;

    /**
     * The IDs from here through the prepend label run consecutively.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f1400c0;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f1400c1;

    public static final int abc_menu_delete_shortcut_label = 0x7f1400c2;

    public static final int abc_menu_enter_shortcut_label = 0x7f1400c3;

    public static final int abc_menu_function_shortcut_label = 0x7f1400c4;

    public static final int abc_menu_meta_shortcut_label = 0x7f1400c5;

    public static final int abc_menu_shift_shortcut_label = 0x7f1400c6;

    public static final int abc_menu_space_shortcut_label = 0x7f1400c7;

    public static final int abc_menu_sym_shortcut_label = 0x7f1400c8;

    public static final int abc_prepend_shortcut_label = 0x7f1400c9;

    public static final int abc_search_hint = 0x7f1400ca;

    public static final int abc_searchview_description_clear = 0x7f1400cb;

    public static final int abc_searchview_description_query = 0x7f1400cc;

    public static final int abc_searchview_description_search = 0x7f1400cd;

    public static final int abc_searchview_description_submit = 0x7f1400ce;

    public static final int abc_searchview_description_voice = 0x7f1400cf;

    public static final int abc_shareactionprovider_share_with = 0x7f1400d0;

    public static final int abc_shareactionprovider_share_with_application = 0x7f1400d1;

    public static final int abc_toolbar_collapse_description = 0x7f1400d2;

    /**
     * This ID lies outside the consecutive block above, so its value can't be inferred from its
     * neighbours.
     */
    public static final int search_menu_title = 0x7f14065e;

    private R$string() {
    }
}
