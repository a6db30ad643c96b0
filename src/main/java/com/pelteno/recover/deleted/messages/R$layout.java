/*
 * Holds the IDs of layout resources that code inflates with setContentView or
 * LayoutInflater.inflate, all under prefix 0x7f0e (the layout type). Each ID names a whole view
 * tree, but the view IDs inside that tree come from the id class, so a layout and the IDs looked
 * up in it must agree.
 */
package com.pelteno.recover.deleted.messages;

public final class R$layout {
    /**
     * activity_setting and activity_settings, a few lines down, are two different layouts (0x0033
     * and 0x0034). Inflating one gives none of the views that appear only in the other.
     */
    public static final int activity_add_keywords = 0x7f0e001f;
    public static final int activity_all_apps_list = 0x7f0e0020;
    public static final int activity_fb = 0x7f0e0026;
    public static final int activity_insta = 0x7f0e002a;
    public static final int activity_intro = 0x7f0e002b;
    public static final int activity_main = 0x7f0e002d;
    public static final int activity_policy = 0x7f0e002e;
    public static final int activity_preview = 0x7f0e002f;
    public static final int activity_setting = 0x7f0e0033;
    public static final int activity_settings = 0x7f0e0034;
    public static final int activity_splash = 0x7f0e0035;
    public static final int activity_video_preview = 0x7f0e0037;
    public static final int activity_wamsg_by_user = 0x7f0e0038;
    public static final int activity_wb = 0x7f0e0039;
    public static final int add_keyword_bottom_sheet = 0x7f0e003f;
    public static final int added_keywords_list = 0x7f0e0040;
    public static final int bottom_rating_dialog = 0x7f0e0057;
    public static final int delete_message_alert_dialog = 0x7f0e0062;
    public static final int empty_chat = 0x7f0e0075;
    public static final int empty_media = 0x7f0e0076;
    public static final int exit_dialog_bottom_sheet = 0x7f0e0078;
    public static final int fb_row_deleted_msg = 0x7f0e0085;
    public static final int fragment_wapp_tracked_apps = 0x7f0e0091;
    public static final int insta_row_deleted_msg = 0x7f0e00f8;
    /**
     * The id class has a view ID with the same name (0x7f0b04d5). This one, 0x7f0e00f9, is a
     * layout to inflate, and passing it to findViewById will not locate that view.
     */
    public static final int installed_app_list = 0x7f0e00f9;
    public static final int intro_activity = 0x7f0e00fa;
    public static final int lay_banner_ad = 0x7f0e00fc;
    public static final int loader_lay = 0x7f0e016a;
    public static final int main_tab = 0x7f0e0170;
    public static final int menu_left_drawer = 0x7f0e0194;
    public static final int no_apps_added_empty_layout = 0x7f0e01b8;
    public static final int no_keyword_added_empty_layout = 0x7f0e01b9;
    public static final int notification_layout = 0x7f0e01bc;
    public static final int preview_list_item = 0x7f0e01f0;
    public static final int pro_apps_limit_fragment_dialog = 0x7f0e01f1;
    public static final int pro_fragment_dialog = 0x7f0e01f4;
    public static final int row_deleted_media = 0x7f0e01f6;
    public static final int row_deleted_msg = 0x7f0e01f7;
    public static final int row_deleted_msg_by_username = 0x7f0e01f8;
    /**
     * slide1 to slide5 sit at consecutive entries 0x0256 to 0x025a. Rely only on the named fields,
     * since entry numbers can shift when resources change.
     */
    public static final int slide1 = 0x7f0e0256;
    public static final int slide2 = 0x7f0e0257;
    public static final int slide3 = 0x7f0e0258;
    public static final int slide4 = 0x7f0e0259;
    public static final int slide5 = 0x7f0e025a;
    public static final int sort_chats_alert_dialog = 0x7f0e025d;
    public static final int wapp_chat_history_fragment = 0x7f0e0272;
    public static final int wapp_deleted_media_fragment = 0x7f0e0273;

    private R$layout() {}
}
