/*
 * Holds one public static final int per layout resource, so code can name a layout through a Java
 * identifier instead of a raw number. The values form one unbroken run from 0x7f030000 to
 * 0x7f0300d3, rising by exactly one per field in name order, which makes all 212 IDs distinct
 * within the class. Every value has the same upper half, 0x7f03, and only the low 16 bits change.
 * Because each field is a compile-time constant, javac copies its value into any class that reads
 * it, so a caller compiled against these numbers keeps them until it is rebuilt.
 */
package com.vallalia.lvtu;

/**
 * Final and holding only static fields, so it is never subclassed and callers read each ID as
 * R$layout.name without creating an object.
 */
public final class R$layout
{

    /**
     * Empty no-argument constructor; no member reads instance state, so an instance offers nothing
     * beyond what the static fields already give.
     */
    public R$layout()
    {
    }

    /**
     * Position 0 of the run: a field's position equals its low 16 bits, for example
     * abc_action_mode_bar at 0x7f03000a is position 10. The top bit of 0x7f030000 is clear, so
     * this value and every later one in the class is a positive int.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    /**
     * 0x0f is 15; the next field takes 0x10 rather than skipping ahead, so the count carries into
     * the next hex digit and the run stays gapless.
     */
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * The activity_ block continues the same count with no jump after the previous group; 0x18 is
     * 24, so exactly 24 fields come before this one.
     */
    public static final int activity_api_change = 0x7f030018;
    public static final int activity_camera_preview = 0x7f030019;
    public static final int activity_camera_show = 0x7f03001a;
    public static final int activity_feedback_container = 0x7f03001b;
    public static final int activity_feedback_umeng = 0x7f03001c;
    public static final int activity_guide = 0x7f03001d;
    public static final int activity_imageshow = 0x7f03001e;
    public static final int activity_logon = 0x7f03001f;
    public static final int activity_logon_empty = 0x7f030020;
    /**
     * 0x21 is 33; the same step of one holds for every field, so any ID here can be checked by
     * counting the fields above it.
     */
    public static final int activity_main = 0x7f030021;
    public static final int activity_map = 0x7f030022;
    public static final int activity_photo_camer = 0x7f030023;
    public static final int activity_photo_pager = 0x7f030024;
    public static final int activity_qunar_logon = 0x7f030025;
    public static final int activity_select_photo = 0x7f030026;
    public static final int activity_share_binding = 0x7f030027;
    public static final int activity_tab = 0x7f030028;
    public static final int activity_web_browser = 0x7f030029;
    public static final int adapter_photo_item = 0x7f03002a;
    public static final int alert_dialog_default = 0x7f03002b;
    public static final int alert_dialog_experience = 0x7f03002c;
    public static final int alert_dialog_file = 0x7f03002d;
    public static final int alert_dialog_photo = 0x7f03002e;
    public static final int alert_dialog_text_entry = 0x7f03002f;
    public static final int alert_dialog_upgrade = 0x7f030030;
    public static final int binddialog = 0x7f030031;
    public static final int circle_layout = 0x7f030032;
    public static final int edit_photo_bottom_layout = 0x7f030033;
    /**
     * This spelling sorts before fragment_about because its fifth letter, e, comes before m, which
     * is why it opens the fragment_ block; the order follows the names exactly as written.
     */
    public static final int fragemnt_surroundpost = 0x7f030034;
    public static final int fragment_about = 0x7f030035;
    public static final int fragment_achievement = 0x7f030036;
    public static final int fragment_app = 0x7f030037;
    public static final int fragment_app_camera = 0x7f030038;
    public static final int fragment_app_setting = 0x7f030039;
    public static final int fragment_appchannel = 0x7f03003a;
    public static final int fragment_city_album = 0x7f03003b;
    public static final int fragment_contacts = 0x7f03003c;
    public static final int fragment_create_travel = 0x7f03003d;
    /**
     * A constant with this same name also exists in R$menu, but that one is 0x7f0e0001 while this
     * is 0x7f03003e; the third byte differs (0x03 here, 0x0e there), so the two are never equal
     * and each class keeps its own set of names.
     */
    public static final int fragment_destination_select = 0x7f03003e;
    public static final int fragment_exp_album = 0x7f03003f;
    public static final int fragment_experience_list = 0x7f030040;
    public static final int fragment_experience_tab = 0x7f030041;
    public static final int fragment_login_dialog = 0x7f030042;
    public static final int fragment_main = 0x7f030043;
    public static final int fragment_messageinfo_list = 0x7f030044;
    public static final int fragment_mobile_login = 0x7f030045;
    public static final int fragment_optimize_album = 0x7f030046;
    public static final int fragment_photo_item = 0x7f030047;
    public static final int fragment_photolib = 0x7f030048;
    public static final int fragment_photos = 0x7f030049;
    public static final int fragment_publish_tour_listview = 0x7f03004a;
    public static final int fragment_publish_tour_tab = 0x7f03004b;
    public static final int fragment_resident_city = 0x7f03004c;
    public static final int fragment_self_push_setting = 0x7f03004d;
    public static final int fragment_setting = 0x7f03004e;
    public static final int fragment_share = 0x7f03004f;
    public static final int fragment_share_intro = 0x7f030050;
    public static final int fragment_share_travel_detail = 0x7f030051;
    public static final int fragment_share_travel_edit_name = 0x7f030052;
    public static final int fragment_share_travel_manage = 0x7f030053;
    public static final int fragment_share_travel_memberlist = 0x7f030054;
    public static final int fragment_share_travellist = 0x7f030055;
    public static final int fragment_sort = 0x7f030056;
    public static final int fragment_spacefit = 0x7f030057;
    public static final int fragment_time_album = 0x7f030058;
    public static final int fragment_tour_experience = 0x7f030059;
    public static final int fragment_tour_tab = 0x7f03005a;
    public static final int fragment_tourlist = 0x7f03005b;
    public static final int fragment_travel_photo = 0x7f03005c;
    public static final int fragment_travel_photo_edit = 0x7f03005d;
    public static final int fragment_travellist = 0x7f03005e;
    public static final int fragment_travelphotos = 0x7f03005f;
    public static final int fragment_video_album = 0x7f030060;
    public static final int fragment_web = 0x7f030061;
    public static final int fragment_web_destination_browser = 0x7f030062;
    public static final int fragment_web_nav = 0x7f030063;
    public static final int fragment_webtool = 0x7f030064;
    /**
     * 0x65 is 101, so this is the 102nd layout ID; the header_ and include_ entries fall between
     * the fragment_ and item_ groups because the run is ordered by name, not by kind.
     */
    public static final int header_resident_city = 0x7f030065;
    public static final int image_spacefit_guide_item = 0x7f030066;
    public static final int include_image_info = 0x7f030067;
    public static final int item_app = 0x7f030068;
    public static final int item_app_approve = 0x7f030069;
    public static final int item_app_channel = 0x7f03006a;
    public static final int item_city_select_photo_cursor_headerview = 0x7f03006b;
    public static final int item_contacts = 0x7f03006c;
    public static final int item_contacts_headerview = 0x7f03006d;
    public static final int item_destination_select = 0x7f03006e;
    public static final int item_experience_footview = 0x7f03006f;
    public static final int item_experience_header = 0x7f030070;
    public static final int item_experience_select_photo_cursor_headerview = 0x7f030071;
    public static final int item_gridview_citylist = 0x7f030072;
    public static final int item_header_weather = 0x7f030073;
    public static final int item_hotel = 0x7f030074;
    public static final int item_popupwindow = 0x7f030075;
    public static final int item_publish_tour = 0x7f030076;
    public static final int item_resident_city = 0x7f030077;
    public static final int item_search_menu = 0x7f030078;
    public static final int item_select_photo_cursor_headerview = 0x7f030079;
    public static final int item_select_photo_headerview = 0x7f03007a;
    public static final int item_select_sharephoto_headerview = 0x7f03007b;
    public static final int item_selfportrait_select_photo_cursor_headerview = 0x7f03007c;
    public static final int item_travel_album = 0x7f03007d;
    public static final int item_travel_experience = 0x7f03007e;
    public static final int item_travel_guide = 0x7f03007f;
    public static final int item_travel_photo = 0x7f030080;
    public static final int item_travel_photo_header = 0x7f030081;
    public static final int item_video_select_photo_headerview = 0x7f030082;
    /**
     * The low byte has passed 0x7f here (0x83 is 131), yet the whole value stays positive because
     * the sign bit lives in the 0x7f prefix, not in the low bits.
     */
    public static final int layout_appcover = 0x7f030083;
    public static final int layout_dialog_upload_bottom = 0x7f030084;
    public static final int layout_loading = 0x7f030085;
    public static final int layout_location_item = 0x7f030086;
    public static final int layout_nav_item = 0x7f030087;
    public static final int layout_nav_item_center = 0x7f030088;
    public static final int layout_photo_album_item = 0x7f030089;
    public static final int layout_photolib_item = 0x7f03008a;
    public static final int layout_poi_list_item = 0x7f03008b;
    public static final int layout_share_album_memberlist_item = 0x7f03008c;
    public static final int layout_share_newtravel_dialog = 0x7f03008d;
    public static final int layout_share_travel_joinfriend_dialog = 0x7f03008e;
    public static final int layout_sort_item = 0x7f03008f;
    public static final int layout_tour_poi_create = 0x7f030090;
    public static final int layout_welcome = 0x7f030091;
    /**
     * loading_layout comes directly after layout_welcome since l-a sorts before l-o, even though
     * both names contain the word layout.
     */
    public static final int loading_layout = 0x7f030092;
    public static final int loading_photo_albums_header = 0x7f030093;
    public static final int lvtu_dialog_view_cancel_subscribe = 0x7f030094;
    public static final int lvtu_dialog_view_subscribe = 0x7f030095;
    public static final int lvtu_earth_upload_dialog = 0x7f030096;
    public static final int lvtu_fragment_comment = 0x7f030097;
    public static final int lvtu_fragment_commentsetting = 0x7f030098;
    public static final int lvtu_fragment_dailynews = 0x7f030099;
    public static final int lvtu_fragment_earth = 0x7f03009a;
    public static final int lvtu_fragment_main = 0x7f03009b;
    public static final int lvtu_fragment_photo_album = 0x7f03009c;
    public static final int lvtu_fragment_webcomment = 0x7f03009d;
    public static final int lvtu_item_dailynews = 0x7f03009e;
    public static final int lvtu_item_photo_gridview = 0x7f03009f;
    public static final int lvtu_item_weather = 0x7f0300a0;
    public static final int lvtu_ui_earth = 0x7f0300a1;
    public static final int lvtu_ui_earth_flag = 0x7f0300a2;
    public static final int lvtu_ui_earth_msg = 0x7f0300a3;
    public static final int lvtu_ui_upload_progress = 0x7f0300a4;
    public static final int message_info_footer = 0x7f0300a5;
    public static final int message_info_item = 0x7f0300a6;
    public static final int photo_list_footer = 0x7f0300a7;
    public static final int refresh_top_item = 0x7f0300a8;
    public static final int select_photo_list_item = 0x7f0300a9;
    public static final int share_photo_list_item = 0x7f0300aa;
    public static final int share_travel_photo_item = 0x7f0300ab;
    /**
     * Each field is a constant expression, so it can serve as a case label in a switch over layout
     * IDs; that same property is why a changed value here reaches other classes only when they are
     * recompiled.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0300ac;
    public static final int tab_bar_item = 0x7f0300ad;
    public static final int travel_list_item = 0x7f0300ae;
    public static final int ui_ad = 0x7f0300af;
    public static final int ui_advertisement = 0x7f0300b0;
    public static final int ui_app_header = 0x7f0300b1;
    public static final int ui_camera_intro = 0x7f0300b2;
    public static final int ui_custom_title = 0x7f0300b3;
    public static final int ui_custom_title_tabs = 0x7f0300b4;
    public static final int ui_destination_item = 0x7f0300b5;
    public static final int ui_dialog = 0x7f0300b6;
    public static final int ui_guide_intro = 0x7f0300b7;
    public static final int ui_guide_loading = 0x7f0300b8;
    /**
     * Placed after ui_guide_loading because a name that is a prefix of another sorts first, so the
     * trailing digit pushes this one down by one position.
     */
    public static final int ui_guide_loading1 = 0x7f0300b9;
    public static final int ui_list_footer = 0x7f0300ba;
    public static final int ui_magic = 0x7f0300bb;
    public static final int ui_popwindow = 0x7f0300bc;
    public static final int ui_popwindow_citylist = 0x7f0300bd;
    public static final int ui_pull_refresh_header = 0x7f0300be;
    public static final int ui_share_bar = 0x7f0300bf;
    public static final int ui_tab_indicator = 0x7f0300c0;
    public static final int ui_tab_indicator_icon = 0x7f0300c1;
    public static final int ui_tab_layout = 0x7f0300c2;
    public static final int ui_tab_popwindow = 0x7f0300c3;
    public static final int ui_tips = 0x7f0300c4;
    public static final int ui_travel_photo_pinned = 0x7f0300c5;
    public static final int ui_travelphotos_footer = 0x7f0300c6;
    public static final int ui_travelphotos_header = 0x7f0300c7;
    /**
     * 0xc8 is 200; the count keeps rising by one into the last block of names with no reset
     * between groups.
     */
    public static final int umeng_common_download_notification = 0x7f0300c8;
    public static final int umeng_fb_activity_contact = 0x7f0300c9;
    public static final int umeng_fb_activity_conversation = 0x7f0300ca;
    public static final int umeng_fb_list_header = 0x7f0300cb;
    public static final int umeng_fb_list_item = 0x7f0300cc;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f0300cd;
    public static final int video_select_photo_list_item = 0x7f0300ce;
    public static final int view_dialog_datepicker = 0x7f0300cf;
    public static final int view_progressbar = 0x7f0300d0;
    public static final int view_transfer_photo = 0x7f0300d1;
    public static final int widget_web_fail = 0x7f0300d2;
    /**
     * Last field, at 0xd3, which is 211, so positions 0 through 211 give 212 IDs in all and the
     * next unused value after the run is 0x7f0300d4.
     */
    public static final int widget_webtoolbar = 0x7f0300d3;
}
