/*
 * Holds a flat table of named integer identifiers, one public static int per name, with no methods
 * or logic of its own. Other code reads a field by name to get its number; no field refers to
 * another, so the only shared state is the set of static fields. The names run in ASCII order,
 * with uppercase letters before the underscore and the underscore before lowercase letters, and
 * the values rise in step with the names. None of the fields is final, so each is an ordinary
 * mutable static: reads see its current value, and an assignment anywhere changes what every later
 * reader gets.
 */
package app.resources2;

/**
 * Being abstract, the class cannot be created with new. It has no instance members, so an instance
 * would carry nothing. It still has the implicit constructor, so a subclass can exist, but it
 * would share these static fields rather than hold copies of them.
 */
public abstract class ViewIds {
    /**
     * Because these fields are not final, they are not constant expressions: a switch cannot use
     * them as case labels, and the compiler cannot inline them. The values are set during static
     * initialization, in the order written, when the class is first used. These three values are
     * consecutive, 2131296262 to 2131296264. They are distinct from deviceSwipeCustom,
     * deviceSwipeExpended and deviceSwipeSettings further down (2131296708 to 2131296710), so
     * reading one family in place of the other gives a different number, not an alias.
     */
    public static int HMDeviceSwipeCustom = 2131296262;
    public static int HMDeviceSwipeExpended = 2131296263;
    public static int HMDeviceSwipeSettings = 2131296264;
    /**
     * The leading underscore belongs to the name; an identifier that starts with a digit does not
     * compile in Java. The value jumps from 2131296264 on the line above to 2131296278 here. No
     * field in this class holds any of the thirteen numbers between them, so a reverse lookup by
     * raw number in that range finds no name.
     */
    public static int _1st_depth_layout = 2131296278;
    /**
     * action_search sorts after the leading-underscore name because the underscore (95) comes
     * before lowercase letters (97 and up) in ASCII, which matches its larger value, 2131296333.
     */
    public static int action_search = 2131296333;
    public static int all_apps_layout = 2131296344;
    /**
     * Switches and the layouts around them appear here as separate neighbouring entries, such as
     * all_switch (2131296345) and all_switch_layout (2131296346). The two are different numbers,
     * so reading the layout field where the switch is meant gives the wrong target without any
     * error.
     */
    public static int all_switch = 2131296345;
    public static int all_switch_layout = 2131296346;
    public static int allow_notification_layout = 2131296347;
    public static int allow_notifications_switch = 2131296348;
    public static int allow_recyclerview = 2131296349;
    /**
     * animated_layout_battery_info (2131296354) and frame_animated_layout_battery_info
     * (2131296832) share most of their spelling but are far apart in the list, because order
     * follows the first letters of the name rather than any nesting of the elements.
     */
    public static int animated_layout_battery_info = 2131296354;
    public static int animation_finding = 2131296355;
    public static int app_bar = 2131296358;
    public static int app_bar_button_layout = 2131296359;
    public static int app_bar_button_text = 2131296360;
    public static int app_bar_description = 2131296361;
    public static int app_bar_progressbar = 2131296362;
    public static int app_goto_layout = 2131296364;
    public static int app_icon_image = 2131296365;
    public static int app_icon_layout = 2131296366;
    public static int app_icon_text = 2131296367;
    public static int app_image = 2131296368;
    public static int app_name_layout = 2131296369;
    public static int app_name_title_tac = 2131296370;
    public static int app_sound_settings_divider = 2131296371;
    public static int app_sound_settings_name = 2131296372;
    public static int apps_item_footer_parent = 2131296373;
    public static int apps_parent = 2131296374;
    public static int auto_ambient_sound_text = 2131296383;
    public static int auto_ambient_tap_an_earbud = 2131296384;
    /**
     * The two back_button_popup_ fields differ only in their suffix and hold consecutive values,
     * 2131296386 for notice and 2131296387 for permissions.
     */
    public static int back_button_popup_notice = 2131296386;
    public static int back_button_popup_permissions = 2131296387;
    public static int background_on_off = 2131296388;
    public static int background_on_off_switch = 2131296389;
    public static int background_on_off_text = 2131296390;
    public static int background_shape_container = 2131296391;
    /**
     * The three badge_ fields are ordered by spelling: fota comes before notification, and the
     * bare badge_notification (2131296394) comes before badge_notification_new (2131296395)
     * because a shorter name that is a prefix of a longer one sorts first.
     */
    public static int badge_fota_notification = 2131296393;
    public static int badge_notification = 2131296394;
    public static int badge_notification_new = 2131296395;
    public static int barrier_contents = 2131296397;
    /**
     * basic_eq_control1 and basic_eq_control3 hold consecutive values, 2131296402 and 2131296403,
     * and there is no control2 between them. The digit in a name here is therefore not an offset:
     * 2131296402 + 2 is 2131296404, which no field in this list holds.
     */
    public static int basic_eq_control1 = 2131296402;
    public static int basic_eq_control3 = 2131296403;
    public static int bg_shape = 2131296412;
    public static int body_layout = 2131296415;
    public static int bottom_linear = 2131296419;
    public static int bottom_sheet_handler = 2131296421;
    public static int bottom_sheet_view = 2131296422;
    public static int bottom_touch_view = 2131296423;
    /**
     * The btn_ names run from 2131296433 to 2131296450 in spelling order, so options that belong
     * together on screen, such as btn_on (2131296440) and btn_off (2131296438), are separated by
     * whatever names sort between them.
     */
    public static int btn_balanced = 2131296433;
    public static int btn_bass_boost = 2131296434;
    public static int btn_cancel = 2131296435;
    public static int btn_clear = 2131296436;
    public static int btn_dynamic = 2131296437;
    public static int btn_off = 2131296438;
    public static int btn_ok = 2131296439;
    public static int btn_on = 2131296440;
    public static int btn_option_others = 2131296441;
    public static int btn_option_volume_control = 2131296442;
    /**
     * The six preset fields run without gaps from 2131296443 (btn_preset_0) to 2131296448
     * (btn_preset_5), so btn_preset_0 + n equals btn_preset_n for n from 0 to 5. This holds only
     * while the values stay consecutive. n = 6 gives 2131296449, which is btn_smooth, not a
     * seventh preset.
     */
    public static int btn_preset_0 = 2131296443;
    public static int btn_preset_1 = 2131296444;
    public static int btn_preset_2 = 2131296445;
    public static int btn_preset_3 = 2131296446;
    public static int btn_preset_4 = 2131296447;
    public static int btn_preset_5 = 2131296448;
    public static int btn_smooth = 2131296449;
    public static int btn_treble_boost = 2131296450;
    public static int buds_manager_permission_layout = 2131296451;
    public static int buds_manager_permission_title = 2131296452;
    public static int buds_preview_bg = 2131296453;
    public static int buds_unite_permission_layout = 2131296454;
    public static int buds_unite_permission_title = 2131296455;
    public static int button_1_line_layout = 2131296458;
    public static int button_2_line_layout = 2131296459;
    public static int button_app_update = 2131296460;
    /**
     * The button_ fields fill 2131296458 to 2131296485 in spelling order, not grouped by feature.
     * For example, button_hr_high (2131296474) and button_hr_low (2131296475) sit next to
     * button_layout (2131296476) only because of how the names sort.
     */
    public static int button_chr_health_start = 2131296463;
    public static int button_continue = 2131296464;
    public static int button_continuous_stress = 2131296465;
    public static int button_copy_health_provider_log = 2131296466;
    public static int button_customized = 2131296467;
    public static int button_dhr = 2131296468;
    public static int button_health_end = 2131296469;
    public static int button_health_hrm_raw_copy = 2131296470;
    public static int button_health_hrm_raw_delete = 2131296471;
    public static int button_health_start = 2131296472;
    public static int button_hr_feature_on_off = 2131296473;
    public static int button_hr_high = 2131296474;
    public static int button_hr_low = 2131296475;
    public static int button_layout = 2131296476;
    public static int button_mute_left = 2131296477;
    public static int button_mute_right = 2131296478;
    public static int button_open_source_licenses_layout = 2131296479;
    public static int button_request = 2131296480;
    public static int button_standard = 2131296481;
    public static int button_start = 2131296482;
    public static int button_stress_alert = 2131296483;
    public static int button_stress_feature_on_off = 2131296484;
    public static int button_wear_on_off = 2131296485;
    /**
     * Three fields carry cancel in their names: btn_cancel (2131296435), cancel (2131296487) and
     * cancel_btn (2131296488). Each is a different number, so they are not interchangeable.
     */
    public static int cancel = 2131296487;
    public static int cancel_btn = 2131296488;
    public static int case_serial_number = 2131296491;
    public static int case_sw_version = 2131296492;
    public static int charging_case_capacity = 2131296501;
    public static int charging_case_rated = 2131296502;
    public static int check = 2131296503;
    /**
     * checkbox (2131296507) comes before checkbox_1 (2131296508) because a name that is a prefix
     * of another sorts first. The underscored variants then follow in letter order.
     */
    public static int checkbox = 2131296507;
    public static int checkbox_1 = 2131296508;
    public static int checkbox_agree = 2131296509;
    public static int checkbox_all = 2131296510;
    public static int checkbox_ambient_off = 2131296511;
    public static int checkbox_anc_ambient = 2131296512;
    public static int checkbox_anc_off = 2131296513;
    /**
     * The nine checkbox_item_ fields occupy 2131296514 through 2131296522 without gaps. They are
     * ordered by spelling, not by screen position: checkbox_item_all is first only because all
     * sorts before at_least_14.
     */
    public static int checkbox_item_all = 2131296514;
    public static int checkbox_item_at_least_14 = 2131296515;
    public static int checkbox_item_auto_update = 2131296516;
    public static int checkbox_item_auto_update_gw = 2131296517;
    public static int checkbox_item_cross_border = 2131296518;
    public static int checkbox_item_diagnostic_data = 2131296519;
    public static int checkbox_item_eula = 2131296520;
    public static int checkbox_item_personal_info = 2131296521;
    public static int checkbox_item_privacy_notice = 2131296522;
    public static int checkbox_never = 2131296523;
    public static int checkbox_using_wifi = 2131296524;
    public static int checkbox_using_wifi_mobile = 2131296525;
    /**
     * After checkbox_using_wifi_mobile (2131296525) the next value is 2131296624, a jump of 99.
     * None of the 98 numbers between them is held by a field in this class.
     */
    public static int circle_progress = 2131296624;
    public static int clear_all_button = 2131296627;
    public static int clickable_layout = 2131296629;
    public static int col = 2131296634;
    public static int collapsing_app_bar = 2131296636;
    public static int connect_image_view = 2131296647;
    public static int connect_text_view = 2131296648;
    public static int connected_device_category = 2131296649;
    public static int connection_btn = 2131296650;
    public static int connection_button_layout = 2131296651;
    public static int connection_progress = 2131296652;
    public static int constraint = 2131296653;
    public static int container_layout = 2131296656;
    public static int container_widget_ui_mode = 2131296657;
    public static int content_layout = 2131296660;
    public static int content_layout_app_sound = 2131296661;
    public static int content_layout_latest_tips = 2131296662;
    /**
     * Names tagged ui6 and ui7 appear as unrelated entries wherever their spelling puts them, for
     * example dark_mode_ui6 here, divider_transparency_ui6 (2131296735) and transparency_ui7
     * (2131298273). Nothing in this class links the two tags.
     */
    public static int dark_mode_ui6 = 2131296681;
    public static int dashboard_disconnected_recycler_view = 2131296682;
    public static int dashboard_logo = 2131296683;
    public static int dashboard_recycler_view = 2131296684;
    public static int detail_contents_layout = 2131296700;
    public static int detail_icon = 2131296701;
    public static int detail_settings_layout = 2131296702;
    public static int detail_settings_sub_layout1 = 2131296703;
    public static int detail_settings_sub_layout2 = 2131296704;
    public static int details_1 = 2131296705;
    public static int detali_framelayout = 2131296706;
    /**
     * Mixed-case names sort before underscored ones because uppercase letters come before the
     * underscore in ASCII. So devicePreviewImage (2131296707) and the three deviceSwipe fields
     * (2131296708 to 2131296710) come ahead of device_image (2131296711).
     */
    public static int devicePreviewImage = 2131296707;
    public static int deviceSwipeCustom = 2131296708;
    public static int deviceSwipeExpended = 2131296709;
    public static int deviceSwipeSettings = 2131296710;
    public static int device_image = 2131296711;
    public static int device_image_disconnected = 2131296712;
    public static int device_image_disconnected_frame = 2131296713;
    public static int device_layout = 2131296714;
    public static int device_name = 2131296715;
    public static int device_name_text = 2131296716;
    public static int disconnected_device_category = 2131296725;
    /**
     * The eleven divider fields are consecutive, from divider (2131296727) to divider_voice_detect
     * (2131296737). Each is its own number even though most differ only by a feature suffix.
     */
    public static int divider = 2131296727;
    public static int divider_360_audio = 2131296728;
    public static int divider_auracast = 2131296729;
    public static int divider_autoswitch = 2131296730;
    public static int divider_color_phone_setting_ui7 = 2131296731;
    public static int divider_diagnostics = 2131296732;
    public static int divider_layout = 2131296733;
    public static int divider_touch_controls = 2131296734;
    public static int divider_transparency_ui6 = 2131296735;
    public static int divider_view = 2131296736;
    public static int divider_voice_detect = 2131296737;
    public static int dotted_line = 2131296738;
    public static int double_tap_content_layout = 2131296739;
    public static int download_update_last_checked_on_content = 2131296741;
    public static int download_update_request_using_wifi = 2131296742;
    public static int download_updates_manually_layout = 2131296743;
    public static int download_updates_manually_text = 2131296744;
    public static int dummy_view = 2131296754;
    public static int ear_adaptation_guide_animation_layout = 2131296755;
    public static int earbuds_battery_capacity = 2131296756;
    public static int earbuds_battery_rated = 2131296757;
    /**
     * The same ASCII rule puts editText_device_name (2131296763) ahead of edit_button
     * (2131296764): after the shared "edit", uppercase T (84) sorts before the underscore (95).
     */
    public static int editText_device_name = 2131296763;
    public static int edit_button = 2131296764;
    /**
     * The end_date_ fields form two triples, hr at 2131296772 to 2131296774 and stress at
     * 2131296775 to 2131296777. Each triple runs button, label, text. The matching start_date_
     * fields further down keep the same order.
     */
    public static int end_date_hr_button = 2131296772;
    public static int end_date_hr_label = 2131296773;
    public static int end_date_hr_text = 2131296774;
    public static int end_date_stress_button = 2131296775;
    public static int end_date_stress_label = 2131296776;
    public static int end_date_stress_text = 2131296777;
    /**
     * equalizer_layout_id (2131296780) is followed by equalizer_layout_id_1 through
     * equalizer_layout_id_9 at 2131296781 to 2131296789. For n from 1 to 9, equalizer_layout_id_n
     * equals equalizer_layout_id + n; for example, equalizer_layout_id_4 is 2131296780 + 4 =
     * 2131296784.
     */
    public static int equalizer_layout_id = 2131296780;
    public static int equalizer_layout_id_1 = 2131296781;
    public static int equalizer_layout_id_2 = 2131296782;
    public static int equalizer_layout_id_3 = 2131296783;
    public static int equalizer_layout_id_4 = 2131296784;
    public static int equalizer_layout_id_5 = 2131296785;
    public static int equalizer_layout_id_6 = 2131296786;
    public static int equalizer_layout_id_7 = 2131296787;
    public static int equalizer_layout_id_8 = 2131296788;
    public static int equalizer_layout_id_9 = 2131296789;
    public static int eula_versions = 2131296791;
    /**
     * The extra_ fields are consecutive from 2131296799 to 2131296805. Within each feature the
     * order is desc, layout, switch, text, because that is how those suffixes sort.
     */
    public static int extra_ambient_switch = 2131296799;
    public static int extra_ambient_switch_layout = 2131296800;
    public static int extra_ambient_volume_text = 2131296801;
    public static int extra_clear_call_sound_desc = 2131296802;
    public static int extra_clear_call_sound_layout = 2131296803;
    public static int extra_clear_call_sound_switch = 2131296804;
    public static int extra_clear_call_sound_text = 2131296805;
    public static int fab_button_layout = 2131296806;
    public static int filter_spinner = 2131296812;
    public static int finding_layout_divider = 2131296813;
    public static int fm_detail_terms_and_conditions = 2131296825;
    public static int fm_terms_and_conditions = 2131296826;
    /**
     * The for_calls_ fields (2131296827 to 2131296829) have twins elsewhere, such as
     * switch_for_calls_double_tap and text_layout_for_calls_double_tap. Each twin is a separate
     * number, and the gap between twins is not the same for every name.
     */
    public static int for_calls_double_tap_content_layout = 2131296827;
    public static int for_calls_sub_txt1 = 2131296828;
    public static int for_calls_touch_and_hold_content_layout = 2131296829;
    public static int frame_animated_layout_battery_info = 2131296832;
    public static int frame_description = 2131296833;
    public static int frame_device_bar = 2131296834;
    public static int frame_layout = 2131296835;
    public static int frame_progress = 2131296836;
    public static int galaxy_wearable_permission_layout = 2131296839;
    public static int galaxy_wearable_permission_title = 2131296840;
    public static int gaming_mode_content_layout = 2131296841;
    public static int gaming_mode_switch_divider = 2131296842;
    public static int gaming_mode_textlayout = 2131296843;
    public static int glance_widget_preview = 2131296848;
    public static int guide_line_center = 2131296856;
    public static int guide_line_left = 2131296857;
    public static int guide_line_right = 2131296858;
    /**
     * The four hcm_ fields are consecutive, 2131296860 to 2131296863. hcm_decs_downloading comes
     * before hcm_decs_downloading_percent because the shorter name is a prefix of the longer one.
     */
    public static int hcm_decs_downloading = 2131296860;
    public static int hcm_decs_downloading_percent = 2131296861;
    public static int hcm_progress_bar = 2131296862;
    public static int hcm_title_fenravo = 2131296863;
    public static int health_logdump_switch = 2131296865;
    public static int hearing_enhancements_layout = 2131296866;
    public static int hearing_enhancements_text = 2131296867;
    public static int history_card_view = 2131296871;
    public static int history_clear_layout = 2131296872;
    public static int history_delete = 2131296873;
    public static int history_item_layout = 2131296874;
    public static int history_layout = 2131296875;
    public static int history_name = 2131296876;
    public static int history_recycler_view = 2131296877;
    public static int histtory_item_layout = 2131296878;
    public static int home_buds_layout = 2131296881;
    /**
     * The seven icon_battery_ fields run from 2131296885 to 2131296891, but
     * charging_primary_extended (2131296888) sits between charging_primary (2131296887) and
     * charging_secondary (2131296889). So secondary is primary + 2 in the charging set, while the
     * plain primary and secondary (2131296890, 2131296891) differ by 1.
     */
    public static int icon_battery_case = 2131296885;
    public static int icon_battery_charging_case = 2131296886;
    public static int icon_battery_charging_primary = 2131296887;
    public static int icon_battery_charging_primary_extended = 2131296888;
    public static int icon_battery_charging_secondary = 2131296889;
    public static int icon_battery_primary = 2131296890;
    public static int icon_battery_secondary = 2131296891;
    public static int icon_setting_image = 2131296894;
    public static int ignore_enable_switch = 2131296898;
    public static int ignore_enable_text = 2131296899;
    public static int ignore_enable_text_desc = 2131296900;
    public static int ignore_notification_layout = 2131296901;
    public static int ignore_notification_settingLayout = 2131296902;
    /**
     * The image_ names from here down to image_widget_right_charging2 are 94 fields holding the 94
     * consecutive values 2131296904 to 2131296997. Adding a name in the middle of this run while
     * keeping both orders would mean shifting every later value.
     */
    public static int image_about_galaxy_wearable_badge_dot = 2131296904;
    public static int image_app_info = 2131296905;
    public static int image_badge_dot = 2131296906;
    public static int image_battery_charging_case = 2131296907;
    public static int image_battery_charging_primary = 2131296908;
    public static int image_battery_charging_secondary = 2131296909;
    public static int image_battery_earbuds = 2131296910;
    public static int image_bg_frame = 2131296911;
    public static int image_bud_left = 2131296912;
    public static int image_bud_right = 2131296913;
    public static int image_button_progress = 2131296914;
    public static int image_case_home = 2131296915;
    public static int image_chooser = 2131296916;
    public static int image_customized = 2131296917;
    public static int image_device_add = 2131296918;
    public static int image_drawer_setting = 2131296919;
    public static int image_finding = 2131296920;
    public static int image_fit_test_left = 2131296921;
    public static int image_fit_test_right = 2131296922;
    public static int image_gw_logo = 2131296923;
    public static int image_icon = 2131296924;
    /**
     * The 26 image_icon_ fields hold the consecutive values 2131296925 to 2131296950. They have a
     * 26-field counterpart in layout_item_, but the two sets of suffixes are not the same, so no
     * fixed difference pairs matching names across the two runs.
     */
    public static int image_icon_360_audio = 2131296925;
    public static int image_icon_about_earbuds = 2131296926;
    public static int image_icon_accessibility = 2131296927;
    public static int image_icon_advanced_features = 2131296928;
    public static int image_icon_auracast = 2131296929;
    public static int image_icon_bixby_wake_up = 2131296930;
    public static int image_icon_connections = 2131296931;
    public static int image_icon_diagnostics = 2131296932;
    public static int image_icon_during_calls = 2131296933;
    public static int image_icon_earbuds_control = 2131296934;
    public static int image_icon_equalizer = 2131296935;
    public static int image_icon_find_my_earbuds = 2131296936;
    public static int image_icon_fit_test = 2131296937;
    public static int image_icon_hearing_enhancement = 2131296938;
    public static int image_icon_in_ear_detection = 2131296939;
    public static int image_icon_labs = 2131296940;
    public static int image_icon_notification = 2131296941;
    public static int image_icon_reset = 2131296942;
    public static int image_icon_seamless_connection = 2131296943;
    public static int image_icon_settings = 2131296944;
    public static int image_icon_software_update = 2131296945;
    public static int image_icon_sound_detect = 2131296946;
    public static int image_icon_sound_effect = 2131296947;
    public static int image_icon_tips_and_manual = 2131296948;
    public static int image_icon_user_guide = 2131296949;
    public static int image_icon_voice_detect = 2131296950;
    /**
     * image_mute_left and image_mute_right (2131296951, 2131296952) match button_mute_left and
     * button_mute_right (2131296477, 2131296478) and text_mute_left and text_mute_right
     * (2131298058, 2131298059). Each family lists left before right, but the three families are
     * far apart in value.
     */
    public static int image_mute_left = 2131296951;
    public static int image_mute_right = 2131296952;
    public static int image_noise_control_background = 2131296953;
    public static int image_option = 2131296954;
    public static int image_option_card_view = 2131296955;
    public static int image_option_menu = 2131296956;
    public static int image_radio_option = 2131296957;
    public static int image_selected = 2131296958;
    /**
     * image_space_0 to image_space_3 run from 2131296959 to 2131296962, so image_space_0 + n
     * equals image_space_n for n from 0 to 3. n = 4 gives 2131296963, which is image_standard.
     */
    public static int image_space_0 = 2131296959;
    public static int image_space_1 = 2131296960;
    public static int image_space_2 = 2131296961;
    public static int image_space_3 = 2131296962;
    public static int image_standard = 2131296963;
    public static int image_tips = 2131296964;
    public static int image_tips_view = 2131296965;
    public static int image_view = 2131296966;
    public static int image_view_detail_pop_up_notice = 2131296967;
    public static int image_web_link = 2131296968;
    public static int image_web_link_background = 2131296969;
    public static int image_widget_buds = 2131296970;
    public static int image_widget_case = 2131296971;
    public static int image_widget_case_charging = 2131296972;
    public static int image_widget_device_left = 2131296973;
    public static int image_widget_device_right = 2131296974;
    public static int image_widget_divider = 2131296975;
    public static int image_widget_integrated_left = 2131296976;
    public static int image_widget_integrated_right = 2131296977;
    /**
     * image_widget_left_charging and its 1 and 2 variants are consecutive (2131296978 to
     * 2131296980). So are the right-hand ones (2131296995 to 2131296997). The left and right sets
     * are 17 apart because the option fields sort between them.
     */
    public static int image_widget_left_charging = 2131296978;
    public static int image_widget_left_charging1 = 2131296979;
    public static int image_widget_left_charging2 = 2131296980;
    /**
     * The option and background fields alternate, so image_widget_option n is 2131296981 + 2n and
     * its _bg partner is one more. For example, option3 is 2131296981 + 6 = 2131296987 and
     * option3_bg is 2131296988.
     */
    public static int image_widget_option0 = 2131296981;
    public static int image_widget_option0_bg = 2131296982;
    public static int image_widget_option1 = 2131296983;
    public static int image_widget_option1_bg = 2131296984;
    public static int image_widget_option2 = 2131296985;
    public static int image_widget_option2_bg = 2131296986;
    public static int image_widget_option3 = 2131296987;
    public static int image_widget_option3_bg = 2131296988;
    public static int image_widget_option4 = 2131296989;
    public static int image_widget_option4_bg = 2131296990;
    /**
     * The quick-control pair follows the same alternation. Option k is 2131296991 + 2(k - 1) and
     * its _bg is one more, so option_2 is 2131296993 and option_2_bg is 2131296994.
     */
    public static int image_widget_quick_control_option_1 = 2131296991;
    public static int image_widget_quick_control_option_1_bg = 2131296992;
    public static int image_widget_quick_control_option_2 = 2131296993;
    public static int image_widget_quick_control_option_2_bg = 2131296994;
    public static int image_widget_right_charging = 2131296995;
    public static int image_widget_right_charging1 = 2131296996;
    public static int image_widget_right_charging2 = 2131296997;
    /**
     * imgView (2131296998) comes after every image_ name because at the third letter a (97) sorts
     * before g (103).
     */
    public static int imgView = 2131296998;
    public static int incoming_call_guide_view = 2131297001;
    /**
     * indicatorFrame (2131297004) and indicatorFrameTips (2131297005) are separate entries. The
     * shorter name sorts first because it is a prefix of the longer one.
     */
    public static int indicatorFrame = 2131297004;
    public static int indicatorFrameTips = 2131297005;
    /**
     * The info_battery_ triple (2131297007 to 2131297009) lists case, primary, secondary.
     * progress_battery_ (2131297519 to 2131297521) uses the same order, and each pair is exactly
     * 512 apart.
     */
    public static int info_battery_case = 2131297007;
    public static int info_battery_primary = 2131297008;
    public static int info_battery_secondary = 2131297009;
    /**
     * The item_ fields run from 2131297016 up, but not without gaps: item_show_more_layout
     * (2131297032) is followed by item_update_layout at 2131297034, and no field here holds
     * 2131297033.
     */
    public static int item_app_sound_settings = 2131297016;
    public static int item_device_battery_info_layout = 2131297017;
    public static int item_device_battery_info_text = 2131297018;
    public static int item_device_desc = 2131297019;
    public static int item_device_desc_layout = 2131297020;
    public static int item_device_icon = 2131297021;
    public static int item_device_icon_layout = 2131297022;
    public static int item_device_layout = 2131297023;
    public static int item_device_update_button_layout = 2131297024;
    public static int item_device_update_button_text = 2131297025;
    public static int item_divider_view = 2131297026;
    public static int item_expand_button_layout = 2131297027;
    public static int item_info_layout = 2131297028;
    public static int item_list = 2131297029;
    public static int item_remove_device = 2131297030;
    public static int item_settings = 2131297031;
    public static int item_show_more_layout = 2131297032;
    public static int item_update_layout = 2131297034;
    /**
     * The three label_ fields are consecutive, 2131297038 to 2131297040. cradle sorts before left
     * and right, so it comes first.
     */
    public static int label_cradle = 2131297038;
    public static int label_left = 2131297039;
    public static int label_right = 2131297040;
    public static int last_update_content = 2131297043;
    public static int last_update_layout = 2131297044;
    public static int last_update_text = 2131297045;
    public static int layer_frame_device_bar = 2131297046;
    /**
     * layoutFrame (2131297048) comes before every layout_ name because uppercase F sorts ahead of
     * the underscore. The value 2131297047 between it and layer_frame_device_bar is held by no
     * field.
     */
    public static int layoutFrame = 2131297048;
    public static int layout_360_audio = 2131297049;
    public static int layout_360_audio_text = 2131297050;
    public static int layout_about_galaxy_buds = 2131297051;
    public static int layout_about_galaxy_wearable = 2131297052;
    public static int layout_accessibility = 2131297053;
    public static int layout_advanced_sound_quality = 2131297054;
    public static int layout_ambient_during_calls_desc = 2131297055;
    public static int layout_ambient_sound_during_calls = 2131297056;
    public static int layout_app_sound_settings = 2131297057;
    public static int layout_audio = 2131297058;
    public static int layout_auto_adjust_test_button = 2131297059;
    public static int layout_auto_adjust_test_button_center = 2131297060;
    public static int layout_auto_adjust_test_button_next = 2131297061;
    public static int layout_auto_adjust_test_button_prev = 2131297062;
    public static int layout_auto_ambient_sound_desc = 2131297063;
    public static int layout_auto_update = 2131297064;
    public static int layout_auto_update_option = 2131297065;
    public static int layout_auto_update_option_container = 2131297066;
    public static int layout_autoswitch = 2131297067;
    /**
     * The layout_battery_ fields interleave by spelling: case, case_info, earbuds, earbuds_info,
     * focus, info, primary, secondary at 2131297068 to 2131297075. So an _info field is always its
     * base name + 1 in this group.
     */
    public static int layout_battery_case = 2131297068;
    public static int layout_battery_case_info = 2131297069;
    public static int layout_battery_earbuds = 2131297070;
    public static int layout_battery_earbuds_info = 2131297071;
    public static int layout_battery_focus = 2131297072;
    public static int layout_battery_info = 2131297073;
    public static int layout_battery_primary = 2131297074;
    public static int layout_battery_secondary = 2131297075;
    public static int layout_bixby_voice_wake_up_desc = 2131297076;
    /**
     * layout_bottom (2131297077) and layout_bottom_tac (2131297080) are neighbours by name, but no
     * field here holds 2131297078 or 2131297079. Their difference is 3, not 1.
     */
    public static int layout_bottom = 2131297077;
    public static int layout_bottom_tac = 2131297080;
    public static int layout_bt_function = 2131297081;
    public static int layout_btn_popup = 2131297082;
    public static int layout_btn_popup_permissions = 2131297083;
    public static int layout_button = 2131297084;
    public static int layout_button_app_bar = 2131297085;
    public static int layout_button_continue = 2131297086;
    public static int layout_button_neck_stretch_guide = 2131297087;
    public static int layout_calls = 2131297088;
    public static int layout_case_serial_number = 2131297089;
    public static int layout_charging_case_capacity = 2131297090;
    public static int layout_charging_case_rated = 2131297091;
    public static int layout_check_box = 2131297092;
    public static int layout_checkbox_1 = 2131297093;
    public static int layout_checkbox_all = 2131297094;
    public static int layout_checkbox_item = 2131297095;
    public static int layout_checkbox_item_all = 2131297096;
    /**
     * layout_checkbox_item_all (2131297096) is followed by layout_chooser at 2131297098, which
     * leaves 2131297097 unassigned in this class.
     */
    public static int layout_chooser = 2131297098;
    public static int layout_compare = 2131297099;
    public static int layout_connect_in_bt_function = 2131297100;
    public static int layout_connect_new_device = 2131297101;
    public static int layout_contact_us = 2131297102;
    public static int layout_content = 2131297103;
    public static int layout_content_popup = 2131297104;
    public static int layout_contents = 2131297105;
    public static int layout_coordinator = 2131297106;
    public static int layout_copy_to_storage = 2131297107;
    /**
     * The layout_corner_ fields are consecutive from 2131297108 to 2131297116, nine names in
     * spelling order.
     */
    public static int layout_corner_adapt_sound = 2131297108;
    public static int layout_corner_adaptive_volume = 2131297109;
    public static int layout_corner_advanced_sound_quality = 2131297110;
    public static int layout_corner_calls_and_audio = 2131297111;
    public static int layout_corner_effect_list = 2131297112;
    public static int layout_corner_features_list = 2131297113;
    public static int layout_corner_fit_test = 2131297114;
    public static int layout_corner_reset = 2131297115;
    public static int layout_corner_seamless_and_autoswitch = 2131297116;
    public static int layout_debug = 2131297117;
    public static int layout_debug_health = 2131297118;
    public static int layout_details = 2131297119;
    public static int layout_details_popup = 2131297120;
    public static int layout_device_image = 2131297121;
    public static int layout_device_info = 2131297122;
    public static int layout_device_info_data = 2131297123;
    public static int layout_device_serial_number = 2131297124;
    public static int layout_divider = 2131297125;
    public static int layout_download_install = 2131297126;
    public static int layout_drawer_button = 2131297127;
    public static int layout_dumplog = 2131297128;
    public static int layout_ear_fit_result = 2131297129;
    public static int layout_earbuds_battery_capacity = 2131297130;
    public static int layout_earbuds_battery_rated = 2131297131;
    public static int layout_end_user_license_agreement_and_privacy_notice = 2131297132;
    public static int layout_equalizer_control_panel = 2131297133;
    public static int layout_equalizer_option = 2131297134;
    public static int layout_fit_test_button = 2131297135;
    public static int layout_fit_test_progress = 2131297136;
    public static int layout_focus_block_360_audio_desc = 2131297137;
    public static int layout_focus_block_touch_and_hold_desc = 2131297138;
    public static int layout_focus_block_touch_controls_desc = 2131297139;
    public static int layout_focus_block_voice_detect_desc = 2131297140;
    public static int layout_frame_for_auto_update = 2131297141;
    public static int layout_frame_for_contact_us = 2131297142;
    /**
     * Another gap inside the layout_ run: layout_frame_for_contact_us is 2131297142 and
     * layout_game_mode_switch is 2131297144, so 2131297143 has no field.
     */
    public static int layout_game_mode_switch = 2131297144;
    public static int layout_gaming_desc = 2131297145;
    public static int layout_gaming_mode = 2131297146;
    public static int layout_gaming_modoe_desc = 2131297147;
    public static int layout_glance_widget_base_preview_container = 2131297148;
    public static int layout_head_tracking = 2131297149;
    public static int layout_home = 2131297150;
    /**
     * layout_home (2131297150) is followed by layout_image_icon at 2131297153. The two numbers
     * between them are held by no field here.
     */
    public static int layout_image_icon = 2131297153;
    public static int layout_in_ear_desc = 2131297154;
    public static int layout_in_ear_for_media = 2131297155;
    public static int layout_inline_cue = 2131297156;
    /**
     * The 26 layout_item_ fields are consecutive, 2131297157 to 2131297182. They do not line up
     * with image_icon_ by a fixed offset. layout_item_adaptive_volume and
     * layout_item_ambient_sound have no image_icon_ twin, and image_icon_accessibility and
     * image_icon_voice_detect have none here. So 360_audio and about_earbuds differ by 232, while
     * connections differs by 233 (2131296931 against 2131297164).
     */
    public static int layout_item_360_audio = 2131297157;
    public static int layout_item_about_earbuds = 2131297158;
    public static int layout_item_adaptive_volume = 2131297159;
    public static int layout_item_advanced_features = 2131297160;
    public static int layout_item_ambient_sound = 2131297161;
    public static int layout_item_auracast = 2131297162;
    public static int layout_item_bixby_wake_up = 2131297163;
    public static int layout_item_connections = 2131297164;
    public static int layout_item_diagnostics = 2131297165;
    public static int layout_item_during_calls = 2131297166;
    public static int layout_item_earbuds_control = 2131297167;
    public static int layout_item_equalizer = 2131297168;
    public static int layout_item_find_my_earbuds = 2131297169;
    public static int layout_item_fit_test = 2131297170;
    public static int layout_item_hearing_enhancement = 2131297171;
    public static int layout_item_in_ear_detection = 2131297172;
    public static int layout_item_labs = 2131297173;
    public static int layout_item_notification = 2131297174;
    public static int layout_item_reset = 2131297175;
    public static int layout_item_seamless_connection = 2131297176;
    public static int layout_item_settings = 2131297177;
    public static int layout_item_software_update = 2131297178;
    public static int layout_item_sound_detect = 2131297179;
    public static int layout_item_sound_effect = 2131297180;
    public static int layout_item_tips_and_manual = 2131297181;
    public static int layout_item_user_guide = 2131297182;
    public static int layout_labs_desc = 2131297183;
    public static int layout_left_serial_number = 2131297184;
    public static int layout_linear = 2131297185;
    public static int layout_manage_devices = 2131297186;
    public static int layout_margin = 2131297187;
    /**
     * The values jump from layout_margin (2131297187) to layout_new_title (2131297198). The ten
     * numbers 2131297188 to 2131297197 are held by no field in this class.
     */
    public static int layout_new_title = 2131297198;
    public static int layout_no_application = 2131297199;
    public static int layout_noise_control = 2131297200;
    public static int layout_noise_control_container = 2131297201;
    public static int layout_noise_controls_with_one_earbud = 2131297202;
    public static int layout_noise_controls_with_one_earbud_switch = 2131297203;
    public static int layout_normalization_text = 2131297204;
    public static int layout_notification_access = 2131297205;
    public static int layout_notifications = 2131297206;
    public static int layout_open_phone_for_details = 2131297207;
    public static int layout_option = 2131297208;
    public static int layout_permissions = 2131297209;
    public static int layout_plugin_name_version = 2131297210;
    public static int layout_popup = 2131297211;
    public static int layout_popup_ask_parent = 2131297212;
    public static int layout_popup_permissions = 2131297213;
    /**
     * layout_popup_permissions is 2131297213 and layout_radio_customized is 2131297215, so
     * 2131297214 has no field.
     */
    public static int layout_radio_customized = 2131297215;
    public static int layout_radio_standard = 2131297216;
    public static int layout_recent_search_switch = 2131297217;
    public static int layout_recyclerview = 2131297218;
    public static int layout_rename_in_bt_function = 2131297219;
    public static int layout_report_diagnostic_info_switch = 2131297220;
    public static int layout_reset = 2131297221;
    public static int layout_reset_button = 2131297222;
    public static int layout_right_serial_number = 2131297223;
    public static int layout_seamless = 2131297224;
    public static int layout_seamless_connection_desc = 2131297225;
    public static int layout_seekbar = 2131297226;
    public static int layout_show_recent_search = 2131297227;
    public static int layout_sound_detect_container = 2131297228;
    public static int layout_sound_detect_option = 2131297229;
    /**
     * The layout_switch_ fields are consecutive, 2131297230 to 2131297236, and each is separate
     * from the bare switch_ field with the same suffix.
     */
    public static int layout_switch_360_audio = 2131297230;
    public static int layout_switch_adapt_sound = 2131297231;
    public static int layout_switch_calls = 2131297232;
    public static int layout_switch_touch_controls = 2131297233;
    public static int layout_switch_voice_boost = 2131297234;
    public static int layout_switch_voice_detect = 2131297235;
    public static int layout_switch_volume_normalization = 2131297236;
    public static int layout_tap_auto_ambient_sound_desc = 2131297237;
    public static int layout_text_description_1_va = 2131297238;
    public static int layout_tips_basic_button = 2131297239;
    public static int layout_tips_basic_contents_container = 2131297240;
    public static int layout_tips_basic_view_container = 2131297241;
    public static int layout_title = 2131297242;
    public static int layout_title_popup = 2131297243;
    public static int layout_title_popup_permissions = 2131297244;
    public static int layout_tnc = 2131297245;
    public static int layout_toolbar_contents = 2131297246;
    public static int layout_toolbar_contents_linear = 2131297247;
    /**
     * layout_toolbar_contents_linear (2131297247) is followed by layout_touch_and_hold_desc at
     * 2131297249, which leaves 2131297248 unassigned here.
     */
    public static int layout_touch_and_hold_desc = 2131297249;
    public static int layout_touch_and_hold_switch = 2131297250;
    public static int layout_touch_controls = 2131297251;
    public static int layout_touch_controls_text = 2131297252;
    public static int layout_unpair_in_bt_function = 2131297253;
    public static int layout_vi = 2131297254;
    public static int layout_vi_and_desc = 2131297255;
    public static int layout_vi_animation = 2131297256;
    /**
     * The 19 layout_visible_ fields hold the consecutive values 2131297257 to 2131297275. Both
     * layout_visible_item_labs and layout_visible_labs are present, with different numbers.
     */
    public static int layout_visible_360_audio = 2131297257;
    public static int layout_visible_adaptive_volume = 2131297258;
    public static int layout_visible_advanced_sound_quality = 2131297259;
    public static int layout_visible_app_sound_settings = 2131297260;
    public static int layout_visible_bixby_wake_up = 2131297261;
    public static int layout_visible_during_calls = 2131297262;
    public static int layout_visible_equalizer = 2131297263;
    public static int layout_visible_fit_test = 2131297264;
    public static int layout_visible_hearing_enhancement = 2131297265;
    public static int layout_visible_in_ear_detection = 2131297266;
    public static int layout_visible_item_labs = 2131297267;
    public static int layout_visible_labs = 2131297268;
    public static int layout_visible_main_function = 2131297269;
    public static int layout_visible_noise_controls = 2131297270;
    public static int layout_visible_notification = 2131297271;
    public static int layout_visible_seamless_connection = 2131297272;
    public static int layout_visible_sound_detect = 2131297273;
    public static int layout_visible_voice_boost = 2131297274;
    public static int layout_visible_volume_normalization = 2131297275;
    public static int layout_voice_boost = 2131297276;
    public static int layout_voice_boost_text = 2131297277;
    public static int layout_voice_detect = 2131297278;
    public static int layout_voice_detect_option = 2131297279;
    public static int layout_voice_detect_option_container = 2131297280;
    public static int layout_volume_normalization = 2131297281;
    /**
     * The layout_widget_ fields run from 2131297282 to 2131297289. After them, 2131297290 and
     * 2131297291 are skipped before left_leaf.
     */
    public static int layout_widget_base_container = 2131297282;
    public static int layout_widget_base_dark_mode = 2131297283;
    public static int layout_widget_base_preview_container = 2131297284;
    public static int layout_widget_battery_container = 2131297285;
    public static int layout_widget_battery_device = 2131297286;
    public static int layout_widget_battery_integrated = 2131297287;
    public static int layout_widget_case = 2131297288;
    public static int layout_widget_quick_control_container = 2131297289;
    /**
     * Most left_ fields sit exactly 311 below their right_ twins: left_leaf 2131297292 against
     * right_leaf 2131297603, and the same for the menu list, the three options, the option title
     * and the serial number. left_speech_balloon (2131297299) is 312 below right_speech_balloon
     * (2131297611), because no field holds 2131297610.
     */
    public static int left_leaf = 2131297292;
    public static int left_menu_list = 2131297293;
    public static int left_option1 = 2131297294;
    public static int left_option2 = 2131297295;
    public static int left_option3 = 2131297296;
    public static int left_option_title = 2131297297;
    public static int left_serial_number = 2131297298;
    public static int left_speech_balloon = 2131297299;
    public static int legal_document_version = 2131297301;
    public static int linearLayout = 2131297307;
    public static int list_devices = 2131297309;
    public static int list_item_divider = 2131297311;
    public static int list_view = 2131297312;
    public static int listview_iconimg = 2131297313;
    public static int ll_content_popup_bottom_sheet = 2131297314;
    public static int ll_download_popup_bottom_sheet = 2131297315;
    /**
     * The six lottie_anc_ fields are consecutive, 2131297317 to 2131297322. ambient_deactivate
     * sorts before ambient_sound_activate (d before s), so the ambient pair runs deactivate then
     * activate, while the noise_cancel and off pairs run activate then deactivate.
     */
    public static int lottie_anc_ambient_deactivate = 2131297317;
    public static int lottie_anc_ambient_sound_activate = 2131297318;
    public static int lottie_anc_noise_cancel_activate = 2131297319;
    public static int lottie_anc_noise_cancel_deactivate = 2131297320;
    public static int lottie_anc_off_activate = 2131297321;
    public static int lottie_anc_off_deactivate = 2131297322;
    public static int lottie_animation = 2131297323;
    public static int lottie_animation_feature = 2131297324;
    public static int lottie_animation_feature_layout = 2131297325;
    public static int lottie_complete = 2131297326;
    public static int main_content_frame = 2131297329;
    public static int main_header_preview_pager = 2131297330;
    public static int main_info_expanded_content_layout = 2131297331;
    public static int main_tips_pager = 2131297333;
    public static int matched_query = 2131297338;
    /**
     * The menu_ fields run from 2131297362 to 2131297380. menu_list and its menu_list_ variants
     * sit together (2131297364 to 2131297370) only because they share that prefix.
     */
    public static int menu_battery_information = 2131297362;
    public static int menu_legal_information = 2131297363;
    public static int menu_list = 2131297364;
    public static int menu_list_copy_to_storage_main_txt = 2131297365;
    public static int menu_list_copy_to_storage_sub_txt = 2131297366;
    public static int menu_list_debug_health_main_txt = 2131297367;
    public static int menu_list_debug_main_txt = 2131297368;
    public static int menu_list_dumplog_main_txt = 2131297369;
    public static int menu_list_new = 2131297370;
    public static int menu_open_source_license = 2131297371;
    public static int menu_path_name = 2131297372;
    public static int menu_privacy_policy = 2131297373;
    public static int menu_recalibrate = 2131297374;
    public static int menu_safety_information = 2131297375;
    public static int menu_samsung_legal = 2131297376;
    public static int menu_subtitle = 2131297377;
    public static int menu_sw_information = 2131297378;
    public static int menu_sw_version = 2131297379;
    public static int menu_title = 2131297380;
    /**
     * music_and_audio (2131297418) comes after menu_title (2131297380). No field holds any of the
     * 37 values between them.
     */
    public static int music_and_audio = 2131297418;
    public static int music_and_audio_image = 2131297419;
    public static int navigation = 2131297420;
    public static int nearbydevice_description = 2131297429;
    public static int nearbydevice_layout = 2131297430;
    public static int nested_scroll = 2131297431;
    public static int new_title = 2131297435;
    public static int no_application = 2131297440;
    public static int no_recent_searches = 2131297441;
    public static int no_results_found = 2131297442;
    public static int no_results_found_layout = 2131297443;
    /**
     * The notifiation_ fields (2131297448, 2131297449) sort before
     * notification_instant_foreground_service (2131297451) because at the sixth letter a comes
     * before c. Use each name exactly as spelled, since each is a separate field.
     */
    public static int noti_listview_cb = 2131297447;
    public static int notifiation_list = 2131297448;
    public static int notifiation_menu_list = 2131297449;
    public static int notification_instant_foreground_service = 2131297451;
    public static int open_all_item = 2131297460;
    public static int open_phone_for_details = 2131297461;
    public static int option_main_container = 2131297476;
    public static int option_sub_text = 2131297477;
    public static int option_textview = 2131297478;
    public static int options_list = 2131297479;
    public static int page_indicator = 2131297484;
    public static int parent_recycler_view = 2131297490;
    /**
     * The permission_ fields run from 2131297496 to 2131297500. photo_video_permission and its
     * _image follow at 2131297502 and 2131297503, with 2131297501 held by no field.
     */
    public static int permission_image = 2131297496;
    public static int permission_list = 2131297497;
    public static int permission_sms_layout = 2131297498;
    public static int permission_storage_layout = 2131297499;
    public static int permission_text = 2131297500;
    public static int photo_video_permission = 2131297502;
    public static int photo_video_permission_image = 2131297503;
    public static int popup_button_layout = 2131297506;
    public static int popup_message_textview = 2131297507;
    public static int popup_notice = 2131297508;
    public static int privacy_notices_versions = 2131297514;
    /**
     * progress_ has two gaps. After progress_battery_secondary (2131297521) comes progress_connect
     * at 2131297524, and progress_layout (2131297527) comes one number past progress_fit_test + 1.
     * So consecutive names here can differ by 1, 2 or 3.
     */
    public static int progress_app_update = 2131297516;
    public static int progress_bar = 2131297517;
    public static int progress_bar_text = 2131297518;
    public static int progress_battery_case = 2131297519;
    public static int progress_battery_primary = 2131297520;
    public static int progress_battery_secondary = 2131297521;
    public static int progress_connect = 2131297524;
    public static int progress_fit_test = 2131297525;
    public static int progress_layout = 2131297527;
    public static int radio_auto_adjust_test_option1 = 2131297534;
    public static int radio_auto_adjust_test_option2 = 2131297535;
    /**
     * The 17 radio_button_ fields hold the consecutive values 2131297536 to 2131297552. They do
     * not track the checkbox_ fields by a fixed offset: radio_button_ambient_off is
     * checkbox_ambient_off + 1025, but radio_button_never (2131297545) is checkbox_never
     * (2131296523) + 1022.
     */
    public static int radio_button_ambient_off = 2131297536;
    public static int radio_button_anc_ambient = 2131297537;
    public static int radio_button_anc_off = 2131297538;
    public static int radio_button_both_buds = 2131297539;
    public static int radio_button_chr_both_buds = 2131297540;
    public static int radio_button_customized = 2131297541;
    public static int radio_button_hr_left_buds = 2131297542;
    /**
     * The heart-rate pair offers only left and right buds (2131297542, 2131297543). The stress set
     * has both, left and right (2131297548 to 2131297550), and the plain set has both_buds,
     * left_buds and right_buds spread across 2131297539 to 2131297546.
     */
    public static int radio_button_hr_right_buds = 2131297543;
    public static int radio_button_left_buds = 2131297544;
    public static int radio_button_never = 2131297545;
    public static int radio_button_right_buds = 2131297546;
    public static int radio_button_standard = 2131297547;
    public static int radio_button_stress_both_buds = 2131297548;
    public static int radio_button_stress_left_buds = 2131297549;
    public static int radio_button_stress_right_buds = 2131297550;
    public static int radio_button_using_wifi = 2131297551;
    public static int radio_button_using_wifi_mobile = 2131297552;
    /**
     * The radio_group_ fields are consecutive, 2131297553 to 2131297558. The bare radio_group
     * comes first because it is a prefix of the others.
     */
    public static int radio_group = 2131297553;
    public static int radio_group_buds_selection = 2131297554;
    public static int radio_group_hr_buds_selection = 2131297555;
    public static int radio_group_option_volume_control = 2131297556;
    public static int radio_group_stress_buds_selection = 2131297557;
    public static int radio_group_widget_background_color_type = 2131297558;
    public static int radio_option = 2131297559;
    /**
     * The three background-colour radio fields are consecutive: black 2131297560,
     * phone_setting_ui7 2131297561, white 2131297562.
     */
    public static int radio_widget_setting_background_color_black = 2131297560;
    public static int radio_widget_setting_background_color_phone_setting_ui7 = 2131297561;
    public static int radio_widget_setting_background_color_white = 2131297562;
    public static int read_notification_aloud_text = 2131297564;
    public static int read_out_notification_radio1 = 2131297565;
    public static int read_out_notification_radio2 = 2131297566;
    public static int read_spinner_sensor_register_item = 2131297567;
    public static int recent_search_content_layout = 2131297568;
    public static int recent_search_text_layout = 2131297569;
    public static int recent_searches_layout = 2131297570;
    /**
     * The recent_search fields from 2131297568 to 2131297575 are ordered by spelling.
     * recent_search_ sorts before recent_searches_, so the singular and plural groups do not
     * interleave.
     */
    public static int recent_searches_recycler_view = 2131297571;
    public static int recent_searches_text = 2131297572;
    public static int recent_searches_text_clear = 2131297573;
    public static int recent_searches_text_layout = 2131297574;
    public static int recently_recent_layout = 2131297575;
    /**
     * recycler_view (2131297577) and recyclerview (2131297579) differ only by an underscore but
     * hold different values, with recycler_view_mutiple_bar between them. Picking the wrong one
     * compiles and still gives a different number.
     */
    public static int recycler_view = 2131297577;
    public static int recycler_view_mutiple_bar = 2131297578;
    public static int recyclerview = 2131297579;
    public static int relativeButtomLayout = 2131297580;
    public static int relieve_pressure_during_call_desc = 2131297582;
    public static int relieve_pressure_during_call_layout = 2131297583;
    public static int relieve_pressure_during_call_switch = 2131297584;
    public static int relieve_pressure_during_call_text = 2131297585;
    public static int rename_image_view = 2131297586;
    public static int repeat_settings_layout = 2131297587;
    public static int repeat_settings_subtext = 2131297588;
    /**
     * required_permissions_image_1 to _7 are consecutive, 2131297590 to 2131297596, so
     * required_permissions_image_1 + (n - 1) gives image n.
     */
    public static int required_permissions_image_1 = 2131297590;
    public static int required_permissions_image_2 = 2131297591;
    public static int required_permissions_image_3 = 2131297592;
    public static int required_permissions_image_4 = 2131297593;
    public static int required_permissions_image_5 = 2131297594;
    public static int required_permissions_image_6 = 2131297595;
    public static int required_permissions_image_7 = 2131297596;
    public static int right_leaf = 2131297603;
    public static int right_menu_list = 2131297604;
    public static int right_option1 = 2131297605;
    public static int right_option2 = 2131297606;
    public static int right_option3 = 2131297607;
    public static int right_option_title = 2131297608;
    public static int right_serial_number = 2131297609;
    public static int right_speech_balloon = 2131297611;
    public static int root_layout = 2131297614;
    public static int rounded_layout_latest_tips = 2131297617;
    public static int routine_touchpad_option_left_group = 2131297618;
    public static int routine_touchpad_option_left_title = 2131297619;
    public static int routine_touchpad_option_right_group = 2131297620;
    public static int routine_touchpad_option_right_title = 2131297621;
    /**
     * The 20 sa_ fields hold the consecutive values 2131297625 to 2131297644. The sa_suw_ subset
     * (2131297631 to 2131297642) falls inside that run.
     */
    public static int sa_ask_parent_button = 2131297625;
    public static int sa_ask_parent_description = 2131297626;
    public static int sa_ask_parent_title = 2131297627;
    public static int sa_image_container = 2131297628;
    public static int sa_image_view = 2131297629;
    public static int sa_sub_text = 2131297630;
    public static int sa_suw_description = 2131297631;
    public static int sa_suw_find_area = 2131297632;
    public static int sa_suw_find_description = 2131297633;
    public static int sa_suw_find_icon = 2131297634;
    public static int sa_suw_logo = 2131297635;
    public static int sa_suw_scroller = 2131297636;
    public static int sa_suw_sign_in_button = 2131297637;
    public static int sa_suw_skip_button = 2131297638;
    public static int sa_suw_switching_area = 2131297639;
    public static int sa_suw_switching_description = 2131297640;
    public static int sa_suw_switching_icon = 2131297641;
    public static int sa_suw_title = 2131297642;
    public static int sa_text_container = 2131297643;
    public static int sa_title_text = 2131297644;
    public static int samsung_account_frame = 2131297645;
    public static int samsung_account_layout = 2131297646;
    public static int save = 2131297647;
    /**
     * scrollView (2131297656), scroll_view (2131297657) and scroll_view_tac (2131297658) are three
     * separate numbers. The camel-case name comes first because uppercase V sorts before the
     * underscore.
     */
    public static int scrollView = 2131297656;
    public static int scroll_view = 2131297657;
    public static int scroll_view_tac = 2131297658;
    public static int seamless_desc = 2131297660;
    public static int search = 2131297661;
    public static int search_button = 2131297665;
    public static int search_button_layout = 2131297666;
    public static int search_group_icon = 2131297670;
    public static int search_layout = 2131297671;
    public static int search_settings = 2131297675;
    /**
     * For band n from 1 to 9, seek_bar_band_n is 2131297677 + n. text_hz_band_n is 2131298017 + n
     * and text_level_band_n is 2131298045 + n; for band 5 that gives 2131297682, 2131298022 and
     * 2131298050. Stepping outside 1 to 9 lands on unrelated fields: n = 10 gives seekbar_control,
     * text_in_ear_detection_desc and text_model_name.
     */
    public static int seek_bar_band_1 = 2131297678;
    public static int seek_bar_band_2 = 2131297679;
    public static int seek_bar_band_3 = 2131297680;
    public static int seek_bar_band_4 = 2131297681;
    public static int seek_bar_band_5 = 2131297682;
    public static int seek_bar_band_6 = 2131297683;
    public static int seek_bar_band_7 = 2131297684;
    public static int seek_bar_band_8 = 2131297685;
    public static int seek_bar_band_9 = 2131297686;
    public static int seekbar_control = 2131297687;
    /**
     * seekbar_widget_background_alpha (2131297688) and its _ui7 variant (2131297689) are separate
     * entries. No field here links the two.
     */
    public static int seekbar_widget_background_alpha = 2131297688;
    public static int seekbar_widget_background_alpha_ui7 = 2131297689;
    /**
     * sensorRegister (2131297695) is followed by setting_layout at 2131297750. The 54 values
     * between them are held by no field in this class.
     */
    public static int sensorRegister = 2131297695;
    public static int setting_layout = 2131297750;
    public static int settings = 2131297751;
    public static int shape_default = 2131297752;
    public static int show_more_text = 2131297759;
    public static int siren_detect_content_layout = 2131297761;
    /**
     * slider_layout (2131297795) comes after siren_detect_content_layout (2131297761), with 33
     * unassigned values between them.
     */
    public static int slider_layout = 2131297795;
    public static int sound_balance_seekbar = 2131297803;
    public static int sound_detect_description1 = 2131297804;
    public static int sound_detect_description2 = 2131297805;
    public static int space_padding_bottom = 2131297810;
    public static int space_padding_top = 2131297811;
    public static int spinner_sensor_register_item = 2131297814;
    public static int splashSwipeIndicator = 2131297815;
    public static int splash_progressbar = 2131297816;
    /**
     * Each start_date_ field is exactly 1060 above its end_date_ twin. For example,
     * start_date_hr_button 2131297832 is end_date_hr_button 2131296772 + 1060, and the same holds
     * for all six pairs, since both groups list button, label, text for hr and then for stress.
     */
    public static int start_date_hr_button = 2131297832;
    public static int start_date_hr_label = 2131297833;
    public static int start_date_hr_text = 2131297834;
    public static int start_date_stress_button = 2131297835;
    public static int start_date_stress_label = 2131297836;
    public static int start_date_stress_text = 2131297837;
    public static int storage_permission = 2131297841;
    /**
     * suggestionRecyclerView (2131297851) comes before suggestion_item_layout (2131297852) because
     * uppercase R sorts ahead of the underscore.
     */
    public static int suggestionRecyclerView = 2131297851;
    public static int suggestion_item_layout = 2131297852;
    public static int suggestion_layout = 2131297853;
    public static int suggestion_name = 2131297854;
    public static int suggestion_searches_layout = 2131297855;
    public static int suggestion_searches_recycler_view = 2131297856;
    public static int suggestion_searches_text = 2131297857;
    /**
     * swipeIndicator and swipeIndicatorTips (2131297859, 2131297860) are separate from
     * splashSwipeIndicator (2131297815) and from the indicatorFrame pair. No field here ties these
     * names together.
     */
    public static int swipeIndicator = 2131297859;
    public static int swipeIndicatorTips = 2131297860;
    /**
     * The switch_ fields from switch_360_audio to switch_widget_quick_control_option_2 are 43
     * names holding the consecutive values 2131297864 to 2131297906. switch_layout_ entries sit in
     * the middle of this run because l sorts between i and n.
     */
    public static int switch_360_audio = 2131297864;
    public static int switch_adaptive_volume = 2131297865;
    public static int switch_ambient_sound = 2131297866;
    public static int switch_audio = 2131297867;
    public static int switch_bar = 2131297868;
    public static int switch_btn = 2131297869;
    public static int switch_calls = 2131297870;
    public static int switch_cb = 2131297871;
    public static int switch_divider = 2131297872;
    public static int switch_double_tap = 2131297873;
    public static int switch_for_calls_double_tap = 2131297874;
    public static int switch_for_calls_touch_and_hold = 2131297875;
    public static int switch_gaming_mode = 2131297876;
    public static int switch_head_tracking = 2131297877;
    public static int switch_in_ear_detection = 2131297878;
    public static int switch_in_ear_for_media = 2131297879;
    /**
     * switch_layout_ and text_layout_ share suffixes but not a fixed offset.
     * switch_layout_ambient_sound (2131297881) is 153 below text_layout_ambient_sound
     * (2131298034), but switch_layout_tap (2131297889) is 151 below text_layout_tap (2131298040).
     * switch_layout_gaming_mode and switch_layout_recent_search have no text_layout_ twin.
     */
    public static int switch_layout = 2131297880;
    public static int switch_layout_ambient_sound = 2131297881;
    public static int switch_layout_double_tap = 2131297882;
    public static int switch_layout_for_calls_double_tap = 2131297883;
    public static int switch_layout_for_calls_touch_and_hold = 2131297884;
    public static int switch_layout_gaming_mode = 2131297885;
    public static int switch_layout_in_ear_detection = 2131297886;
    public static int switch_layout_recent_search = 2131297887;
    public static int switch_layout_siren_detect = 2131297888;
    public static int switch_layout_tap = 2131297889;
    public static int switch_layout_touch_and_hold = 2131297890;
    public static int switch_layout_triple_tap = 2131297891;
    public static int switch_layout_voice_detect = 2131297892;
    public static int switch_noise_controls_with_one_earbud = 2131297893;
    public static int switch_report_diagnostic_info = 2131297894;
    public static int switch_single_line_list = 2131297895;
    public static int switch_siren_detect = 2131297896;
    public static int switch_tap = 2131297897;
    public static int switch_touch_and_hold = 2131297898;
    public static int switch_touch_controls = 2131297899;
    public static int switch_triple_tap = 2131297900;
    public static int switch_voice_boost = 2131297901;
    public static int switch_voice_detect = 2131297902;
    public static int switch_volume_normalization = 2131297903;
    public static int switch_widget_base_dark_mode = 2131297904;
    /**
     * The quick-control switches (2131297905, 2131297906) match
     * image_widget_quick_control_option_1 and _2 and text_widget_quick_control_option_1 and _2 by
     * name only. The three families are far apart in value.
     */
    public static int switch_widget_quick_control_option_1 = 2131297905;
    public static int switch_widget_quick_control_option_2 = 2131297906;
    public static int tap_content_layout = 2131297921;
    /**
     * The text_ names start here at 2131297929 and run to 2131298201, with gaps.
     * tap_content_layout (2131297921) comes just before, with 2131297922 to 2131297928 held by no
     * field.
     */
    public static int text_accessibility = 2131297929;
    public static int text_action = 2131297930;
    public static int text_ambient_during_calls_desc = 2131297931;
    public static int text_ambient_off = 2131297932;
    public static int text_ambient_sound = 2131297933;
    public static int text_ambient_sound_desc = 2131297934;
    public static int text_ambient_sound_title = 2131297935;
    public static int text_anc_ambient = 2131297936;
    public static int text_anc_off = 2131297937;
    public static int text_app_name = 2131297938;
    public static int text_app_name_large = 2131297939;
    public static int text_app_update = 2131297940;
    public static int text_auracast = 2131297941;
    public static int text_auto_adjust_sound_test_desc1 = 2131297942;
    public static int text_auto_adjust_sound_test_desc2 = 2131297943;
    public static int text_auto_adjust_test_button = 2131297944;
    public static int text_auto_adjust_test_button_center = 2131297945;
    public static int text_auto_adjust_test_button_next = 2131297946;
    public static int text_auto_adjust_test_button_prev = 2131297947;
    public static int text_auto_adjust_test_contents = 2131297948;
    public static int text_auto_update_description = 2131297949;
    public static int text_battery = 2131297950;
    /**
     * The text_battery_ fields (2131297950 to 2131297956) repeat the case, primary, secondary
     * order of the other battery families. text_battery_primary_extended sits between primary and
     * secondary.
     */
    public static int text_battery_case = 2131297951;
    public static int text_battery_earbuds_primary = 2131297952;
    public static int text_battery_earbuds_secondary = 2131297953;
    public static int text_battery_primary = 2131297954;
    public static int text_battery_primary_extended = 2131297955;
    public static int text_battery_secondary = 2131297956;
    public static int text_bixby_voice_wake_up_desc = 2131297957;
    public static int text_buds_unite_title = 2131297958;
    public static int text_buds_unite_version = 2131297959;
    public static int text_button_1_line = 2131297960;
    public static int text_button_2_line = 2131297961;
    public static int text_button_name = 2131297962;
    public static int text_cancel = 2131297963;
    public static int text_checkbox_1 = 2131297964;
    public static int text_checkbox_all = 2131297965;
    public static int text_checkbox_item_description = 2131297966;
    public static int text_complete = 2131297967;
    public static int text_connections = 2131297968;
    public static int text_continuous_stress = 2131297969;
    public static int text_customized = 2131297970;
    public static int text_desc_360_audio = 2131297971;
    public static int text_desc_adaptive_volume = 2131297972;
    public static int text_desc_voice_boost = 2131297973;
    public static int text_desc_volume_normalization = 2131297974;
    public static int text_description = 2131297975;
    public static int text_description1 = 2131297976;
    public static int text_description1_popup_permissions = 2131297977;
    public static int text_description_1_va_link_1 = 2131297978;
    public static int text_description_1_va_link_2 = 2131297979;
    public static int text_description_2 = 2131297980;
    public static int text_description_about_earbuds = 2131297981;
    public static int text_description_detail_popup_notice = 2131297982;
    public static int text_description_during_calls = 2131297983;
    public static int text_description_equalizer = 2131297984;
    public static int text_description_hearing_enhancement = 2131297985;
    public static int text_description_labs = 2131297986;
    public static int text_description_software_update = 2131297987;
    public static int text_details = 2131297988;
    public static int text_diagnostic_data = 2131297989;
    public static int text_disconnected = 2131297990;
    public static int text_double_tap_desc = 2131297991;
    public static int text_double_tap_title = 2131297992;
    public static int text_dummy = 2131297993;
    public static int text_ear_adaptation_contents1 = 2131297994;
    public static int text_ear_adaptation_contents2 = 2131297995;
    public static int text_ear_adaptation_guide_contents1 = 2131297996;
    public static int text_ear_adaptation_guide_contents2 = 2131297997;
    public static int text_ear_adaptation_guide_title = 2131297998;
    public static int text_ear_adaptation_title = 2131297999;
    public static int text_equalizer_decs = 2131298000;
    public static int text_equalizer_frequency = 2131298001;
    public static int text_expand_button = 2131298002;
    public static int text_feature_name_large = 2131298003;
    public static int text_features_desc = 2131298004;
    public static int text_fit_test_button = 2131298005;
    public static int text_fit_test_left = 2131298006;
    public static int text_fit_test_left_result = 2131298007;
    public static int text_fit_test_link = 2131298008;
    public static int text_fit_test_right = 2131298009;
    public static int text_fit_test_right_result = 2131298010;
    public static int text_fit_test_state = 2131298011;
    public static int text_for_calls_double_tap_desc = 2131298012;
    public static int text_for_calls_double_tap_title = 2131298013;
    public static int text_for_calls_touch_and_hold_desc = 2131298014;
    public static int text_for_calls_touch_and_hold_title = 2131298015;
    public static int text_get_help = 2131298016;
    public static int text_hr = 2131298017;
    public static int text_hz_band_1 = 2131298018;
    public static int text_hz_band_2 = 2131298019;
    public static int text_hz_band_3 = 2131298020;
    public static int text_hz_band_4 = 2131298021;
    public static int text_hz_band_5 = 2131298022;
    public static int text_hz_band_6 = 2131298023;
    public static int text_hz_band_7 = 2131298024;
    public static int text_hz_band_8 = 2131298025;
    public static int text_hz_band_9 = 2131298026;
    /**
     * text_in_ear_detection_title (2131298028) is followed by text_invalid_reason at 2131298032.
     * The three values between them are held by no field here.
     */
    public static int text_in_ear_detection_desc = 2131298027;
    public static int text_in_ear_detection_title = 2131298028;
    public static int text_invalid_reason = 2131298032;
    /**
     * text_layout (2131298033) and its suffixed forms up to text_layout_voice_detect (2131298043)
     * are consecutive, eleven fields.
     */
    public static int text_layout = 2131298033;
    public static int text_layout_ambient_sound = 2131298034;
    public static int text_layout_double_tap = 2131298035;
    public static int text_layout_for_calls_double_tap = 2131298036;
    public static int text_layout_for_calls_touch_and_hold = 2131298037;
    public static int text_layout_in_ear_detection = 2131298038;
    public static int text_layout_siren_detect = 2131298039;
    public static int text_layout_tap = 2131298040;
    public static int text_layout_touch_and_hold = 2131298041;
    public static int text_layout_triple_tap = 2131298042;
    public static int text_layout_voice_detect = 2131298043;
    public static int text_left = 2131298044;
    public static int text_left_connection = 2131298045;
    public static int text_level_band_1 = 2131298046;
    public static int text_level_band_2 = 2131298047;
    public static int text_level_band_3 = 2131298048;
    public static int text_level_band_4 = 2131298049;
    public static int text_level_band_5 = 2131298050;
    public static int text_level_band_6 = 2131298051;
    public static int text_level_band_7 = 2131298052;
    public static int text_level_band_8 = 2131298053;
    public static int text_level_band_9 = 2131298054;
    public static int text_model_name = 2131298055;
    public static int text_music_and_audio_name = 2131298056;
    public static int text_music_and_audio_reason = 2131298057;
    public static int text_mute_left = 2131298058;
    public static int text_mute_right = 2131298059;
    public static int text_neck_stretch_notification_expl_01 = 2131298060;
    public static int text_neck_stretch_notification_expl_02 = 2131298061;
    public static int text_neck_stretch_text = 2131298062;
    public static int text_never = 2131298063;
    public static int text_noise_control_off = 2131298064;
    public static int text_noise_reduction = 2131298065;
    public static int text_open_source_licenses = 2131298066;
    public static int text_option_main_container = 2131298067;
    public static int text_permissions_name_1 = 2131298068;
    public static int text_photo_video_permission_name = 2131298069;
    public static int text_photo_video_permission_reason = 2131298070;
    public static int text_plugin_title = 2131298071;
    public static int text_plugin_version = 2131298072;
    public static int text_product_name = 2131298073;
    public static int text_progress = 2131298074;
    public static int text_progress_guide = 2131298075;
    public static int text_radio_option = 2131298076;
    public static int text_rated_capacity_description = 2131298077;
    /**
     * text_required_permissions_reason_n is always text_required_permissions_name_n + 7, because
     * the seven names (2131298078 to 2131298084) come directly before the seven reasons
     * (2131298085 to 2131298091). For example, name_3 is 2131298080 and reason_3 is 2131298087.
     */
    public static int text_required_permissions_name_1 = 2131298078;
    public static int text_required_permissions_name_2 = 2131298079;
    public static int text_required_permissions_name_3 = 2131298080;
    public static int text_required_permissions_name_4 = 2131298081;
    public static int text_required_permissions_name_5 = 2131298082;
    public static int text_required_permissions_name_6 = 2131298083;
    public static int text_required_permissions_name_7 = 2131298084;
    public static int text_required_permissions_reason_1 = 2131298085;
    public static int text_required_permissions_reason_2 = 2131298086;
    public static int text_required_permissions_reason_3 = 2131298087;
    public static int text_required_permissions_reason_4 = 2131298088;
    public static int text_required_permissions_reason_5 = 2131298089;
    public static int text_required_permissions_reason_6 = 2131298090;
    public static int text_required_permissions_reason_7 = 2131298091;
    public static int text_right = 2131298092;
    public static int text_right_connection = 2131298093;
    public static int text_seamless_connection_desc = 2131298094;
    public static int text_settings = 2131298095;
    public static int text_siren_detect_title = 2131298096;
    public static int text_software_update = 2131298097;
    public static int text_sound_effect = 2131298098;
    public static int text_spatial_audio_desc = 2131298099;
    public static int text_spatial_audio_disclaimer = 2131298100;
    public static int text_standard = 2131298101;
    public static int text_switch_option = 2131298102;
    public static int text_tap_desc = 2131298103;
    public static int text_tap_title = 2131298104;
    public static int text_tips_basic_button = 2131298105;
    public static int text_tips_basic_contents = 2131298106;
    public static int text_tips_basic_title = 2131298107;
    /**
     * text_title (2131298108) and the 36 text_title_ fields after it are consecutive up to
     * text_title_volume_normalization (2131298144). text_title_seamless and
     * text_title_seamless_connection are separate entries.
     */
    public static int text_title = 2131298108;
    public static int text_title_360_audio = 2131298109;
    public static int text_title_about_earbuds = 2131298110;
    public static int text_title_accessibility = 2131298111;
    public static int text_title_adapt_sound = 2131298112;
    public static int text_title_adaptive_volume = 2131298113;
    public static int text_title_advanced_features = 2131298114;
    public static int text_title_auracast = 2131298115;
    public static int text_title_autoswitch = 2131298116;
    public static int text_title_bixby_wake_up = 2131298117;
    public static int text_title_calls = 2131298118;
    public static int text_title_connections = 2131298119;
    public static int text_title_detail_popup_notice = 2131298120;
    public static int text_title_diagnostics = 2131298121;
    public static int text_title_during_calls = 2131298122;
    public static int text_title_equalizer = 2131298123;
    public static int text_title_find_my_earbuds = 2131298124;
    public static int text_title_fit_test = 2131298125;
    public static int text_title_hearing_enhancement = 2131298126;
    public static int text_title_in_ear_detection = 2131298127;
    public static int text_title_labs = 2131298128;
    public static int text_title_latest_tips = 2131298129;
    public static int text_title_media_controls = 2131298130;
    public static int text_title_notification = 2131298131;
    public static int text_title_popup = 2131298132;
    public static int text_title_popup_permissions = 2131298133;
    public static int text_title_reset = 2131298134;
    public static int text_title_seamless = 2131298135;
    public static int text_title_seamless_connection = 2131298136;
    public static int text_title_settings = 2131298137;
    public static int text_title_software_update = 2131298138;
    public static int text_title_sound_detect = 2131298139;
    public static int text_title_sound_effect = 2131298140;
    public static int text_title_tips_and_manual = 2131298141;
    public static int text_title_user_guide = 2131298142;
    public static int text_title_voice_boost = 2131298143;
    public static int text_title_volume_normalization = 2131298144;
    public static int text_toolbar_description = 2131298145;
    public static int text_touch_controls_desc = 2131298146;
    public static int text_touch_controls_title = 2131298147;
    public static int text_triple_tap_desc = 2131298148;
    public static int text_triple_tap_title = 2131298149;
    public static int text_typical_capacity_description = 2131298150;
    public static int text_uhm_title = 2131298151;
    public static int text_uhm_version = 2131298152;
    public static int text_update_state = 2131298153;
    public static int text_using_wifi = 2131298154;
    public static int text_using_wifi_mobile = 2131298155;
    public static int text_view = 2131298156;
    public static int text_voice_detect_desc = 2131298157;
    public static int text_voice_detect_title = 2131298158;
    public static int text_widget_background_alpha = 2131298159;
    /**
     * Each text_widget_ field is followed by its _shadow partner at + 1 in the battery_case,
     * integrated, left and right pairs (2131298160 to 2131298167). In the case_battery group,
     * _preview sits between them, so text_widget_case_battery_shadow is text_widget_case_battery +
     * 2 (2131298168 and 2131298170).
     */
    public static int text_widget_battery_case = 2131298160;
    public static int text_widget_battery_case_shadow = 2131298161;
    public static int text_widget_battery_integrated = 2131298162;
    public static int text_widget_battery_integrated_shadow = 2131298163;
    public static int text_widget_battery_left = 2131298164;
    public static int text_widget_battery_left_shadow = 2131298165;
    public static int text_widget_battery_right = 2131298166;
    public static int text_widget_battery_right_shadow = 2131298167;
    public static int text_widget_case_battery = 2131298168;
    public static int text_widget_case_battery_preview = 2131298169;
    public static int text_widget_case_battery_shadow = 2131298170;
    public static int text_widget_dark_mode = 2131298171;
    public static int text_widget_disconnected = 2131298172;
    public static int text_widget_disconnected_shadow = 2131298173;
    public static int text_widget_dummy = 2131298174;
    /**
     * The left battery text fields list three plain names and then three shadows, so each shadow
     * is its plain field + 3: text_widget_left_battery1 is 2131298176 and
     * text_widget_left_battery_shadow1 is 2131298179. The right-hand set at 2131298196 to
     * 2131298201 follows the same pattern.
     */
    public static int text_widget_left_battery = 2131298175;
    public static int text_widget_left_battery1 = 2131298176;
    public static int text_widget_left_battery2 = 2131298177;
    public static int text_widget_left_battery_shadow = 2131298178;
    public static int text_widget_left_battery_shadow1 = 2131298179;
    public static int text_widget_left_battery_shadow2 = 2131298180;
    /**
     * Options 1 and 2 keep shadow = plain + 1. Option 3 has _desc and _desc_shadow between, so
     * text_widget_option3_shadow is text_widget_option3 + 3 (2131298185 and 2131298188).
     * text_widget_option4 (2131298189) has no shadow field.
     */
    public static int text_widget_option1 = 2131298181;
    public static int text_widget_option1_shadow = 2131298182;
    public static int text_widget_option2 = 2131298183;
    public static int text_widget_option2_shadow = 2131298184;
    public static int text_widget_option3 = 2131298185;
    public static int text_widget_option3_desc = 2131298186;
    public static int text_widget_option3_desc_shadow = 2131298187;
    public static int text_widget_option3_shadow = 2131298188;
    public static int text_widget_option4 = 2131298189;
    public static int text_widget_percent_battery1 = 2131298190;
    public static int text_widget_percent_battery_shadow1 = 2131298191;
    public static int text_widget_quick_control_option_1 = 2131298192;
    public static int text_widget_quick_control_option_1_shadow = 2131298193;
    public static int text_widget_quick_control_option_2 = 2131298194;
    public static int text_widget_quick_control_option_2_shadow = 2131298195;
    public static int text_widget_right_battery = 2131298196;
    public static int text_widget_right_battery1 = 2131298197;
    public static int text_widget_right_battery2 = 2131298198;
    public static int text_widget_right_battery_shadow = 2131298199;
    public static int text_widget_right_battery_shadow1 = 2131298200;
    public static int text_widget_right_battery_shadow2 = 2131298201;
    /**
     * textlayout (2131298208) comes after text_widget_right_battery_shadow2 (2131298201), and
     * 2131298202 to 2131298207 are held by no field. textlayout sorts after every text_ name
     * because l comes after the underscore.
     */
    public static int textlayout = 2131298208;
    public static int textview1 = 2131298209;
    public static int textview2_second = 2131298210;
    public static int textview3 = 2131298211;
    /**
     * The textview_ fields have gaps. textview_auto_update_title (2131298215) is followed by
     * textview_description at 2131298218, and textview_in_ear_for_media (2131298220) by
     * textview_neck_stretch_guide_button at 2131298227.
     */
    public static int textview_add_guide = 2131298212;
    public static int textview_ambient_sound_title = 2131298213;
    public static int textview_auto_update_desc = 2131298214;
    public static int textview_auto_update_title = 2131298215;
    public static int textview_description = 2131298218;
    public static int textview_game_mode_title = 2131298219;
    public static int textview_in_ear_for_media = 2131298220;
    public static int textview_neck_stretch_guide_button = 2131298227;
    public static int textview_playing_app_description = 2131298228;
    public static int textview_recent_search_title = 2131298229;
    /**
     * The four tips_ fields are consecutive, 2131298238 to 2131298241, in the order desc, image,
     * list, title.
     */
    public static int tips_desc = 2131298238;
    public static int tips_image = 2131298239;
    public static int tips_list = 2131298240;
    public static int tips_title = 2131298241;
    public static int title_popup = 2131298245;
    public static int title_required_permissions = 2131298246;
    public static int title_setting_number = 2131298247;
    public static int title_setting_text = 2131298248;
    /**
     * toolbar (2131298252) and toolbar_health (2131298253) are separate numbers. The bare name
     * sorts first as a prefix of the other.
     */
    public static int toolbar = 2131298252;
    public static int toolbar_health = 2131298253;
    public static int tops_item = 2131298256;
    /**
     * The touch_and_hold_ fields are consecutive, 2131298257 to 2131298261. They differ from the
     * for_calls_touch_and_hold_ and switch_touch_and_hold entries elsewhere.
     */
    public static int touch_and_hold_content_layout = 2131298257;
    public static int touch_and_hold_main_txt = 2131298258;
    public static int touch_and_hold_sub_txt1 = 2131298259;
    public static int touch_and_hold_sub_txt2 = 2131298260;
    public static int touch_and_hold_switch_divider = 2131298261;
    public static int touch_controls_icon = 2131298262;
    public static int transition_view_switching = 2131298271;
    public static int transparency_ui6 = 2131298272;
    public static int transparency_ui7 = 2131298273;
    public static int triple_tap_content_layout = 2131298275;
    public static int turn_on_button = 2131298276;
    public static int txtDebugPageDetails = 2131298278;
    public static int using_both_360_and_UHQ_note_desc = 2131298287;
    public static int vertical_seekbar_equalizer = 2131298290;
    /**
     * The view_ fields run from 2131298291 to 2131298311 with gaps. 2131298300 lies between
     * view_margin_right and view_text_battery_end_margin, and 2131298303 to 2131298307 lie between
     * view_title_focus and view_va_earbud_left; no field holds those numbers.
     */
    public static int view_battery_gauge = 2131298291;
    public static int view_bottom_margin = 2131298292;
    public static int view_case_battery_focus = 2131298293;
    public static int view_divider = 2131298294;
    public static int view_divider_above_item_diagnostics = 2131298295;
    public static int view_divider_popup_bottom_sheet = 2131298296;
    public static int view_earbuds_battery_focus = 2131298297;
    public static int view_margin_left = 2131298298;
    public static int view_margin_right = 2131298299;
    public static int view_text_battery_end_margin = 2131298301;
    public static int view_title_focus = 2131298302;
    public static int view_va_earbud_left = 2131298308;
    public static int view_va_earbud_right = 2131298309;
    public static int view_widget_option3_weight_end = 2131298310;
    public static int view_widget_preview = 2131298311;
    /**
     * viewpager (2131298312) comes after every view_ name because the underscore (95) sorts before
     * p (112).
     */
    public static int viewpager = 2131298312;
    /**
     * visible_layout_ fields (2131298317 to 2131298327) mirror only part of the switch_layout_ and
     * text_layout_ suffixes. There is no visible_layout_touch_and_hold or
     * visible_layout_voice_detect, but there are _list variants such as visible_layout_tap_list
     * (2131298325).
     */
    public static int visible_layout_ambient_sound = 2131298317;
    public static int visible_layout_double_tap = 2131298318;
    public static int visible_layout_for_calls_double_tap = 2131298319;
    public static int visible_layout_for_calls_list = 2131298320;
    public static int visible_layout_for_calls_touch_and_hold = 2131298321;
    public static int visible_layout_in_ear_detection = 2131298322;
    public static int visible_layout_siren_detect = 2131298323;
    public static int visible_layout_tap = 2131298324;
    public static int visible_layout_tap_list = 2131298325;
    public static int visible_layout_touch_and_hold_list = 2131298326;
    public static int visible_layout_triple_tap = 2131298327;
    public static int visible_menu_open_source_license = 2131298328;
    public static int voice_detect_content_layout = 2131298330;
    public static int voice_detect_main_txt = 2131298331;
    /**
     * web_view (2131298337) and webview (2131298338) differ only by an underscore and are
     * different numbers. Code must use the exact field it means.
     */
    public static int web_view = 2131298337;
    public static int webview = 2131298338;
    public static int whole_layout = 2131298340;
    /**
     * The 42 widget_ fields hold the consecutive values 2131298343 to 2131298384, ending with the
     * last entry in the class.
     */
    public static int widget_action = 2131298343;
    public static int widget_action_container = 2131298344;
    public static int widget_action_shadow = 2131298345;
    public static int widget_background = 2131298346;
    public static int widget_background_container = 2131298347;
    public static int widget_battery_container = 2131298348;
    /**
     * Each numbered battery container is its unnumbered name + 1 or + 2. For example,
     * widget_buds_battery_container is 2131298351 and widget_buds_battery_container2 is
     * 2131298353.
     */
    public static int widget_battery_container1 = 2131298349;
    public static int widget_battery_container2 = 2131298350;
    public static int widget_buds_battery_container = 2131298351;
    public static int widget_buds_battery_container1 = 2131298352;
    public static int widget_buds_battery_container2 = 2131298353;
    public static int widget_case_battery_container = 2131298354;
    public static int widget_container = 2131298355;
    public static int widget_device_bt_name_container = 2131298356;
    public static int widget_disconnect_container = 2131298357;
    /**
     * Each widget_left_battery_container field is exactly 17 below its widget_right_ twin:
     * 2131298358 against 2131298375, and the same for the 1 and 2 variants.
     */
    public static int widget_left_battery_container = 2131298358;
    public static int widget_left_battery_container1 = 2131298359;
    public static int widget_left_battery_container2 = 2131298360;
    public static int widget_main_container = 2131298361;
    public static int widget_main_containers = 2131298362;
    /**
     * widget_option0_container to widget_option2_container are consecutive (2131298363 to
     * 2131298365). After that the two weight fields come in between, so widget_option3_container
     * is 2131298368, three more than option2, and widget_option4_container is 2131298370.
     */
    public static int widget_option0_container = 2131298363;
    public static int widget_option1_container = 2131298364;
    public static int widget_option2_container = 2131298365;
    public static int widget_option2_weight_2menu = 2131298366;
    public static int widget_option2_weight_3menu = 2131298367;
    public static int widget_option3_container = 2131298368;
    public static int widget_option3_desc_container = 2131298369;
    public static int widget_option4_container = 2131298370;
    public static int widget_option_container = 2131298371;
    public static int widget_option_container_background = 2131298372;
    public static int widget_percent_battery_container1 = 2131298373;
    public static int widget_quick_control_divider = 2131298374;
    public static int widget_right_battery_container = 2131298375;
    public static int widget_right_battery_container1 = 2131298376;
    public static int widget_right_battery_container2 = 2131298377;
    public static int widget_setting_background = 2131298378;
    public static int widget_setting_radio_label = 2131298379;
    public static int widget_setting_seek_bar_title = 2131298380;
    public static int widget_sub_container = 2131298381;
    /**
     * widget_text_device_bt_name (2131298382) and its _shadow (2131298383) follow the plain + 1
     * pattern. widget_device_bt_name_container (2131298356) is a separate, much lower number.
     */
    public static int widget_text_device_bt_name = 2131298382;
    public static int widget_text_device_bt_name_shadow = 2131298383;
    public static int widget_title_container = 2131298384;
}
