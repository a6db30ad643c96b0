/*
 * Holds one int constant per drawable resource name, so other code can refer to a drawable by a
 * field instead of by a literal number. The class carries no state and no behaviour beyond these
 * values. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and the private constructor means no instance is ever needed. The values rise strictly
 * from the first field to the last but are not contiguous, so each name is tied to its own number
 * and never to a position or an offset.
 */
package com.google.android.ads.mediationtestsuite;

/**
 * Declared final with no public constructor, so it serves only as a namespace for the static
 * fields below, and no subclass can add names or hide these ones.
 */
public final class R$drawable {
    /**
     * Every value here is distinct; if two fields shared a value, one name would resolve to the
     * other's drawable, so a new entry needs an unused number. Because the fields are static final
     * with literal initialisers, changing a number here does not reach classes already compiled
     * against the old one until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230804;
    public static final int abc_action_bar_item_background_material = 2131230805;
    public static final int abc_btn_borderless_material = 2131230806;
    public static final int abc_btn_check_material = 2131230807;
    public static final int abc_btn_check_material_anim = 2131230808;
    /**
     * Names that differ only by a numeric suffix, such as _000 and _015, get consecutive ids, but
     * nothing in this class ties them into a sequence, so code that wants both must name both
     * fields.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230809;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230810;
    public static final int abc_btn_colored_material = 2131230811;
    public static final int abc_btn_default_mtrl_shape = 2131230812;
    public static final int abc_btn_radio_material = 2131230813;
    public static final int abc_btn_radio_material_anim = 2131230814;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230815;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230816;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230817;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230818;
    public static final int abc_cab_background_internal_bg = 2131230819;
    public static final int abc_cab_background_top_material = 2131230820;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230821;
    public static final int abc_control_background_material = 2131230822;
    public static final int abc_dialog_material_background = 2131230823;
    public static final int abc_edit_text_material = 2131230824;
    public static final int abc_ic_ab_back_material = 2131230825;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230826;
    public static final int abc_ic_clear_material = 2131230827;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230828;
    public static final int abc_ic_go_search_api_material = 2131230829;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230830;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230831;
    public static final int abc_ic_menu_overflow_material = 2131230832;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230833;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230834;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230835;
    public static final int abc_ic_search_api_material = 2131230836;
    public static final int abc_ic_voice_search_api_material = 2131230837;
    public static final int abc_item_background_holo_dark = 2131230838;
    public static final int abc_item_background_holo_light = 2131230839;
    public static final int abc_list_divider_material = 2131230840;
    public static final int abc_list_divider_mtrl_alpha = 2131230841;
    public static final int abc_list_focused_holo = 2131230842;
    public static final int abc_list_longpressed_holo = 2131230843;
    public static final int abc_list_pressed_holo_dark = 2131230844;
    public static final int abc_list_pressed_holo_light = 2131230845;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230846;
    public static final int abc_list_selector_background_transition_holo_light = 2131230847;
    public static final int abc_list_selector_disabled_holo_dark = 2131230848;
    public static final int abc_list_selector_disabled_holo_light = 2131230849;
    public static final int abc_list_selector_holo_dark = 2131230850;
    public static final int abc_list_selector_holo_light = 2131230851;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230852;
    public static final int abc_popup_background_mtrl_mult = 2131230853;
    public static final int abc_ratingbar_indicator_material = 2131230854;
    public static final int abc_ratingbar_material = 2131230855;
    public static final int abc_ratingbar_small_material = 2131230856;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230857;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230858;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230859;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230860;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230861;
    public static final int abc_seekbar_thumb_material = 2131230862;
    public static final int abc_seekbar_tick_mark_material = 2131230863;
    public static final int abc_seekbar_track_material = 2131230864;
    public static final int abc_spinner_mtrl_am_alpha = 2131230865;
    public static final int abc_spinner_textfield_background_material = 2131230866;
    public static final int abc_star_black_48dp = 2131230867;
    public static final int abc_star_half_black_48dp = 2131230868;
    public static final int abc_switch_thumb_material = 2131230869;
    public static final int abc_switch_track_mtrl_alpha = 2131230870;
    public static final int abc_tab_indicator_material = 2131230871;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230872;
    public static final int abc_text_cursor_material = 2131230873;
    public static final int abc_text_select_handle_left_mtrl = 2131230874;
    public static final int abc_text_select_handle_middle_mtrl = 2131230875;
    public static final int abc_text_select_handle_right_mtrl = 2131230876;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230877;
    public static final int abc_textfield_default_mtrl_alpha = 2131230878;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230879;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230880;
    public static final int abc_textfield_search_material = 2131230881;
    /**
     * Last of the abc_ run, at 2131230882; the next field jumps to 2131231039, so adding 1 to this
     * value gives 2131230883, which is not btn_checkbox_checked_mtrl or any other field in this
     * class.
     */
    public static final int abc_vector_test = 2131230882;
    public static final int btn_checkbox_checked_mtrl = 2131231039;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231040;
    public static final int btn_checkbox_unchecked_mtrl = 2131231041;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231042;
    /**
     * The run breaks here: btn_checkbox_unchecked_to_checked_mtrl_animation is 2131231042 and this
     * field is 2131231045, so 2131231043 and 2131231044 belong to no name in this class.
     */
    public static final int btn_radio_off_mtrl = 2131231045;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231046;
    public static final int btn_radio_on_mtrl = 2131231047;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231048;
    /**
     * The gmts_ fields run without gaps from 2131231224 to 2131231256, 33 names in all; removing
     * one leaves a hole rather than shifting the rest, because each keeps its own literal.
     */
    public static final int gmts_ad_sources_icon = 2131231224;
    /**
     * This _v2 entry and the one above are separate constants with adjacent values; nothing here
     * links them, so any choice between them is made by whoever reads the field.
     */
    public static final int gmts_ad_sources_icon_v2 = 2131231225;
    public static final int gmts_blank_bg_radius = 2131231226;
    public static final int gmts_blank_bg_selector_sml = 2131231227;
    public static final int gmts_button_bg = 2131231228;
    public static final int gmts_button_bg_blue = 2131231229;
    public static final int gmts_button_bg_inset = 2131231230;
    public static final int gmts_button_bg_inset_disabled = 2131231231;
    public static final int gmts_button_bg_radius = 2131231232;
    public static final int gmts_button_bg_radius_disabled = 2131231233;
    public static final int gmts_button_bg_selector_sml = 2131231234;
    public static final int gmts_button_text_selector = 2131231235;
    public static final int gmts_caption_background = 2131231236;
    public static final int gmts_cb_selector = 2131231237;
    public static final int gmts_circle = 2131231238;
    public static final int gmts_dialog_background = 2131231239;
    public static final int gmts_native_ad_frame = 2131231240;
    /**
     * Variants that differ only in the colour word of the name, such as the grey and white info
     * entries below, are separate ids, so selecting one is a choice of field name, not of a
     * parameter.
     */
    public static final int gmts_quantum_ic_check_circle_white_24 = 2131231241;
    public static final int gmts_quantum_ic_chevron_left_white_24 = 2131231242;
    public static final int gmts_quantum_ic_chevron_right_white_24 = 2131231243;
    public static final int gmts_quantum_ic_close_white_24 = 2131231244;
    public static final int gmts_quantum_ic_error_white_24 = 2131231245;
    public static final int gmts_quantum_ic_info_grey_24 = 2131231246;
    public static final int gmts_quantum_ic_info_white_24 = 2131231247;
    public static final int gmts_quantum_ic_progress_activity_white_24 = 2131231248;
    public static final int gmts_quantum_ic_sdk_white_24 = 2131231249;
    public static final int gmts_quantum_ic_search_white_24 = 2131231250;
    public static final int gmts_quantum_ic_settings_input_component_white_24 = 2131231251;
    public static final int gmts_quantum_ic_signal_wifi_off_white_24 = 2131231252;
    public static final int gmts_quantum_ic_visibility_white_24 = 2131231253;
    public static final int gmts_quantum_ic_warning_vd_black_24 = 2131231254;
    public static final int gmts_quantum_ic_warning_white_24 = 2131231255;
    public static final int gmts_side_nav_bar = 2131231256;
    /**
     * This field and the next stand alone between wide gaps, 2131231256 to 2131231487 to
     * 2131231680, which shows again that neighbouring fields need not hold neighbouring values.
     */
    public static final int ic_mtrl_checked_circle = 2131231487;
    public static final int mtrl_tabs_default_indicator = 2131231680;
    /**
     * This is 2131231682 while the field above is 2131231680, so 2131231681 has no name in this
     * class.
     */
    public static final int navigation_empty_icon = 2131231682;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg form one gapless run of 12
     * values, from 2131231683 to 2131231694.
     */
    public static final int notification_action_background = 2131231683;
    public static final int notification_bg = 2131231684;
    public static final int notification_bg_low = 2131231685;
    public static final int notification_bg_low_normal = 2131231686;
    public static final int notification_bg_low_pressed = 2131231687;
    public static final int notification_bg_normal = 2131231688;
    public static final int notification_bg_normal_pressed = 2131231689;
    public static final int notification_icon_background = 2131231690;
    public static final int notification_template_icon_bg = 2131231691;
    public static final int notification_template_icon_low_bg = 2131231692;
    public static final int notification_tile_bg = 2131231693;
    public static final int notify_panel_notification_icon_bg = 2131231694;
    /**
     * The two tooltip_frame_ entries close the list at the highest values, 2131231981 and
     * 2131231982; the class itself imposes no ordering, so the ascending layout is kept only by
     * how the literals are written.
     */
    public static final int tooltip_frame_dark = 2131231981;
    public static final int tooltip_frame_light = 2131231982;

    /**
     * Private, so no instance can be created from outside the class; with every member static, an
     * instance would hold nothing.
     */
    private R$drawable() {
    }
}
