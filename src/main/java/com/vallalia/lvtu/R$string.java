/*
 * Gives each named text entry a fixed int identifier, stored as public static final constants so
 * other code can refer to an entry by name instead of a raw number. The identifiers form one
 * unbroken run: the first constant holds 2131492864, each later one is exactly one greater, and
 * the 251 constants end at 2131493114, so no two share a value. Names are in ascending
 * character-code order, so an uppercase letter sorts before a lowercase one, and the values rise
 * in step with that order. There is no mutable state, no method besides the constructor and no
 * call order to respect.
 */
package com.vallalia.lvtu;

/**
 * Because the class is final it cannot be subclassed, so no subclass can add entries or hide these
 * constants. Every member is static and is read through the class name.
 */
public final class R$string {
    /**
     * This is the base of the run, and an entry's position equals its value minus 2131492864. This
     * entry is position 0, and the next one holds 2131492865 at position 1.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    /**
     * Each constant is a static final int set from a literal, so the Java compiler copies its
     * value into every class that reads it. If a number here is changed and those readers are not
     * recompiled, they keep the old value.
     */
    public static final int abc_action_bar_up_description = 2131492865;
    public static final int abc_action_menu_overflow_description = 2131492866;
    public static final int abc_action_mode_done = 2131492867;
    public static final int abc_activity_chooser_view_see_all = 2131492868;
    /**
     * The underscore (code 95) sorts before the letter c (code 99), so the activity_chooser entry
     * above comes first. This entry then takes the next value, 2131492869, at position 5.
     */
    public static final int abc_activitychooserview_choose_application = 2131492869;
    public static final int abc_searchview_description_clear = 2131492870;
    public static final int abc_searchview_description_query = 2131492871;
    public static final int abc_searchview_description_search = 2131492872;
    public static final int abc_searchview_description_submit = 2131492873;
    public static final int abc_searchview_description_voice = 2131492874;
    public static final int abc_shareactionprovider_share_with = 2131492875;
    public static final int abc_shareactionprovider_share_with_application = 2131492876;
    /**
     * The order follows character codes across the whole name, so the group of entries sharing a
     * prefix just above is followed directly by a different prefix. This entry sits at position
     * 13, so it holds 2131492864 + 13 = 2131492877.
     */
    public static final int action_settings = 2131492877;
    public static final int address_sort = 2131492878;
    public static final int all_selected = 2131492879;
    public static final int app_about = 2131492880;
    public static final int app_award = 2131492881;
    public static final int app_camera = 2131492882;
    public static final int app_coming = 2131492883;
    public static final int app_feedback = 2131492884;
    public static final int app_message = 2131492885;
    public static final int app_name = 2131492886;
    public static final int app_push = 2131492887;
    public static final int app_setting = 2131492888;
    public static final int app_share = 2131492889;
    public static final int app_sharealbum = 2131492890;
    public static final int app_update = 2131492891;
    public static final int app_version = 2131492892;
    public static final int begin_optimize = 2131492893;
    public static final int block_hint = 2131492894;
    public static final int browse_image = 2131492895;
    public static final int button_upload = 2131492896;
    public static final int camera_help_intro = 2131492897;
    public static final int cancel = 2131492898;
    public static final int cancel_post = 2131492899;
    public static final int chat = 2131492900;
    public static final int chat_image_no_sdcard = 2131492901;
    public static final int chat_image_not_exist = 2131492902;
    public static final int chat_inputing = 2131492903;
    public static final int chat_quit_group = 2131492904;
    public static final int chat_setting_version = 2131492905;
    public static final int check_image = 2131492906;
    public static final int clear_chat_content = 2131492907;
    public static final int clear_chat_record = 2131492908;
    public static final int clear_selected = 2131492909;
    public static final int common_back = 2131492910;
    public static final int common_cancel = 2131492911;
    public static final int common_close = 2131492912;
    public static final int contact_view_fx = 2131492913;
    public static final int copy = 2131492914;
    public static final int create_travel_intro = 2131492915;
    public static final int create_travel_point = 2131492916;
    public static final int create_travel_submit = 2131492917;
    public static final int create_travel_title = 2131492918;
    public static final int delete = 2131492919;
    public static final int dialog_failure = 2131492920;
    public static final int dialog_know = 2131492921;
    public static final int dialog_repeat = 2131492922;
    public static final int dialog_success = 2131492923;
    public static final int dialog_tips_content = 2131492924;
    public static final int dialog_tips_title = 2131492925;
    public static final int dialog_uploading = 2131492926;
    public static final int dialog_waitting = 2131492927;
    public static final int dialogfactory_cannotexceedcurdate = 2131492928;
    public static final int discover_tag = 2131492929;
    public static final int download = 2131492930;
    public static final int edit_footprint_title = 2131492931;
    public static final int feedback_center_text = 2131492932;
    public static final int feedback_commit = 2131492933;
    public static final int forword = 2131492934;
    public static final int from_hotoalbums_select = 2131492935;
    public static final int group_createing = 2131492936;
    public static final int group_empty = 2131492937;
    public static final int group_name = 2131492938;
    public static final int group_name_not_null = 2131492939;
    public static final int group_no_buddy_to_join = 2131492940;
    public static final int group_uploading = 2131492941;
    /**
     * Because no value repeats, a number read back at run time matches exactly one name here. For
     * example, 2131492942 can only mean this entry, at position 78.
     */
    public static final int hello_world = 2131492942;
    public static final int image_process_ancient = 2131492943;
    public static final int image_process_blackwhite = 2131492944;
    public static final int image_process_cancel = 2131492945;
    public static final int image_process_description = 2131492946;
    public static final int image_process_description_click = 2131492947;
    public static final int image_process_description_selection = 2131492948;
    public static final int image_process_lomo = 2131492949;
    public static final int image_process_lovely = 2131492950;
    public static final int image_process_ok = 2131492951;
    public static final int image_process_original = 2131492952;
    public static final int image_process_original_hint = 2131492953;
    public static final int image_process_processing = 2131492954;
    public static final int image_process_progressdialog = 2131492955;
    public static final int image_process_send = 2131492956;
    public static final int image_view_filecreattime = 2131492957;
    public static final int image_view_filedir = 2131492958;
    public static final int image_view_filename = 2131492959;
    public static final int image_view_fileresolution = 2131492960;
    public static final int image_view_filesize = 2131492961;
    public static final int join_group = 2131492962;
    public static final int kick_group = 2131492963;
    public static final int know = 2131492964;
    public static final int last_step = 2131492965;
    public static final int list_item_location = 2131492966;
    public static final int list_item_qq_weibo = 2131492967;
    public static final int list_item_resident_city = 2131492968;
    public static final int list_item_sina_weibo = 2131492969;
    public static final int list_tip_location = 2131492970;
    public static final int list_tip_resident_city = 2131492971;
    public static final int list_tip_weibo = 2131492972;
    public static final int login_tip_more = 2131492973;
    public static final int login_tip_requre = 2131492974;
    /**
     * Under character-code order the uppercase T here (code 84) comes before the lowercase n of
     * the next name (code 110). So this entry takes 2131492975 and the following one 2131492976.
     * The same rule puts the Hint entry further down, at 2131492980, ahead of its Title partner at
     * 2131492981.
     */
    public static final int logon_account_Title = 2131492975;
    public static final int logon_account_name = 2131492976;
    public static final int logon_agree = 2131492977;
    public static final int logon_button_title = 2131492978;
    public static final int logon_mobile_button_title = 2131492979;
    public static final int logon_password_Hint = 2131492980;
    public static final int logon_password_Title = 2131492981;
    public static final int logon_title_qq = 2131492982;
    public static final int logon_title_qunar = 2131492983;
    public static final int logon_title_sina = 2131492984;
    public static final int lvtu_app_down = 2131492985;
    public static final int lvtu_app_footer_laod = 2131492986;
    public static final int lvtu_app_footer_nomore = 2131492987;
    public static final int lvtu_app_open = 2131492988;
    public static final int lvtu_app_title = 2131492989;
    public static final int lvtu_app_update = 2131492990;
    public static final int lvtu_selector_album = 2131492991;
    public static final int lvtu_selector_camera = 2131492992;
    public static final int main_galley = 2131492993;
    public static final int main_tips_experience = 2131492994;
    public static final int main_tips_locale = 2131492995;
    public static final int main_tips_self = 2131492996;
    public static final int main_tips_shot = 2131492997;
    public static final int main_tips_time = 2131492998;
    public static final int main_tips_travel = 2131492999;
    /**
     * Here the value passes from 2131492999 to 2131493000, but it is still an ordinary step of
     * one. Position 136 gives 2131492864 + 136 = 2131493000.
     */
    public static final int main_tips_video = 2131493000;
    public static final int main_travel_real = 2131493001;
    public static final int mobile_code_get = 2131493002;
    public static final int mobile_code_hint = 2131493003;
    public static final int mobile_edit_hint = 2131493004;
    public static final int mobile_empty_mobile = 2131493005;
    public static final int mobile_message = 2131493006;
    public static final int mobile_submit = 2131493007;
    public static final int mobile_title = 2131493008;
    public static final int mobile_validate_code = 2131493009;
    public static final int mobile_validate_mobile = 2131493010;
    public static final int more_button = 2131493011;
    public static final int mycard_tag = 2131493012;
    public static final int no = 2131493013;
    public static final int no_imprea = 2131493014;
    public static final int no_sd_make_this_error = 2131493015;
    /**
     * The underscore (code 95) sorts before the letter n (code 110). So the three names made of no
     * followed by an underscore come before this one, which takes 2131493016 at position 152.
     */
    public static final int none_description = 2131493016;
    public static final int num_string = 2131493017;
    /**
     * The underscore after num sorts before the b of number, so num_string takes 2131493017 and
     * this entry takes 2131493018.
     */
    public static final int number_count_limit = 2131493018;
    public static final int ok = 2131493019;
    public static final int open_publish = 2131493020;
    public static final int pause = 2131493021;
    public static final int people_around = 2131493022;
    public static final int photo_transfer = 2131493023;
    public static final int post_hotel_btn = 2131493024;
    public static final int private_publish = 2131493025;
    public static final int quit_group = 2131493026;
    public static final int quit_string = 2131493027;
    public static final int refresh_arrow_up = 2131493028;
    public static final int refresh_down_text = 2131493029;
    public static final int refresh_text = 2131493030;
    public static final int release = 2131493031;
    public static final int remove = 2131493032;
    public static final int resend = 2131493033;
    public static final int retry = 2131493034;
    public static final int session_message_earlier = 2131493035;
    public static final int setting_about = 2131493036;
    public static final int setting_camera_assist = 2131493037;
    public static final int setting_camera_helper = 2131493038;
    public static final int setting_check = 2131493039;
    public static final int setting_check_no_tip = 2131493040;
    public static final int setting_des = 2131493041;
    public static final int setting_logout = 2131493042;
    public static final int setting_now = 2131493043;
    public static final int setting_off = 2131493044;
    public static final int setting_on = 2131493045;
    public static final int setting_space_alarm = 2131493046;
    public static final int setting_space_alarm_des = 2131493047;
    public static final int setting_title = 2131493048;
    public static final int setting_update = 2131493049;
    public static final int setting_updating = 2131493050;
    public static final int setting_upload = 2131493051;
    public static final int setting_upload_ori = 2131493052;
    public static final int setting_upload_power = 2131493053;
    public static final int setting_upload_remote = 2131493054;
    public static final int setting_upload_wifi = 2131493055;
    public static final int share_publish = 2131493056;
    public static final int share_to = 2131493057;
    public static final int share_to_sina = 2131493058;
    public static final int share_to_tencent = 2131493059;
    public static final int sort_bottom_remind = 2131493060;
    public static final int sort_remind = 2131493061;
    public static final int sso_login_cancel = 2131493062;
    public static final int sso_login_failed = 2131493063;
    public static final int start_upload = 2131493064;
    public static final int string_address = 2131493065;
    public static final int string_time = 2131493066;
    public static final int sys_channel = 2131493067;
    public static final int tab_app = 2131493068;
    public static final int tab_point = 2131493069;
    public static final int tab_setting = 2131493070;
    public static final int tab_tour = 2131493071;
    public static final int tab_travel = 2131493072;
    /**
     * Entries starting with t keep the same one-step run. This one is at position 209, so it holds
     * 2131492864 + 209 = 2131493073, and time_sort follows at 2131493074 because h sorts before i.
     */
    public static final int the_day_before_yesterday = 2131493073;
    public static final int time_sort = 2131493074;
    public static final int title_activity_about = 2131493075;
    public static final int title_activity_main_tab = 2131493076;
    public static final int title_activity_qunar_logon = 2131493077;
    public static final int title_activity_tencent_logon = 2131493078;
    public static final int title_activity_web_browser = 2131493079;
    public static final int title_contact = 2131493080;
    public static final int title_createTravel = 2131493081;
    public static final int title_feedback = 2131493082;
    public static final int title_lvtu = 2131493083;
    public static final int title_resident_city = 2131493084;
    public static final int title_selectCity = 2131493085;
    public static final int title_selectPhoto = 2131493086;
    public static final int tz_bt_label_finish = 2131493087;
    /**
     * The entries from here down to 2131493109 share one prefix. They have no separate numbering
     * of their own. This one is at position 224, holding 2131493088, and the step of one carries
     * on through them.
     */
    public static final int umeng_common_action_cancel = 2131493088;
    public static final int umeng_common_action_continue = 2131493089;
    public static final int umeng_common_action_info_exist = 2131493090;
    public static final int umeng_common_action_pause = 2131493091;
    public static final int umeng_common_download_failed = 2131493092;
    public static final int umeng_common_download_notification_prefix = 2131493093;
    public static final int umeng_common_info_interrupt = 2131493094;
    public static final int umeng_common_network_break_alert = 2131493095;
    public static final int umeng_fb_back = 2131493096;
    public static final int umeng_fb_contact_info = 2131493097;
    public static final int umeng_fb_contact_info_hint = 2131493098;
    public static final int umeng_fb_contact_title = 2131493099;
    /**
     * At the fifth character after contact_, the t of the entry above sorts before the u here, so
     * the title entry holds 2131493099 and this one 2131493100.
     */
    public static final int umeng_fb_contact_update_at = 2131493100;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131493101;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131493102;
    public static final int umeng_fb_notification_ticker_text = 2131493103;
    public static final int umeng_fb_powered_by = 2131493104;
    public static final int umeng_fb_reply_content_default = 2131493105;
    public static final int umeng_fb_reply_content_hint = 2131493106;
    public static final int umeng_fb_reply_date_default = 2131493107;
    public static final int umeng_fb_send = 2131493108;
    public static final int umeng_fb_title = 2131493109;
    public static final int update = 2131493110;
    public static final int upload_failed = 2131493111;
    public static final int user_protrol = 2131493112;
    public static final int yes = 2131493113;
    /**
     * The run closes here at position 250, so it covers 251 values from 2131492864 to 2131493114
     * inclusive. The distance to the int maximum of 2147483647 is 15990533, so no value here is
     * near overflow.
     */
    public static final int yesterday = 2131493114;

    /**
     * The public no-argument constructor does nothing. All data is static, so an instance gives
     * access to nothing that the class name alone does not.
     */
    public R$string() {
    }
}
