/*
 * Holds 313 named int values as public static fields of one abstract class with no methods, so
 * other code can only read or assign DimenResources.<name>. The initial values rise strictly in
 * declaration order, from 2131165184 to 2131166797, so no two fields start with the same value and
 * a value maps back to at most one name. The names fall into two prefix groups: 16 begin with abc_
 * and 297 with sesl_. Each group is in alphabetical order and has its own value range, so values
 * rise along with the names. No field is final, so every read fetches the field's current value at
 * run time instead of a value copied in at compile time.
 */
package app.colors;

/**
 * Being abstract, the class cannot be created with new DimenResources(). A subclass still gets the
 * implicit default constructor and can also reach these static fields through its own name.
 * Nothing here needs an instance, because every member is static.
 */
public abstract class DimenResources {
    /**
     * Like every field here, this one is public, static and not final, so it is not a constant
     * variable. The compiler does not copy its value into classes that read it, and a read from
     * another class first triggers initialization of this class. It also cannot be used as a case
     * label in a switch, since case labels must be constant expressions.
     */
    public static int abc_cascading_menus_min_smallest_width = 2131165184;
    /**
     * Any code may assign to these fields. The strictly rising, duplicate-free order therefore
     * holds only for the initial values shown here. A later assignment changes the value every
     * subsequent reader sees and can leave two names holding the same value.
     */
    public static int abc_config_prefDialogWidth = 2131165185;
    public static int abc_dialog_corner_radius_material = 2131165186;
    public static int abc_dialog_fixed_height_major = 2131165187;
    public static int abc_dialog_fixed_height_minor = 2131165188;
    public static int abc_dialog_fixed_width_major = 2131165189;
    public static int abc_dialog_fixed_width_minor = 2131165190;
    /**
     * The abc_ values step by one from 2131165184 to 2131165190 and then jump to 2131165193 here.
     * That leaves 2131165191 and 2131165192 without a field, so the 16 abc_ fields cover 16 of the
     * 18 values from 2131165184 to 2131165201.
     */
    public static int abc_dialog_padding_top_material = 2131165193;
    public static int abc_dialog_title_divider_material = 2131165194;
    public static int abc_star_big = 2131165195;
    public static int abc_star_medium = 2131165196;
    public static int abc_star_small = 2131165197;
    public static int abc_text_size_body_1_material = 2131165198;
    public static int abc_text_size_body_2_material = 2131165199;
    public static int abc_text_size_button_material = 2131165200;
    public static int abc_text_size_caption_material = 2131165201;
    /**
     * The sesl_ group starts here at 2131166151, which is 950 above the last abc_ value,
     * 2131165201. The 949 values in between belong to no field. From here to the end, 297 sesl_
     * fields are spread over the 647 values from 2131166151 to 2131166797.
     */
    public static int sesl_action_bar_background_divider_height = 2131166151;
    public static int sesl_action_bar_content_inset = 2131166152;
    public static int sesl_action_bar_content_inset_with_nav = 2131166153;
    public static int sesl_action_bar_default_height = 2131166154;
    public static int sesl_action_bar_elevation = 2131166155;
    public static int sesl_action_bar_height_with_padding = 2131166156;
    public static int sesl_action_bar_last_padding = 2131166157;
    public static int sesl_action_bar_overflow_padding_end = 2131166158;
    public static int sesl_action_bar_overflow_padding_start = 2131166159;
    public static int sesl_action_bar_overflow_side_padding = 2131166160;
    public static int sesl_action_bar_top_padding = 2131166161;
    public static int sesl_action_button_icon_size = 2131166162;
    public static int sesl_action_button_min_width = 2131166163;
    public static int sesl_action_button_padding_horizontal = 2131166164;
    public static int sesl_action_button_side_padding = 2131166165;
    public static int sesl_action_item_icon_show_button_background_padding_horizontal = 2131166166;
    public static int sesl_action_item_show_button_background_inset_horizontal = 2131166167;
    public static int sesl_action_item_show_button_background_inset_vertical = 2131166168;
    public static int sesl_action_item_show_button_background_padding_horizontal = 2131166169;
    public static int sesl_action_menu_item_text_ripple_radius = 2131166170;
    public static int sesl_alert_dialog_button_bar_height = 2131166171;
    public static int sesl_ambient_shadow_alpha_dark = 2131166172;
    public static int sesl_ambient_shadow_alpha_light = 2131166173;
    public static int sesl_appbar_bottom_padding = 2131166174;
    /**
     * The value jumps from 2131166174 to 2131166204, so the 29 values from 2131166175 to
     * 2131166203 belong to no field. Jumps like this do not break the name order: the next name
     * alphabetically still gets the next higher value in the class.
     */
    public static int sesl_background_dim = 2131166204;
    public static int sesl_badge_additional_width = 2131166205;
    public static int sesl_badge_default_width = 2131166206;
    /**
     * The 30 values from 2131166207 to 2131166236 are unused. This starts a run of 9 fields taking
     * every value from 2131166237 to 2131166245.
     */
    public static int sesl_button_corner_radius = 2131166237;
    public static int sesl_button_inset_horizontal = 2131166238;
    public static int sesl_button_inset_vertical = 2131166239;
    public static int sesl_button_padding_horizontal = 2131166240;
    public static int sesl_button_padding_vertical = 2131166241;
    public static int sesl_button_small_corner_radius = 2131166242;
    public static int sesl_button_text_size = 2131166243;
    public static int sesl_checked_spinner_padding_end = 2131166244;
    public static int sesl_checked_text_padding = 2131166245;
    /**
     * This value stands alone between two gaps. No field holds the four values 2131166246 to
     * 2131166249 below it or the single value 2131166251 above it.
     */
    public static int sesl_config_prefDialogWidth = 2131166250;
    public static int sesl_context_menu_title_bottom_padding = 2131166252;
    public static int sesl_context_menu_title_end_padding = 2131166253;
    public static int sesl_context_menu_title_start_padding = 2131166254;
    public static int sesl_context_menu_title_text_size = 2131166255;
    public static int sesl_context_menu_title_top_padding = 2131166256;
    public static int sesl_control_corner = 2131166257;
    public static int sesl_control_inset = 2131166258;
    public static int sesl_control_padding = 2131166259;
    /**
     * Another isolated value, 2131166291. The 31 values from 2131166260 to 2131166290 below it and
     * the 18 values from 2131166292 to 2131166309 above it belong to no field.
     */
    public static int sesl_description_text_size = 2131166291;
    /**
     * This starts the longest unbroken run in the class: 47 fields taking every value from
     * 2131166310 to 2131166356 in name order. Within the run, a field's value minus 2131166310
     * equals its position, for example 0 here and 46 for sesl_disabled_color_alpha.
     */
    public static int sesl_dialog_background_corner_radius = 2131166310;
    public static int sesl_dialog_background_inset_horizontal = 2131166311;
    public static int sesl_dialog_background_inset_vertical = 2131166312;
    public static int sesl_dialog_body_text_line_spacing_extra = 2131166313;
    public static int sesl_dialog_body_text_margin_end = 2131166314;
    public static int sesl_dialog_body_text_margin_start = 2131166315;
    public static int sesl_dialog_body_text_padding_bottom = 2131166316;
    public static int sesl_dialog_body_text_padding_top = 2131166317;
    public static int sesl_dialog_body_text_scroll_margin_bottom = 2131166318;
    public static int sesl_dialog_body_text_scroll_margin_top = 2131166319;
    public static int sesl_dialog_body_text_scroll_padding_end = 2131166320;
    public static int sesl_dialog_body_text_scroll_padding_start = 2131166321;
    public static int sesl_dialog_body_text_size = 2131166322;
    public static int sesl_dialog_button_bar_margin_bottom = 2131166323;
    public static int sesl_dialog_button_bar_padding_bottom = 2131166324;
    public static int sesl_dialog_button_bar_padding_horizontal = 2131166325;
    public static int sesl_dialog_button_min_height = 2131166326;
    public static int sesl_dialog_button_min_width = 2131166327;
    public static int sesl_dialog_button_padding_horizontal = 2131166328;
    public static int sesl_dialog_button_padding_horizontal_with_three_button = 2131166329;
    public static int sesl_dialog_button_padding_vertical = 2131166330;
    public static int sesl_dialog_button_shape_corner = 2131166331;
    public static int sesl_dialog_button_shape_inset_horizontal = 2131166332;
    public static int sesl_dialog_button_shape_inset_vertical = 2131166333;
    public static int sesl_dialog_button_shape_padding_horizontal = 2131166334;
    public static int sesl_dialog_button_show_background_inset_horizontal = 2131166335;
    public static int sesl_dialog_button_show_background_inset_vertical = 2131166336;
    public static int sesl_dialog_button_text_size = 2131166337;
    public static int sesl_dialog_button_text_size_with_three_button = 2131166338;
    public static int sesl_dialog_fixed_height_major = 2131166339;
    public static int sesl_dialog_fixed_height_minor = 2131166340;
    public static int sesl_dialog_fixed_width_major = 2131166341;
    public static int sesl_dialog_fixed_width_minor = 2131166342;
    public static int sesl_dialog_list_padding_bottom_no_buttons = 2131166343;
    public static int sesl_dialog_list_padding_top_no_title = 2131166344;
    public static int sesl_dialog_min_width_major = 2131166345;
    public static int sesl_dialog_min_width_minor = 2131166346;
    public static int sesl_dialog_padding = 2131166347;
    public static int sesl_dialog_padding_horizontal = 2131166348;
    public static int sesl_dialog_padding_top = 2131166349;
    public static int sesl_dialog_padding_vertical = 2131166350;
    public static int sesl_dialog_title_padding_bottom = 2131166351;
    public static int sesl_dialog_title_padding_top = 2131166352;
    public static int sesl_dialog_title_text_size = 2131166353;
    public static int sesl_dialog_width_with_large_screen = 2131166354;
    public static int sesl_dialog_window_elevation = 2131166355;
    public static int sesl_disabled_color_alpha = 2131166356;
    /**
     * The values 2131166357 and 2131166358 are skipped. A short run of 5 fields follows, covering
     * 2131166359 to 2131166363.
     */
    public static int sesl_dropdown_list_item_min_width = 2131166359;
    public static int sesl_edit_text_inset_bottom_material = 2131166360;
    public static int sesl_edit_text_inset_horizontal_material = 2131166361;
    public static int sesl_edit_text_inset_top_material = 2131166362;
    public static int sesl_edit_text_size = 2131166363;
    /**
     * This is the widest gap inside the sesl_ group. The 133 values from 2131166364 to 2131166496
     * belong to no field before this run of three resumes at 2131166497.
     */
    public static int sesl_go_to_top_elevation = 2131166497;
    public static int sesl_go_to_top_scrollable_view_gap = 2131166498;
    public static int sesl_go_to_top_scrollable_view_size = 2131166499;
    /**
     * Only 2131166500 is skipped before this run of 12 fields, which covers 2131166501 to
     * 2131166512.
     */
    public static int sesl_hover_popup_corner_radius = 2131166501;
    public static int sesl_hover_popup_elevation = 2131166502;
    public static int sesl_hover_popup_padding_bottom = 2131166503;
    public static int sesl_hover_popup_padding_left = 2131166504;
    public static int sesl_hover_popup_padding_right = 2131166505;
    public static int sesl_hover_popup_padding_top = 2131166506;
    public static int sesl_hover_popup_text_size = 2131166507;
    public static int sesl_hover_tooltip_popup_area_margin = 2131166508;
    public static int sesl_hover_tooltip_popup_bottom_margin = 2131166509;
    public static int sesl_hover_tooltip_popup_left_margin = 2131166510;
    public static int sesl_hover_tooltip_popup_right_margin = 2131166511;
    public static int sesl_hover_tooltip_popup_top_margin = 2131166512;
    /**
     * The 9 values from 2131166513 to 2131166521 are unused. This starts a run of 19 fields
     * covering 2131166522 to 2131166540.
     */
    public static int sesl_list_divider_height = 2131166522;
    public static int sesl_list_divider_inset = 2131166523;
    public static int sesl_list_dropdown_item_start_padding = 2131166524;
    public static int sesl_list_image_end_padding = 2131166525;
    public static int sesl_list_item_padding_end = 2131166526;
    public static int sesl_list_item_padding_horizontal = 2131166527;
    public static int sesl_list_menu_item_dot_badge_end_margin = 2131166528;
    public static int sesl_list_menu_item_dot_badge_top_margin = 2131166529;
    public static int sesl_list_preferred_item_height = 2131166530;
    public static int sesl_list_preferred_item_height_small = 2131166531;
    public static int sesl_list_primary_text_size = 2131166532;
    public static int sesl_list_secondary_text_size = 2131166533;
    public static int sesl_list_subheader_min_height = 2131166534;
    public static int sesl_list_subheader_padding_bottom = 2131166535;
    public static int sesl_list_subheader_padding_top = 2131166536;
    public static int sesl_list_subheader_text_size = 2131166537;
    public static int sesl_list_switch_sreen_start_padding = 2131166538;
    public static int sesl_list_widget_end_padding = 2131166539;
    public static int sesl_list_widget_start_padding = 2131166540;
    /**
     * The values 2131166541 and 2131166542 are skipped. A run of 20 fields covers 2131166543 to
     * 2131166562.
     */
    public static int sesl_menu_item_badge_end_margin = 2131166543;
    public static int sesl_menu_item_badge_size = 2131166544;
    public static int sesl_menu_item_badge_text_size = 2131166545;
    public static int sesl_menu_item_badge_top_margin = 2131166546;
    public static int sesl_menu_item_number_badge_end_margin = 2131166547;
    public static int sesl_menu_item_number_badge_top_margin = 2131166548;
    public static int sesl_menu_popup_bottom_margin = 2131166549;
    public static int sesl_menu_popup_bottom_padding = 2131166550;
    public static int sesl_menu_popup_corner_radius = 2131166551;
    public static int sesl_menu_popup_elevation = 2131166552;
    public static int sesl_menu_popup_max_height = 2131166553;
    public static int sesl_menu_popup_max_height_mobile_keyboard = 2131166554;
    public static int sesl_menu_popup_offset_horizontal = 2131166555;
    public static int sesl_menu_popup_offset_vertical = 2131166556;
    public static int sesl_menu_popup_scale_anim_pivot_x = 2131166557;
    public static int sesl_menu_popup_scale_anim_pivot_y = 2131166558;
    public static int sesl_menu_popup_top_margin = 2131166559;
    public static int sesl_menu_popup_top_padding = 2131166560;
    public static int sesl_more_show_button_background_inset_left = 2131166561;
    public static int sesl_more_show_button_background_inset_right = 2131166562;
    /**
     * This value sits alone between two gaps. The 8 values from 2131166563 to 2131166570 are
     * unused below it, and the 25 values from 2131166572 to 2131166596 are unused above it.
     */
    public static int sesl_navigation_bar_height = 2131166571;
    public static int sesl_overflow_button_min_width = 2131166597;
    public static int sesl_panel_menu_list_width = 2131166598;
    /**
     * The values 2131166599 and 2131166600 are skipped. This starts a run of 42 fields taking
     * every value from 2131166601 to 2131166642.
     */
    public static int sesl_popup_menu_divider_bottom_margin = 2131166601;
    public static int sesl_popup_menu_divider_end_margin = 2131166602;
    public static int sesl_popup_menu_divider_start_margin = 2131166603;
    public static int sesl_popup_menu_divider_top_margin = 2131166604;
    public static int sesl_popup_menu_first_last_item_vertical_edge_padding = 2131166605;
    public static int sesl_popup_menu_item_bottom_padding = 2131166606;
    public static int sesl_popup_menu_item_end_padding = 2131166607;
    public static int sesl_popup_menu_item_min_height = 2131166608;
    public static int sesl_popup_menu_item_min_width = 2131166609;
    public static int sesl_popup_menu_item_start_padding = 2131166610;
    public static int sesl_popup_menu_item_text_size = 2131166611;
    public static int sesl_popup_menu_item_top_padding = 2131166612;
    public static int sesl_preference_item_padding_vertical = 2131166613;
    public static int sesl_preference_seekbar_value_width = 2131166614;
    public static int sesl_preference_switch_padding_vertical = 2131166615;
    public static int sesl_progress_bar_height = 2131166616;
    public static int sesl_progress_bar_indeterminate_large = 2131166617;
    public static int sesl_progress_bar_indeterminate_medium = 2131166618;
    public static int sesl_progress_bar_indeterminate_small = 2131166619;
    public static int sesl_progress_bar_indeterminate_xsmall = 2131166620;
    public static int sesl_progress_bar_min_height = 2131166621;
    public static int sesl_progress_bar_size_large = 2131166622;
    public static int sesl_progress_bar_size_small = 2131166623;
    public static int sesl_progress_bar_size_small_title = 2131166624;
    public static int sesl_progress_bar_size_xlarge = 2131166625;
    public static int sesl_progress_circle_size = 2131166626;
    public static int sesl_progress_circle_size_large_padding = 2131166627;
    public static int sesl_progress_circle_size_large_width = 2131166628;
    public static int sesl_progress_circle_size_small_padding = 2131166629;
    public static int sesl_progress_circle_size_small_title_padding = 2131166630;
    public static int sesl_progress_circle_size_small_title_width = 2131166631;
    public static int sesl_progress_circle_size_small_width = 2131166632;
    public static int sesl_progress_circle_size_xlarge_padding = 2131166633;
    public static int sesl_progress_circle_size_xlarge_width = 2131166634;
    public static int sesl_progress_circle_thickness = 2131166635;
    public static int sesl_progress_dialog_circle_message_text_size = 2131166636;
    public static int sesl_progress_dialog_circle_message_width = 2131166637;
    public static int sesl_progress_dialog_circle_size = 2131166638;
    public static int sesl_progress_dialog_padding_horizontal = 2131166639;
    public static int sesl_progress_dialog_padding_vertical = 2131166640;
    public static int sesl_progress_dialog_text_size = 2131166641;
    public static int sesl_quick_controller_size = 2131166642;
    /**
     * Only 2131166643 is skipped. A run of 40 fields follows, taking every value from 2131166644
     * to 2131166683.
     */
    public static int sesl_rounded_corner_radius = 2131166644;
    public static int sesl_search_dropdown_item_icon_width = 2131166645;
    public static int sesl_search_margin_end = 2131166646;
    public static int sesl_search_margin_start = 2131166647;
    public static int sesl_search_plate_height = 2131166648;
    public static int sesl_search_plate_margin = 2131166649;
    public static int sesl_search_plate_radius_size = 2131166650;
    public static int sesl_search_result_subtitle_text_size = 2131166651;
    public static int sesl_search_result_title_text_size = 2131166652;
    public static int sesl_search_view_icon_height = 2131166653;
    public static int sesl_search_view_icon_width = 2131166654;
    public static int sesl_search_view_preferred_height = 2131166655;
    public static int sesl_search_view_preferred_width = 2131166656;
    public static int sesl_search_view_search_text_size = 2131166657;
    public static int sesl_search_view_text_min_height = 2131166658;
    public static int sesl_search_view_text_min_width = 2131166659;
    public static int sesl_seekbar_level_progress_padding_start_end = 2131166660;
    public static int sesl_seekbar_level_progress_radius = 2131166661;
    public static int sesl_seekbar_level_tick_mark_height_width = 2131166662;
    public static int sesl_seekbar_mode_expand_thumb_radius = 2131166663;
    public static int sesl_seekbar_mode_expand_track_height = 2131166664;
    public static int sesl_seekbar_mode_expand_track_height_expand = 2131166665;
    public static int sesl_seekbar_padding_horizontal = 2131166666;
    public static int sesl_seekbar_ripple_radius = 2131166667;
    public static int sesl_seekbar_thumb_radius = 2131166668;
    public static int sesl_seekbar_thumb_stroke = 2131166669;
    public static int sesl_seekbar_track_height = 2131166670;
    public static int sesl_seekbar_track_height_expand = 2131166671;
    public static int sesl_select_dialog_item_padding_horizontal = 2131166672;
    public static int sesl_select_dialog_item_padding_vertical = 2131166673;
    public static int sesl_select_dialog_list_item_text_disabled_alpha = 2131166674;
    public static int sesl_select_dialog_list_item_text_size = 2131166675;
    public static int sesl_select_dialog_list_item_text_size_secondary = 2131166676;
    public static int sesl_select_dialog_padding_bottom = 2131166677;
    public static int sesl_select_dialog_padding_end = 2131166678;
    public static int sesl_select_dialog_padding_start = 2131166679;
    public static int sesl_select_dialog_padding_top = 2131166680;
    public static int sesl_select_dialog_single_multi_item_padding_start = 2131166681;
    public static int sesl_show_button_background_radius = 2131166682;
    public static int sesl_show_button_background_stroke_width = 2131166683;
    /**
     * The 15 values from 2131166684 to 2131166698 are unused. This starts a run of 12 fields
     * covering 2131166699 to 2131166710.
     */
    public static int sesl_spinner_arrow_icon_end_padding = 2131166699;
    public static int sesl_spinner_arrow_icon_entire_width = 2131166700;
    public static int sesl_spinner_arrow_icon_width = 2131166701;
    public static int sesl_spinner_item_bottom_padding = 2131166702;
    public static int sesl_spinner_item_end_padding = 2131166703;
    public static int sesl_spinner_item_start_padding = 2131166704;
    public static int sesl_spinner_item_text_size = 2131166705;
    public static int sesl_spinner_item_top_padding = 2131166706;
    public static int sesl_spinner_narrow_icon_end_padding = 2131166707;
    public static int sesl_spinner_narrow_icon_entire_width = 2131166708;
    public static int sesl_spinner_narrow_item_end_padding = 2131166709;
    public static int sesl_spinner_narrow_item_start_padding = 2131166710;
    /**
     * The four values from 2131166711 to 2131166714 are unused. A run of 13 fields follows,
     * covering 2131166715 to 2131166727.
     */
    public static int sesl_spot_shadow_alpha_dark = 2131166715;
    public static int sesl_spot_shadow_alpha_light = 2131166716;
    public static int sesl_suggestive_dialog_min_width_major = 2131166717;
    public static int sesl_suggestive_dialog_min_width_minor = 2131166718;
    public static int sesl_suggestive_dialog_padding_horizontal = 2131166719;
    public static int sesl_suggestive_dialog_title_padding_bottom = 2131166720;
    public static int sesl_suggestive_dialog_title_padding_top = 2131166721;
    public static int sesl_switch_divider_height = 2131166722;
    public static int sesl_switch_width = 2131166723;
    public static int sesl_switchbar_height = 2131166724;
    public static int sesl_switchbar_margin_end = 2131166725;
    public static int sesl_switchbar_margin_start = 2131166726;
    public static int sesl_switchbar_progress_margin_right = 2131166727;
    /**
     * The 25 values from 2131166728 to 2131166752 are unused. This starts a run of 14 fields
     * covering 2131166753 to 2131166766.
     */
    public static int sesl_text_cursor_inset = 2131166753;
    public static int sesl_text_cursor_width = 2131166754;
    public static int sesl_text_size_body_1 = 2131166755;
    public static int sesl_text_size_display_1 = 2131166756;
    public static int sesl_text_size_display_2 = 2131166757;
    public static int sesl_text_size_display_3 = 2131166758;
    public static int sesl_text_size_display_4 = 2131166759;
    public static int sesl_text_size_headline = 2131166760;
    public static int sesl_text_size_large = 2131166761;
    public static int sesl_text_size_medium = 2131166762;
    public static int sesl_text_size_menu = 2131166763;
    public static int sesl_text_size_small = 2131166764;
    public static int sesl_text_size_subhead = 2131166765;
    public static int sesl_text_size_title = 2131166766;
    /**
     * The 10 values from 2131166767 to 2131166776 belong to no field. The last 21 fields take
     * every value from 2131166777 to 2131166797.
     */
    public static int sesl_toast_padding_bottom = 2131166777;
    public static int sesl_toast_padding_end = 2131166778;
    public static int sesl_toast_padding_start = 2131166779;
    public static int sesl_toast_padding_top = 2131166780;
    public static int sesl_toast_text_size = 2131166781;
    public static int sesl_toggle_button_ripple_radius = 2131166782;
    public static int sesl_toolbar_content_inset = 2131166783;
    public static int sesl_toolbar_menu_text_size = 2131166784;
    public static int sesl_toolbar_subtitle_margin_top = 2131166785;
    public static int sesl_toolbar_subtitle_text_size = 2131166786;
    public static int sesl_toolbar_title_text_size = 2131166787;
    public static int sesl_toolbar_title_text_size_with_subtitle = 2131166788;
    public static int sesl_tooltip_horizontal_padding = 2131166789;
    public static int sesl_tooltip_margin = 2131166790;
    public static int sesl_tooltip_precise_anchor_extra_offset = 2131166791;
    public static int sesl_tooltip_precise_anchor_threshold = 2131166792;
    public static int sesl_tooltip_vertical_padding = 2131166793;
    public static int sesl_tooltip_y_offset_non_touch = 2131166794;
    public static int sesl_tooltip_y_offset_touch = 2131166795;
    public static int sesl_viewpager_indicator_horizontal_padding = 2131166796;
    /**
     * This is the highest value in the class, 2131166797. It is 16316850 below Integer.MAX_VALUE
     * (2147483647), so every initial value fits in an int without wrapping to a negative number.
     */
    public static int sesl_viewpager_indicator_size = 2131166797;
}
