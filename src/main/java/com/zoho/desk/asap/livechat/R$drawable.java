/*
 * Maps drawable names to int identifiers. Each public static final int field holds one fixed
 * literal, and callers read the fields statically. The private constructor allows no instance, and
 * there are no methods, shared mutable state or call order to follow. The values rise strictly
 * from the first field to the last, so every name has its own value and none repeat. Each field is
 * a compile-time constant, so Java copies its value into any class that reads it when that class
 * is compiled; changing a literal here does not reach code already compiled against the old value.
 */
package com.zoho.desk.asap.livechat;

/**
 * Final and holding only constants, so there is nothing to extend or override. A new drawable
 * means a new field whose value must differ from every existing one; keeping the strictly rising
 * order makes a duplicate easy to spot by scanning down the file.
 */
public final class R$drawable {
  /**
   * Values are int literals in hex, starting here at 0x7f080054. Each later field is larger than
   * the one before, which is the only thing the file itself shows about how they relate.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080054;

  public static final int abc_action_bar_item_background_material=0x7f080055;

  public static final int abc_btn_borderless_material=0x7f080056;

  public static final int abc_btn_check_material=0x7f080057;

  /**
   * This value, 0x7f080059, follows 0x7f080057 on the previous field and skips 0x7f080058.
   * Identifiers are therefore not consecutive, and none should be worked out by adding an offset
   * to another.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080059;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08005a;

  public static final int abc_btn_colored_material=0x7f08005b;

  public static final int abc_btn_default_mtrl_shape=0x7f08005c;

  public static final int abc_btn_radio_material=0x7f08005d;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f08005f;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080060;

  /**
   * The suffixes 00001 and 00012 on this name and the next do not match the values, which differ
   * by only one (0x7f080061 and 0x7f080062). A number inside a name tells nothing about the
   * identifier.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080061;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080062;

  public static final int abc_cab_background_internal_bg=0x7f080063;

  public static final int abc_cab_background_top_material=0x7f080064;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080065;

  public static final int abc_control_background_material=0x7f080066;

  public static final int abc_dialog_material_background=0x7f080067;

  public static final int abc_edit_text_material=0x7f080068;

  public static final int abc_ic_ab_back_material=0x7f080069;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08006a;

  public static final int abc_ic_clear_material=0x7f08006b;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08006c;

  public static final int abc_ic_go_search_api_material=0x7f08006d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08006e;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08006f;

  public static final int abc_ic_menu_overflow_material=0x7f080070;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080071;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080072;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080073;

  public static final int abc_ic_search_api_material=0x7f080074;

  public static final int abc_ic_voice_search_api_material=0x7f080075;

  public static final int abc_item_background_holo_dark=0x7f080076;

  public static final int abc_item_background_holo_light=0x7f080077;

  public static final int abc_list_divider_material=0x7f080078;

  public static final int abc_list_divider_mtrl_alpha=0x7f080079;

  public static final int abc_list_focused_holo=0x7f08007a;

  public static final int abc_list_longpressed_holo=0x7f08007b;

  public static final int abc_list_pressed_holo_dark=0x7f08007c;

  public static final int abc_list_pressed_holo_light=0x7f08007d;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f08007e;

  public static final int abc_list_selector_background_transition_holo_light=0x7f08007f;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080080;

  public static final int abc_list_selector_disabled_holo_light=0x7f080081;

  public static final int abc_list_selector_holo_dark=0x7f080082;

  public static final int abc_list_selector_holo_light=0x7f080083;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080084;

  public static final int abc_popup_background_mtrl_mult=0x7f080085;

  public static final int abc_ratingbar_indicator_material=0x7f080086;

  public static final int abc_ratingbar_material=0x7f080087;

  public static final int abc_ratingbar_small_material=0x7f080088;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080089;

  /**
   * As with the switch pair above, the suffixes _000 and _005 here and on the next line sit on the
   * adjacent values 0x7f08008a and 0x7f08008b, not five apart.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08008a;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08008b;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08008c;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f08008d;

  public static final int abc_seekbar_thumb_material=0x7f08008e;

  public static final int abc_seekbar_tick_mark_material=0x7f08008f;

  public static final int abc_seekbar_track_material=0x7f080090;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080091;

  public static final int abc_spinner_textfield_background_material=0x7f080092;

  /**
   * After 0x7f080092 on the previous field, this jumps to 0x7f080095, so two values are skipped
   * inside the abc_ group.
   */
  public static final int abc_switch_thumb_material=0x7f080095;

  public static final int abc_switch_track_mtrl_alpha=0x7f080096;

  public static final int abc_tab_indicator_material=0x7f080097;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f080098;

  public static final int abc_text_cursor_material=0x7f080099;

  /**
   * This jumps from 0x7f080099 to 0x7f08009d, skipping three values, so even neighbouring names in
   * one group can be several values apart.
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f08009d;

  public static final int abc_textfield_default_mtrl_alpha=0x7f08009e;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08009f;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f0800a0;

  public static final int abc_textfield_search_material=0x7f0800a1;

  public static final int abc_vector_test=0x7f0800a2;

  /**
   * This value, 0x7f08012d, is 139 above abc_vector_test at 0x7f0800a2, the largest gap so far
   * between two adjacent fields.
   */
  public static final int avd_hide_password=0x7f08012d;

  public static final int avd_show_password=0x7f08012e;

  public static final int bg_circle=0x7f080131;

  /**
   * The five design_ fields run from 0x7f080164 to 0x7f080168 with no gap. The next field,
   * desk_lang_chooser, then skips to 0x7f08016f.
   */
  public static final int design_fab_background=0x7f080164;

  public static final int design_ic_visibility=0x7f080165;

  public static final int design_ic_visibility_off=0x7f080166;

  public static final int design_password_eye=0x7f080167;

  public static final int design_snackbar_background=0x7f080168;

  public static final int desk_lang_chooser=0x7f08016f;

  public static final int ic_action_attach=0x7f08027d;

  public static final int ic_action_close=0x7f08027e;

  public static final int ic_action_delete=0x7f080281;

  public static final int ic_action_more=0x7f080288;

  public static final int ic_action_refresh=0x7f080289;

  public static final int ic_action_search=0x7f08028b;

  public static final int ic_action_send=0x7f08028c;

  public static final int ic_action_share=0x7f08028d;

  public static final int ic_arrow_back=0x7f08029b;

  public static final int ic_arrow_bottom=0x7f08029d;

  public static final int ic_desk_error=0x7f0802cc;

  public static final int ic_desk_no_data=0x7f0802cd;

  public static final int ic_desk_no_network_connection=0x7f0802ce;

  /**
   * The twelve ic_file_type_ fields run without a gap from 0x7f0802d5 to 0x7f0802e0; 0x2e0 minus
   * 0x2d5 is 11, plus one for the first gives twelve.
   */
  public static final int ic_file_type_audio=0x7f0802d5;

  public static final int ic_file_type_css=0x7f0802d6;

  public static final int ic_file_type_html=0x7f0802d7;

  public static final int ic_file_type_img=0x7f0802d8;

  public static final int ic_file_type_pdf=0x7f0802d9;

  public static final int ic_file_type_ppt=0x7f0802da;

  public static final int ic_file_type_txt=0x7f0802db;

  /**
   * The unknown-type icon sits in the middle of the ic_file_type_ run at 0x7f0802dc, not at either
   * end, so the first or last value of the run cannot stand in for it.
   */
  public static final int ic_file_type_unknown=0x7f0802dc;

  public static final int ic_file_type_video=0x7f0802dd;

  public static final int ic_file_type_xls=0x7f0802de;

  public static final int ic_file_type_xml=0x7f0802df;

  public static final int ic_file_type_zip=0x7f0802e0;

  /**
   * The three ic_mtrl_chip_ fields hold the adjacent values 0x7f080300, 0x7f080301 and 0x7f080302.
   */
  public static final int ic_mtrl_chip_checked_black=0x7f080300;

  public static final int ic_mtrl_chip_checked_circle=0x7f080301;

  public static final int ic_mtrl_chip_close_circle=0x7f080302;

  public static final int ic_top_right_arrow=0x7f080334;

  public static final int mtrl_tabs_default_indicator=0x7f0803c0;

  public static final int navigation_empty_icon=0x7f0803c2;

  /**
   * From here through notify_panel_notification_icon_bg, twelve fields take 0x7f0803c3 to
   * 0x7f0803ce without a gap, even though the last name starts with notify_ instead of
   * notification_.
   */
  public static final int notification_action_background=0x7f0803c3;

  public static final int notification_bg=0x7f0803c4;

  public static final int notification_bg_low=0x7f0803c5;

  public static final int notification_bg_low_normal=0x7f0803c6;

  public static final int notification_bg_low_pressed=0x7f0803c7;

  public static final int notification_bg_normal=0x7f0803c8;

  public static final int notification_bg_normal_pressed=0x7f0803c9;

  public static final int notification_icon_background=0x7f0803ca;

  public static final int notification_template_icon_bg=0x7f0803cb;

  public static final int notification_template_icon_low_bg=0x7f0803cc;

  public static final int notification_tile_bg=0x7f0803cd;

  public static final int notify_panel_notification_icon_bg=0x7f0803ce;

  /**
   * The dark and light tooltip frames are two separate identifiers, 0x7f0804ed and 0x7f0804ee.
   * Nothing here links them, so any choice between them is made by whatever reads the values.
   */
  public static final int tooltip_frame_dark=0x7f0804ed;

  public static final int tooltip_frame_light=0x7f0804ee;

  /**
   * The zd_ group is the longest run. Its 69 fields go from 0x7f0805b5 to 0x7f0805f9 without a
   * gap: 0x5f9 minus 0x5b5 is 0x44, which is 68, plus one for the first.
   */
  public static final int zd_arrow_down_24=0x7f0805b5;

  public static final int zd_article_24=0x7f0805b6;

  public static final int zd_attachment_audio_type=0x7f0805b7;

  public static final int zd_attachment_image_type=0x7f0805b8;

  public static final int zd_attachment_video_type=0x7f0805b9;

  public static final int zd_audio_preview=0x7f0805ba;

  public static final int zd_baseline_arrow_back_24=0x7f0805bb;

  public static final int zd_baseline_check_24=0x7f0805bc;

  public static final int zd_baseline_close_24=0x7f0805bd;

  public static final int zd_baseline_music_note=0x7f0805be;

  public static final int zd_baseline_pause_circle_filled_24=0x7f0805bf;

  public static final int zd_baseline_play_circle_filled_24=0x7f0805c0;

  public static final int zd_baseline_send_24=0x7f0805c1;

  public static final int zd_bg_stroke=0x7f0805c2;

  public static final int zd_bot=0x7f0805c3;

  public static final int zd_bottom_curved_edge=0x7f0805c4;

  public static final int zd_card_bg_stroke=0x7f0805c5;

  public static final int zd_carousel_fore_ground=0x7f0805c6;

  public static final int zd_ch_avatar=0x7f0805c7;

  public static final int zd_chat_date_bg=0x7f0805c8;

  public static final int zd_chat_file=0x7f0805c9;

  /**
   * Left, right and right-error bubbles take 0x7f0805ca to 0x7f0805cc. Among these fields only the
   * right side has an error form.
   */
  public static final int zd_chat_left_bubble=0x7f0805ca;

  public static final int zd_chat_right_bubble=0x7f0805cb;

  public static final int zd_chat_right_error_bubble=0x7f0805cc;

  public static final int zd_check_circle_outline=0x7f0805cd;

  public static final int zd_checkbox_selector=0x7f0805ce;

  public static final int zd_delete=0x7f0805cf;

  public static final int zd_download_attachment=0x7f0805d0;

  public static final int zd_file=0x7f0805d1;

  public static final int zd_file_attachment_preview_bg=0x7f0805d2;

  public static final int zd_file_image=0x7f0805d3;

  public static final int zd_file_music=0x7f0805d4;

  public static final int zd_file_video=0x7f0805d5;

  public static final int zd_fileerror=0x7f0805d6;

  public static final int zd_gc_baseline_send=0x7f0805d7;

  public static final int zd_gc_baseline_send_inactive=0x7f0805d8;

  public static final int zd_gc_error_info_bg=0x7f0805d9;

  public static final int zd_gc_input_box_bg=0x7f0805da;

  public static final int zd_gc_menu=0x7f0805db;

  public static final int zd_gc_send_selector=0x7f0805dc;

  /**
   * The selected and unselect checkbox icons are fields separate from zd_checkbox_selector above,
   * and the radio icons further down follow the same split. This class does not tie them together.
   */
  public static final int zd_ic_checkbox_selected=0x7f0805dd;

  public static final int zd_ic_checkbox_unselect=0x7f0805de;

  public static final int zd_ic_clock=0x7f0805df;

  public static final int zd_ic_date=0x7f0805e0;

  public static final int zd_ic_error=0x7f0805e1;

  public static final int zd_ic_radio_selected=0x7f0805e2;

  public static final int zd_ic_radio_unselect=0x7f0805e3;

  public static final int zd_ic_time_zone=0x7f0805e4;

  public static final int zd_input_media_bg=0x7f0805e5;

  public static final int zd_loader_background=0x7f0805e6;

  public static final int zd_loading_dots=0x7f0805e7;

  public static final int zd_play_1=0x7f0805e8;

  public static final int zd_play_2=0x7f0805e9;

  public static final int zd_play_circle=0x7f0805ea;

  public static final int zd_radio_selector=0x7f0805eb;

  public static final int zd_re_init=0x7f0805ec;

  public static final int zd_resend=0x7f0805ed;

  public static final int zd_round_rect_bg=0x7f0805ee;

  public static final int zd_seek_bar_head=0x7f0805ef;

  public static final int zd_selected_rect_bg=0x7f0805f0;

  public static final int zd_submit_bg=0x7f0805f1;

  public static final int zd_sync_missing=0x7f0805f2;

  public static final int zd_thumb_down=0x7f0805f3;

  public static final int zd_thumb_down_disabled=0x7f0805f4;

  /**
   * Its disabled counterpart is spelled zd_thumbs_up_disabled, with an extra s, while the
   * thumb-down pair uses zd_thumb_down_disabled. A name built by appending _disabled to this one
   * will not match a field.
   */
  public static final int zd_thumb_up=0x7f0805f5;

  public static final int zd_thumbs_up_disabled=0x7f0805f6;

  public static final int zd_typing_bottom=0x7f0805f7;

  public static final int zd_typing_vector=0x7f0805f8;

  /**
   * This is the last and highest value, 0x7f0805f9. A field added after it in the same order would
   * need a larger value.
   */
  public static final int zd_video_play=0x7f0805f9;

  /**
   * Private and empty, so only code inside this class could create an instance, and none does. The
   * fields are reached only through the class name.
   */
  private R$drawable() {
  }
}
