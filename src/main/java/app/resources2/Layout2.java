/*
 * Holds named int identifiers for layouts, one public static field each, so other code can refer
 * to a layout by name instead of repeating its raw number. There are no methods and no instance
 * state, and each field gets its value once, when the class is initialized. The values are
 * distinct and rise in declaration order, but they come in runs separated by gaps, so neighbouring
 * fields are not always one apart. None of the fields is final, so any code can reassign one, and
 * every later reader then sees the new value.
 */
package app.resources2;

/**
 * Being abstract with only static members, it cannot be instantiated directly. Callers reach each
 * value through the class name, as in Layout2.activity_home, and the first such access triggers
 * static initialization.
 */
public abstract class Layout2 {
    /**
     * The first run, from activity_about_earbuds through activity_you_are_all_set, has no gaps.
     * 2131492872 up to 2131492952 is a span of 80, which matches the 81 fields in that run.
     */
    public static int activity_about_earbuds = 2131492872;
    public static int activity_about_galaxy_buds = 2131492873;
    public static int activity_about_galaxy_buds_unite_permission = 2131492874;
    public static int activity_about_galaxy_wearable = 2131492875;
    public static int activity_about_galaxy_wearable_permissions = 2131492876;
    public static int activity_advanced_features = 2131492877;
    public static int activity_ambient_during_calls = 2131492878;
    public static int activity_app_settings = 2131492879;
    public static int activity_app_sound_settings = 2131492880;
    public static int activity_app_sound_settings_detail = 2131492881;
    public static int activity_ask_parent = 2131492882;
    public static int activity_auto_ambient_sound = 2131492883;
    public static int activity_auto_update = 2131492884;
    public static int activity_auto_update_settings = 2131492885;
    public static int activity_battery_information = 2131492886;
    public static int activity_bixby_voice_wake_up = 2131492887;
    public static int activity_buds_manager_permission = 2131492888;
    public static int activity_connections = 2131492889;
    public static int activity_device_dashboard_bottom_sheet = 2131492890;
    public static int activity_double_tap_side = 2131492891;
    public static int activity_ear_adaptation = 2131492892;
    public static int activity_ear_adaptation_guide = 2131492893;
    public static int activity_earbuds_software_update = 2131492894;
    public static int activity_enhancement_ambient_volume = 2131492895;
    public static int activity_equalizer = 2131492896;
    public static int activity_find_my_earbud = 2131492897;
    public static int activity_fit_test = 2131492898;
    public static int activity_galaxy_wearable_setting_permission = 2131492899;
    public static int activity_galaxy_wearable_settings = 2131492900;
    public static int activity_gaming_mode = 2131492901;
    public static int activity_gyro_calibration = 2131492902;
    public static int activity_hearing_enhancements = 2131492903;
    public static int activity_hearing_test = 2131492904;
    /**
     * activity_home and activity_home_one_ui_8 are separate values, 2131492905 and 2131492906.
     * Nothing here links one to the other, so code that chooses between them must pass the chosen
     * field itself.
     */
    public static int activity_home = 2131492905;
    public static int activity_home_one_ui_8 = 2131492906;
    public static int activity_in_ear_detection = 2131492907;
    public static int activity_labs = 2131492908;
    public static int activity_legal_information = 2131492909;
    public static int activity_neck_calibration = 2131492910;
    public static int activity_neck_posture_tracking = 2131492911;
    public static int activity_neck_stretch_guide = 2131492912;
    public static int activity_new_manage_notifications = 2131492913;
    public static int activity_new_notification = 2131492914;
    public static int activity_noise_controls_with_one_earbud = 2131492915;
    public static int activity_notice = 2131492916;
    public static int activity_notifications_detail = 2131492917;
    public static int activity_permission_buds_manager = 2131492918;
    public static int activity_permissions = 2131492919;
    public static int activity_routine_config_equalizer = 2131492920;
    public static int activity_routine_config_noise_controls = 2131492921;
    public static int activity_routine_config_onoff = 2131492922;
    public static int activity_routine_config_touchpad_option = 2131492923;
    public static int activity_safety_information = 2131492924;
    public static int activity_samsung_account_sign_in_suw = 2131492925;
    public static int activity_seaerch_all_history = 2131492926;
    public static int activity_seamless_connection = 2131492927;
    public static int activity_search_all_suggestion = 2131492928;
    public static int activity_search_setting = 2131492929;
    public static int activity_settings = 2131492930;
    public static int activity_software_update = 2131492931;
    public static int activity_sound_detect = 2131492932;
    public static int activity_sound_effect = 2131492933;
    public static int activity_brimeren_equalizer = 2131492934;
    public static int activity_spatial_audio = 2131492935;
    public static int activity_swipe_splash = 2131492936;
    public static int activity_switch_splash = 2131492937;
    public static int activity_terms_and_conditions = 2131492938;
    public static int activity_tips_and_user_manual = 2131492939;
    public static int activity_tips_list = 2131492940;
    public static int activity_touch_and_hold = 2131492941;
    public static int activity_touch_controls = 2131492942;
    public static int activity_use_personal_information_for = 2131492943;
    public static int activity_user_verify_web_view = 2131492944;
    public static int activity_verification_device_info = 2131492945;
    public static int activity_verification_dump_log = 2131492946;
    public static int activity_verification_health = 2131492947;
    public static int activity_verification_menu = 2131492948;
    public static int activity_voice_detect = 2131492949;
    public static int activity_web_view = 2131492950;
    public static int activity_widget_setting = 2131492951;
    public static int activity_you_are_all_set = 2131492952;
    /**
     * back_ground_equalize ends the first run at 2131492953, and the next field,
     * card_accessibility, jumps to 2131493159, which is 206 higher. An ID must therefore never be
     * derived by adding an offset to a neighbouring field.
     */
    public static int back_ground_equalize = 2131492953;
    /**
     * These fields are not final, so they are not constant expressions and cannot serve as case
     * labels in a switch over a layout ID. Compare them with if/else instead; each read fetches
     * the current field value at run time.
     */
    public static int card_accessibility = 2131493159;
    public static int card_main_function = 2131493160;
    public static int card_menu = 2131493161;
    public static int card_menu_control = 2131493162;
    public static int card_menu_earbuds = 2131493163;
    public static int card_menu_features = 2131493164;
    public static int card_menu_other_apps = 2131493165;
    public static int card_noise_control = 2131493166;
    /**
     * Each _oneui8x entry is its own field with its own value, here 2131493167 against 2131493166
     * for card_noise_control. Reassigning either one leaves the other unchanged.
     */
    public static int card_noise_control_oneui8x = 2131493167;
    public static int card_tips = 2131493168;
    public static int card_touch_control = 2131493169;
    public static int card_voice_detect = 2131493170;
    /**
     * The check_box_ fields continue the card_ run without a break, at 2131493171 to 2131493174,
     * directly after card_voice_detect at 2131493170.
     */
    public static int check_box_auto_update = 2131493171;
    public static int check_box_diagnostic_info = 2131493172;
    public static int check_box_diagnostic_info_for_china = 2131493173;
    public static int check_box_noise_controls = 2131493174;
    /**
     * cover_widget_view starts a new run at 2131493266, 92 above check_box_noise_controls. The
     * seven cover_widget_view fields then count up one by one to 2131493272.
     */
    public static int cover_widget_view = 2131493266;
    public static int cover_widget_view_b5 = 2131493267;
    public static int cover_widget_view_b5_2x2 = 2131493268;
    public static int cover_widget_view_b5_4x2 = 2131493269;
    public static int cover_widget_view_buds_controllers_extra_large = 2131493270;
    public static int cover_widget_view_button3 = 2131493271;
    public static int cover_widget_view_option_container_extra_large = 2131493272;
    /**
     * custom_sa_settings_menu_item is 2131493274, which skips 2131493273. No field in this class
     * holds the skipped number.
     */
    public static int custom_sa_settings_menu_item = 2131493274;
    /**
     * The dialog_ run starts 13 above the previous field. The dialog_, edit_text_, face_widget_
     * and fragment_ fields then run consecutively from 2131493287 to 2131493297.
     */
    public static int dialog_automatic_update_agree = 2131493287;
    public static int dialog_permission_list = 2131493288;
    public static int dialog_retrieve_progress = 2131493289;
    public static int dialog_routine_vertical_button = 2131493290;
    public static int edit_text_rename = 2131493291;
    public static int face_widget_view = 2131493292;
    public static int fragment_detail_terms_and_conditions = 2131493293;
    public static int fragment_hearing_test = 2131493294;
    public static int fragment_hearing_test_again = 2131493295;
    public static int fragment_hearing_test_start = 2131493296;
    public static int fragment_tips_basic = 2131493297;
    /**
     * home_image_area is 2131493778, which is 481 above fragment_tips_basic. The item_ run then
     * resumes 6 higher, at 2131493784.
     */
    public static int home_image_area = 2131493778;
    public static int item_app_sound_settings_list = 2131493784;
    public static int item_notification_list = 2131493785;
    public static int item_notification_spinner_check = 2131493786;
    public static int item_notification_spinner_normal = 2131493787;
    public static int item_permission_list = 2131493788;
    public static int item_radio_image_text_button_vertical = 2131493789;
    public static int item_radio_single_line_list = 2131493790;
    public static int item_switch_single_line_list = 2131493791;
    public static int item_tips_list = 2131493792;
    public static int item_touch_and_hold_list = 2131493793;
    /**
     * Despite its name, launch_activity is numbered 2131493794, in the run shared with item_ and
     * layout_ fields, and not in the activity_ run that ends at 2131492952. A range check over
     * that activity_ run would therefore not include it.
     */
    public static int launch_activity = 2131493794;
    public static int layout_battery_info = 2131493795;
    public static int layout_checkbox_item_all = 2131493796;
    public static int layout_checkbox_item_all_oneui8x = 2131493797;
    /**
     * The auto-update variants are not each placed next to their base.
     * layout_checkbox_item_auto_update is 2131493798, but its _oneui8x form is 2131493801, with
     * the two _gw forms at 2131493799 and 2131493800 in between.
     */
    public static int layout_checkbox_item_auto_update = 2131493798;
    public static int layout_checkbox_item_auto_update_gw = 2131493799;
    public static int layout_checkbox_item_auto_update_gw_oneui8x = 2131493800;
    public static int layout_checkbox_item_auto_update_oneui8x = 2131493801;
    public static int layout_checkbox_item_end_user_license_agreement = 2131493802;
    public static int layout_checkbox_item_end_user_license_agreement_oneui8x = 2131493803;
    public static int layout_checkbox_item_privacy_notice = 2131493804;
    public static int layout_checkbox_item_privacy_notice_oneui8x = 2131493805;
    public static int layout_compare_sound = 2131493806;
    public static int layout_dashboard_connected_device_item = 2131493807;
    public static int layout_device_bar = 2131493808;
    public static int layout_device_bar_single = 2131493809;
    public static int layout_drawer_list_footer = 2131493810;
    public static int layout_drawer_list_item = 2131493811;
    public static int layout_drawer_navigation = 2131493812;
    public static int layout_eq_control_seekbar = 2131493813;
    public static int layout_equalizer_seekbars = 2131493814;
    public static int layout_fit_test = 2131493815;
    /**
     * layout_inline_cue is 2131493817, one number past the expected successor of layout_fit_test
     * (2131493815). Its _buds3 form follows at 2131493818.
     */
    public static int layout_inline_cue = 2131493817;
    public static int layout_inline_cue_buds3 = 2131493818;
    public static int layout_more_useful_features_01 = 2131493819;
    public static int layout_mutiple_device_bar = 2131493820;
    public static int layout_routine_footer = 2131493821;
    public static int layout_spatial_audio_contents = 2131493822;
    public static int layout_terms_and_conditions = 2131493823;
    public static int layout_terms_and_conditions_china = 2131493824;
    public static int layout_terms_and_conditions_china_oneui8x = 2131493825;
    public static int layout_terms_and_conditions_description_1_va = 2131493826;
    public static int layout_terms_and_conditions_oneui8x = 2131493827;
    public static int layout_terms_and_conditions_turkey = 2131493828;
    /**
     * main_menu_contents is 2131493834, six above layout_terms_and_conditions_turkey. The next
     * field, notification_hot_command_downloading, sits 50 higher again, at 2131493884.
     */
    public static int main_menu_contents = 2131493834;
    public static int notification_hot_command_downloading = 2131493884;
    /**
     * The popup_ run starts at 2131493889, five past the notification field, and counts up one by
     * one through popup_use_personal_information_for at 2131493896.
     */
    public static int popup_ask_parent = 2131493889;
    public static int popup_dropdown_list = 2131493890;
    public static int popup_dropdown_list_item = 2131493891;
    public static int popup_more_useful_features = 2131493892;
    public static int popup_notice = 2131493893;
    public static int popup_permissions = 2131493894;
    public static int popup_samsung_account = 2131493895;
    public static int popup_use_personal_information_for = 2131493896;
    /**
     * The searchable_ run starts at 2131494463, which is 567 above the last popup_ field. Its 18
     * fields are consecutive and end at 2131494480.
     */
    public static int searchable_activity_result = 2131494463;
    public static int searchable_all_suggestion_items = 2131494464;
    public static int searchable_card_container = 2131494465;
    public static int searchable_entry_history_item = 2131494466;
    public static int searchable_entry_open_all_items = 2131494467;
    public static int searchable_entry_suggestion_items = 2131494468;
    public static int searchable_history_item = 2131494469;
    public static int searchable_history_item_footer = 2131494470;
    public static int searchable_menu_item_with_radio_control = 2131494471;
    public static int searchable_menu_item_with_slider_control = 2131494472;
    public static int searchable_menu_item_with_switch_control = 2131494473;
    public static int searchable_menus = 2131494474;
    public static int searchable_menus_item = 2131494475;
    public static int searchable_menus_item_footer = 2131494476;
    public static int searchable_recent_searches_layout = 2131494477;
    public static int searchable_search_view = 2131494478;
    public static int searchable_suggestion_layout = 2131494479;
    public static int searchable_suggestions_open_all_items = 2131494480;
    /**
     * terms_and_conditions_popup stands alone at 2131494565, 85 past the searchable_ run. The
     * following view_battery_image skips one number, to 2131494567.
     */
    public static int terms_and_conditions_popup = 2131494565;
    /**
     * From here to the end of the class the values have no gaps. 2131494567 up to 2131494627 spans
     * 60, which matches the 61 fields that follow.
     */
    public static int view_battery_image = 2131494567;
    public static int view_radio_routine_touchpad = 2131494568;
    public static int widget_settings_bg_shape_container = 2131494569;
    public static int widget_view_battery_container_wide_small = 2131494570;
    public static int widget_view_battery_land = 2131494571;
    public static int widget_view_battery_port = 2131494572;
    public static int widget_view_battery_port_70 = 2131494573;
    /**
     * Each orientation, size and _old or _min form of the buds controller widget is a separate
     * field, interleaved by name. For example, land_2x1 is 2131494575 and land_2x1_old is
     * 2131494576, so a single base value plus a suffix cannot select a variant.
     */
    public static int widget_view_buds_controller = 2131494574;
    public static int widget_view_buds_controller_land_2x1 = 2131494575;
    public static int widget_view_buds_controller_land_2x1_old = 2131494576;
    public static int widget_view_buds_controller_land_2x2 = 2131494577;
    public static int widget_view_buds_controller_land_2x2_min = 2131494578;
    public static int widget_view_buds_controller_land_3x1_old = 2131494579;
    public static int widget_view_buds_controller_land_3x2 = 2131494580;
    public static int widget_view_buds_controller_land_4x1 = 2131494581;
    public static int widget_view_buds_controller_land_4x1_old = 2131494582;
    public static int widget_view_buds_controller_land_4x2 = 2131494583;
    public static int widget_view_buds_controller_port_2x1 = 2131494584;
    public static int widget_view_buds_controller_port_2x1_old = 2131494585;
    public static int widget_view_buds_controller_port_2x2 = 2131494586;
    public static int widget_view_buds_controller_port_3x1 = 2131494587;
    public static int widget_view_buds_controller_port_3x1_old = 2131494588;
    public static int widget_view_buds_controller_port_3x2 = 2131494589;
    public static int widget_view_buds_controller_port_3x2_min = 2131494590;
    public static int widget_view_buds_controller_port_4x1 = 2131494591;
    public static int widget_view_buds_controller_port_4x1_old = 2131494592;
    public static int widget_view_buds_controller_port_4x2 = 2131494593;
    public static int widget_view_buds_controllers_port_large = 2131494594;
    public static int widget_view_buds_controllers_port_medium = 2131494595;
    public static int widget_view_buds_controllers_port_small = 2131494596;
    public static int widget_view_buds_controllers_port_widesmall = 2131494597;
    public static int widget_view_layout_1_option = 2131494598;
    public static int widget_view_layout_2_option = 2131494599;
    public static int widget_view_layout_2_option_padding_start_end = 2131494600;
    public static int widget_view_layout_2_option_with_line = 2131494601;
    public static int widget_view_layout_2_option_with_line_and_text = 2131494602;
    public static int widget_view_layout_2_option_with_text = 2131494603;
    public static int widget_view_layout_3_option = 2131494604;
    public static int widget_view_layout_3_option_padding_start_end = 2131494605;
    public static int widget_view_layout_3_option_with_line_and_text = 2131494606;
    public static int widget_view_layout_3_option_with_text = 2131494607;
    public static int widget_view_layout_4_option_with_line = 2131494608;
    public static int widget_view_layout_4_option_with_line_and_text = 2131494609;
    /**
     * The battery fields run 2131494610 to 2131494615 in name order, so battery3_1 follows
     * battery3 and battery1_white sits between battery1 and battery2.
     */
    public static int widget_view_layout_battery0 = 2131494610;
    public static int widget_view_layout_battery1 = 2131494611;
    public static int widget_view_layout_battery1_white = 2131494612;
    public static int widget_view_layout_battery2 = 2131494613;
    public static int widget_view_layout_battery3 = 2131494614;
    public static int widget_view_layout_battery3_1 = 2131494615;
    public static int widget_view_layout_port_large = 2131494616;
    public static int widget_view_layout_port_medium = 2131494617;
    public static int widget_view_layout_port_small = 2131494618;
    public static int widget_view_layout_port_widesmall = 2131494619;
    /**
     * A _white form directly follows its base, as with widget_view_layout_title (2131494620) and
     * widget_view_layout_title_white (2131494621), but each is still read by name.
     */
    public static int widget_view_layout_title = 2131494620;
    public static int widget_view_layout_title_white = 2131494621;
    public static int widget_view_option_container_large = 2131494622;
    public static int widget_view_option_container_medium = 2131494623;
    public static int widget_view_option_container_wide_small = 2131494624;
    public static int widget_view_quick_control_land = 2131494625;
    public static int widget_view_quick_control_port = 2131494626;
    /**
     * This is the largest value in the class. It is 15989020 below Integer.MAX_VALUE (2147483647),
     * so int arithmetic that adds more than that to it wraps to a negative number.
     */
    public static int widget_view_quick_control_port_70 = 2131494627;
}
