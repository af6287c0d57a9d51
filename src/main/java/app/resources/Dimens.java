/*
 * Maps 816 names to int values through public static fields of an abstract class that has no
 * methods and no instance state. The values rise strictly from the first field to the last, from
 * 2131165187 up to 2131166752. The names sort in the same character-code order, so the table reads
 * as runs of consecutive numbers separated by ranges that no field holds. Nothing here computes,
 * checks or looks up a value; each field is read by name, and because none is final, a read yields
 * whatever was last assigned to it.
 */
package app.resources;

/**
 * Declared abstract with no constructor written, so new Dimens() does not compile, yet the
 * implicit public no-argument constructor still lets a subclass be made; such an object would
 * carry no state of its own, since every member is static. The first read or write of any field
 * initializes the class, which runs all 816 initializers in the order they appear before that
 * access completes.
 */
public abstract class Dimens {
    /**
     * Because these fields lack final, none is a constant expression: they cannot serve as switch
     * case labels or annotation element values, and callers fetch the current value at run time
     * instead of having the number copied into their own code. An assignment such as
     * Dimens.abc_dialog_fixed_height_major = 0 made anywhere changes what every later read
     * returns.
     */
    public static int abc_dialog_fixed_height_major = 2131165187;
    public static int abc_dialog_fixed_height_minor = 2131165188;
    public static int abc_dialog_fixed_width_major = 2131165189;
    /**
     * The six abc_dialog fields form one run, 2131165187 through 2131165192, in three major and
     * minor pairs; each minor sits exactly one above its major, for example fixed_width_major
     * 2131165189 and fixed_width_minor 2131165190, and the width pair follows the height pair
     * directly because "height" sorts before "width".
     */
    public static int abc_dialog_fixed_width_minor = 2131165190;
    public static int abc_dialog_min_width_major = 2131165191;
    public static int abc_dialog_min_width_minor = 2131165192;
    /**
     * Stands alone at 2131165206: no field here holds any of the 13 values 2131165193 through
     * 2131165205, so a test such as id > 2131165192 && id < 2131165207 matches this field and also
     * 13 numbers that name nothing in this class.
     */
    public static int appcompat_dialog_background_inset = 2131165206;
    /**
     * The chip run holds 11 consecutive values, 2131165260 through 2131165270, after a stretch of
     * 53 values no field holds (2131165207 through 2131165259); adding a name in the middle of
     * this run would need a number the run does not have free.
     */
    public static int chip_close_icon_size = 2131165260;
    /**
     * The five chip_group entries take 2131165261 through 2131165265 and ordering is by the full
     * name, so chip_group_bottom_padding precedes chip_group_end_padding even though the two do
     * not share a suffix.
     */
    public static int chip_group_bottom_padding = 2131165261;
    public static int chip_group_end_padding = 2131165262;
    public static int chip_group_min_height = 2131165263;
    public static int chip_group_start_padding = 2131165264;
    public static int chip_group_top_padding = 2131165265;
    /**
     * chip_height comes after every chip_group entry because "g" sorts before "h"; its value
     * 2131165266 is therefore one above chip_group_top_padding at 2131165265.
     */
    public static int chip_height = 2131165266;
    public static int chip_spacing_horizontal = 2131165267;
    public static int chip_spacing_vertical = 2131165268;
    public static int chip_start_width = 2131165269;
    public static int chip_text_size = 2131165270;
    /**
     * A single field at 2131165293, with 22 free values before it (2131165271 through 2131165292)
     * and 24 after (2131165294 through 2131165317). The similarly named
     * material_clock_face_margin_bottom and material_clock_face_margin_top sit far away at
     * 2131165838 and 2131165839, since the leading word decides where a name falls.
     */
    public static int clock_face_margin_start = 2131165293;
    /**
     * The design run holds 48 fields from 2131165318 to 2131165365 with no gaps inside it:
     * 2131165365 - 2131165318 + 1 = 48, one value per declared field.
     */
    public static int design_appbar_elevation = 2131165318;
    /**
     * The twelve design_bottom_navigation entries occupy 2131165319 through 2131165330;
     * active_item_max_width precedes active_item_min_width, and both precede active_text_size
     * because "item" sorts before "text".
     */
    public static int design_bottom_navigation_active_item_max_width = 2131165319;
    public static int design_bottom_navigation_active_item_min_width = 2131165320;
    public static int design_bottom_navigation_active_text_size = 2131165321;
    public static int design_bottom_navigation_elevation = 2131165322;
    public static int design_bottom_navigation_height = 2131165323;
    public static int design_bottom_navigation_icon_size = 2131165324;
    public static int design_bottom_navigation_item_max_width = 2131165325;
    public static int design_bottom_navigation_item_min_width = 2131165326;
    public static int design_bottom_navigation_label_padding = 2131165327;
    public static int design_bottom_navigation_margin = 2131165328;
    public static int design_bottom_navigation_shadow_height = 2131165329;
    public static int design_bottom_navigation_text_size = 2131165330;
    public static int design_bottom_sheet_elevation = 2131165331;
    public static int design_bottom_sheet_modal_elevation = 2131165332;
    public static int design_bottom_sheet_peek_height_min = 2131165333;
    /**
     * The seven design_fab entries run from 2131165334 to 2131165340; size_mini precedes
     * size_normal and both precede the translation_z pair, matching plain letter order.
     */
    public static int design_fab_border_width = 2131165334;
    public static int design_fab_elevation = 2131165335;
    public static int design_fab_image_size = 2131165336;
    public static int design_fab_size_mini = 2131165337;
    public static int design_fab_size_normal = 2131165338;
    public static int design_fab_translation_z_hovered_focused = 2131165339;
    public static int design_fab_translation_z_pressed = 2131165340;
    /**
     * The nine design_navigation entries take 2131165341 through 2131165349 and follow the
     * bottom_sheet entries directly, because "bottom" sorts before "navigation" within the design
     * names.
     */
    public static int design_navigation_elevation = 2131165341;
    public static int design_navigation_icon_padding = 2131165342;
    public static int design_navigation_icon_size = 2131165343;
    public static int design_navigation_item_horizontal_padding = 2131165344;
    public static int design_navigation_item_icon_padding = 2131165345;
    public static int design_navigation_item_vertical_padding = 2131165346;
    public static int design_navigation_max_width = 2131165347;
    public static int design_navigation_padding_bottom = 2131165348;
    public static int design_navigation_separator_vertical_padding = 2131165349;
    /**
     * Eleven design_snackbar entries span 2131165350 through 2131165360. The
     * action_text_color_alpha field holds the key 2131165351, far outside a 0 to 1 or 0 to 255
     * range, so code must look the entry up rather than use the field's own number as an alpha.
     */
    public static int design_snackbar_action_inline_max_width = 2131165350;
    public static int design_snackbar_action_text_color_alpha = 2131165351;
    public static int design_snackbar_background_corner_radius = 2131165352;
    public static int design_snackbar_elevation = 2131165353;
    public static int design_snackbar_extra_spacing_horizontal = 2131165354;
    public static int design_snackbar_max_width = 2131165355;
    public static int design_snackbar_min_width = 2131165356;
    public static int design_snackbar_padding_horizontal = 2131165357;
    public static int design_snackbar_padding_vertical = 2131165358;
    /**
     * The bare padding_vertical name sorts before padding_vertical_2lines because it is a prefix
     * of it, which gives the two values 2131165358 and 2131165359 in that order.
     */
    public static int design_snackbar_padding_vertical_2lines = 2131165359;
    public static int design_snackbar_text_size = 2131165360;
    /**
     * Four design_tab entries, 2131165361 through 2131165364, close the design run together with
     * design_textinput_caption_translate_y at 2131165365.
     */
    public static int design_tab_max_width = 2131165361;
    public static int design_tab_scrollable_min_width = 2131165362;
    public static int design_tab_text_size = 2131165363;
    public static int design_tab_text_size_2line = 2131165364;
    public static int design_textinput_caption_translate_y = 2131165365;
    /**
     * The four expansion_button fields hold 2131165396 through 2131165399, after 30 free values
     * (2131165366 through 2131165395); margin_right precedes margin_top and size comes last by
     * letter order.
     */
    public static int expansion_button_elevation = 2131165396;
    public static int expansion_button_margin_right = 2131165397;
    public static int expansion_button_margin_top = 2131165398;
    public static int expansion_button_size = 2131165399;
    /**
     * The m3 run is the longest in the class, 382 consecutive values from 2131165442 to
     * 2131165823, after 42 free values (2131165400 through 2131165441). Its first seven entries,
     * the alert_dialog group, take 2131165442 through 2131165448.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131165442;
    public static int m3_alert_dialog_action_top_padding = 2131165443;
    public static int m3_alert_dialog_corner_size = 2131165444;
    public static int m3_alert_dialog_elevation = 2131165445;
    public static int m3_alert_dialog_icon_margin = 2131165446;
    public static int m3_alert_dialog_icon_size = 2131165447;
    public static int m3_alert_dialog_title_bottom_margin = 2131165448;
    /**
     * The eight m3_appbar entries take 2131165449 through 2131165456. scrim_height_trigger
     * precedes its _large and _medium variants because a name that is a prefix of another sorts
     * first.
     */
    public static int m3_appbar_expanded_title_margin_bottom = 2131165449;
    public static int m3_appbar_expanded_title_margin_horizontal = 2131165450;
    public static int m3_appbar_scrim_height_trigger = 2131165451;
    public static int m3_appbar_scrim_height_trigger_large = 2131165452;
    public static int m3_appbar_scrim_height_trigger_medium = 2131165453;
    public static int m3_appbar_size_compact = 2131165454;
    public static int m3_appbar_size_large = 2131165455;
    public static int m3_appbar_size_medium = 2131165456;
    /**
     * The seven back_progress entries occupy 2131165457 through 2131165463, placed before the
     * badge entries because "back" sorts before "badge" at the third letter.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131165457;
    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131165458;
    public static int m3_back_progress_main_container_max_translation_y = 2131165459;
    public static int m3_back_progress_main_container_min_edge_gap = 2131165460;
    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165461;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165462;
    public static int m3_back_progress_side_container_max_scale_y_distance = 2131165463;
    /**
     * Nine m3_badge entries take 2131165464 through 2131165472; the five with_text variants follow
     * the four plain ones, starting at 2131165468.
     */
    public static int m3_badge_horizontal_offset = 2131165464;
    public static int m3_badge_offset = 2131165465;
    public static int m3_badge_size = 2131165466;
    public static int m3_badge_vertical_offset = 2131165467;
    public static int m3_badge_with_text_horizontal_offset = 2131165468;
    public static int m3_badge_with_text_offset = 2131165469;
    public static int m3_badge_with_text_size = 2131165470;
    public static int m3_badge_with_text_vertical_offset = 2131165471;
    public static int m3_badge_with_text_vertical_padding = 2131165472;
    /**
     * The m3_bottom_nav, m3_bottom_sheet and m3_bottomappbar groups follow in that order at
     * 2131165473, 2131165479 and 2131165482, because an underscore (code 95) sorts before a
     * lower-case letter (97 and up).
     */
    public static int m3_bottom_nav_item_active_indicator_height = 2131165473;
    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165474;
    public static int m3_bottom_nav_item_active_indicator_width = 2131165475;
    public static int m3_bottom_nav_item_padding_bottom = 2131165476;
    public static int m3_bottom_nav_item_padding_top = 2131165477;
    public static int m3_bottom_nav_min_height = 2131165478;
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131165479;
    public static int m3_bottom_sheet_elevation = 2131165480;
    public static int m3_bottom_sheet_modal_elevation = 2131165481;
    public static int m3_bottomappbar_fab_cradle_margin = 2131165482;
    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165483;
    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165484;
    public static int m3_bottomappbar_fab_end_margin = 2131165485;
    public static int m3_bottomappbar_height = 2131165486;
    public static int m3_bottomappbar_horizontal_padding = 2131165487;
    /**
     * The 25 m3_btn entries run from 2131165488 to 2131165512, with the icon_btn and icon_only
     * entries placed together because they share the "icon_" lead.
     */
    public static int m3_btn_dialog_btn_min_width = 2131165488;
    public static int m3_btn_dialog_btn_spacing = 2131165489;
    public static int m3_btn_disabled_elevation = 2131165490;
    public static int m3_btn_disabled_translation_z = 2131165491;
    public static int m3_btn_elevated_btn_elevation = 2131165492;
    public static int m3_btn_elevation = 2131165493;
    public static int m3_btn_icon_btn_padding_left = 2131165494;
    public static int m3_btn_icon_btn_padding_right = 2131165495;
    public static int m3_btn_icon_only_default_padding = 2131165496;
    public static int m3_btn_icon_only_default_size = 2131165497;
    public static int m3_btn_icon_only_icon_padding = 2131165498;
    public static int m3_btn_icon_only_min_width = 2131165499;
    public static int m3_btn_inset = 2131165500;
    public static int m3_btn_max_width = 2131165501;
    public static int m3_btn_padding_bottom = 2131165502;
    public static int m3_btn_padding_left = 2131165503;
    public static int m3_btn_padding_right = 2131165504;
    public static int m3_btn_padding_top = 2131165505;
    public static int m3_btn_stroke_size = 2131165506;
    public static int m3_btn_text_btn_icon_padding_left = 2131165507;
    public static int m3_btn_text_btn_icon_padding_right = 2131165508;
    public static int m3_btn_text_btn_padding_left = 2131165509;
    public static int m3_btn_text_btn_padding_right = 2131165510;
    public static int m3_btn_translation_z_base = 2131165511;
    public static int m3_btn_translation_z_hovered = 2131165512;
    /**
     * The nine m3_card entries take 2131165513 through 2131165521; every elevated_ entry precedes
     * m3_card_elevation because "elevated" and "elevation" first differ at the seventh letter,
     * where "e" comes before "i".
     */
    public static int m3_card_disabled_z = 2131165513;
    public static int m3_card_dragged_z = 2131165514;
    public static int m3_card_elevated_disabled_z = 2131165515;
    public static int m3_card_elevated_dragged_z = 2131165516;
    public static int m3_card_elevated_elevation = 2131165517;
    public static int m3_card_elevated_hovered_z = 2131165518;
    public static int m3_card_elevation = 2131165519;
    public static int m3_card_hovered_z = 2131165520;
    public static int m3_card_stroke_width = 2131165521;
    /**
     * Six carousel entries span 2131165522 through 2131165527; small_item_size_max precedes
     * small_item_size_min by letter order, which is why the maximum has the lower value.
     */
    public static int m3_carousel_debug_keyline_width = 2131165522;
    public static int m3_carousel_extra_small_item_size = 2131165523;
    public static int m3_carousel_gone_size = 2131165524;
    public static int m3_carousel_small_item_default_corner_size = 2131165525;
    public static int m3_carousel_small_item_size_max = 2131165526;
    public static int m3_carousel_small_item_size_min = 2131165527;
    /**
     * Seven m3_chip entries take 2131165528 through 2131165534 and precede the m3_comp block
     * because "chip" sorts before "comp" at the second letter.
     */
    public static int m3_chip_checked_hovered_translation_z = 2131165528;
    public static int m3_chip_corner_size = 2131165529;
    public static int m3_chip_disabled_translation_z = 2131165530;
    public static int m3_chip_dragged_translation_z = 2131165531;
    public static int m3_chip_elevated_elevation = 2131165532;
    public static int m3_chip_hovered_translation_z = 2131165533;
    public static int m3_chip_icon_size = 2131165534;
    /**
     * The m3_comp block covers 173 consecutive values, 2131165535 through 2131165707, inside the
     * larger m3 run; its groups follow alphabetical order of the text after "m3_comp_".
     */
    public static int m3_comp_assist_chip_container_height = 2131165535;
    public static int m3_comp_assist_chip_elevated_container_elevation = 2131165536;
    public static int m3_comp_assist_chip_flat_container_elevation = 2131165537;
    public static int m3_comp_assist_chip_flat_outline_width = 2131165538;
    public static int m3_comp_assist_chip_with_icon_icon_size = 2131165539;
    public static int m3_comp_badge_large_size = 2131165540;
    public static int m3_comp_badge_size = 2131165541;
    public static int m3_comp_bottom_app_bar_container_elevation = 2131165542;
    public static int m3_comp_bottom_app_bar_container_height = 2131165543;
    /**
     * Like every field here this stores a key, 2131165544; the name speaks of an opacity, but the
     * number is nowhere near a 0 to 1 range and must not be used as one.
     */
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131165544;
    public static int m3_comp_circular_progress_indicator_active_indicator_width = 2131165545;
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165546;
    public static int m3_comp_date_picker_modal_header_container_height = 2131165547;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165548;
    public static int m3_comp_divider_thickness = 2131165549;
    public static int m3_comp_elevated_button_container_elevation = 2131165550;
    public static int m3_comp_elevated_button_disabled_container_elevation = 2131165551;
    public static int m3_comp_elevated_card_container_elevation = 2131165552;
    public static int m3_comp_elevated_card_icon_size = 2131165553;
    public static int m3_comp_extended_fab_primary_container_elevation = 2131165554;
    public static int m3_comp_extended_fab_primary_container_height = 2131165555;
    public static int m3_comp_extended_fab_primary_focus_container_elevation = 2131165556;
    public static int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165557;
    public static int m3_comp_extended_fab_primary_hover_container_elevation = 2131165558;
    public static int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165559;
    public static int m3_comp_extended_fab_primary_icon_size = 2131165560;
    public static int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165561;
    public static int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165562;
    /**
     * Twelve fab_primary entries occupy 2131165563 through 2131165574; the large_ and small_ size
     * variants sit among the state entries because ordering goes by whole name, not by size.
     */
    public static int m3_comp_fab_primary_container_elevation = 2131165563;
    public static int m3_comp_fab_primary_container_height = 2131165564;
    public static int m3_comp_fab_primary_focus_state_layer_opacity = 2131165565;
    public static int m3_comp_fab_primary_hover_container_elevation = 2131165566;
    public static int m3_comp_fab_primary_hover_state_layer_opacity = 2131165567;
    public static int m3_comp_fab_primary_icon_size = 2131165568;
    public static int m3_comp_fab_primary_large_container_height = 2131165569;
    public static int m3_comp_fab_primary_large_icon_size = 2131165570;
    public static int m3_comp_fab_primary_pressed_container_elevation = 2131165571;
    public static int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165572;
    public static int m3_comp_fab_primary_small_container_height = 2131165573;
    public static int m3_comp_fab_primary_small_icon_size = 2131165574;
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131165575;
    public static int m3_comp_filled_button_container_elevation = 2131165576;
    public static int m3_comp_filled_button_with_icon_icon_size = 2131165577;
    public static int m3_comp_filled_card_container_elevation = 2131165578;
    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131165579;
    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131165580;
    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131165581;
    public static int m3_comp_filled_card_icon_size = 2131165582;
    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131165583;
    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165584;
    public static int m3_comp_filter_chip_container_height = 2131165585;
    public static int m3_comp_filter_chip_elevated_container_elevation = 2131165586;
    public static int m3_comp_filter_chip_flat_container_elevation = 2131165587;
    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131165588;
    public static int m3_comp_filter_chip_with_icon_icon_size = 2131165589;
    public static int m3_comp_input_chip_container_elevation = 2131165590;
    public static int m3_comp_input_chip_container_height = 2131165591;
    public static int m3_comp_input_chip_unselected_outline_width = 2131165592;
    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131165593;
    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165594;
    public static int m3_comp_linear_progress_indicator_active_indicator_height = 2131165595;
    public static int m3_comp_menu_container_elevation = 2131165596;
    /**
     * The navigation_bar, navigation_drawer and navigation_rail groups take 2131165597 through
     * 2131165604, 2131165605 through 2131165611 and 2131165612 through 2131165619, eight, seven
     * and eight fields.
     */
    public static int m3_comp_navigation_bar_active_indicator_height = 2131165597;
    public static int m3_comp_navigation_bar_active_indicator_width = 2131165598;
    public static int m3_comp_navigation_bar_container_elevation = 2131165599;
    public static int m3_comp_navigation_bar_container_height = 2131165600;
    public static int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165601;
    public static int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165602;
    public static int m3_comp_navigation_bar_icon_size = 2131165603;
    public static int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165604;
    public static int m3_comp_navigation_drawer_container_width = 2131165605;
    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165606;
    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165607;
    public static int m3_comp_navigation_drawer_icon_size = 2131165608;
    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131165609;
    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165610;
    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131165611;
    public static int m3_comp_navigation_rail_active_indicator_height = 2131165612;
    public static int m3_comp_navigation_rail_active_indicator_width = 2131165613;
    public static int m3_comp_navigation_rail_container_elevation = 2131165614;
    public static int m3_comp_navigation_rail_container_width = 2131165615;
    public static int m3_comp_navigation_rail_focus_state_layer_opacity = 2131165616;
    public static int m3_comp_navigation_rail_hover_state_layer_opacity = 2131165617;
    public static int m3_comp_navigation_rail_icon_size = 2131165618;
    public static int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131165619;
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165620;
    public static int m3_comp_outlined_button_disabled_outline_opacity = 2131165621;
    public static int m3_comp_outlined_button_outline_width = 2131165622;
    public static int m3_comp_outlined_card_container_elevation = 2131165623;
    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131165624;
    public static int m3_comp_outlined_card_icon_size = 2131165625;
    public static int m3_comp_outlined_card_outline_width = 2131165626;
    public static int m3_comp_outlined_icon_button_unselected_outline_width = 2131165627;
    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165628;
    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165629;
    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165630;
    public static int m3_comp_outlined_text_field_focus_outline_width = 2131165631;
    public static int m3_comp_outlined_text_field_outline_width = 2131165632;
    /**
     * The eight primary_navigation_tab entries run from 2131165633 to 2131165640 and are followed
     * directly by eight radio_button entries from 2131165641 to 2131165648.
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165633;
    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165634;
    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131165635;
    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165636;
    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165637;
    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165638;
    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165639;
    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165640;
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165641;
    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165642;
    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165643;
    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165644;
    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165645;
    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165646;
    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165647;
    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165648;
    public static int m3_comp_search_bar_avatar_size = 2131165649;
    public static int m3_comp_search_bar_container_elevation = 2131165650;
    public static int m3_comp_search_bar_container_height = 2131165651;
    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131165652;
    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131165653;
    public static int m3_comp_search_view_container_elevation = 2131165654;
    public static int m3_comp_search_view_docked_header_container_height = 2131165655;
    public static int m3_comp_search_view_full_screen_header_container_height = 2131165656;
    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165657;
    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165658;
    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165659;
    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165660;
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165661;
    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165662;
    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165663;
    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165664;
    public static int m3_comp_sheet_side_docked_container_width = 2131165665;
    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131165666;
    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131165667;
    public static int m3_comp_slider_disabled_active_track_opacity = 2131165668;
    public static int m3_comp_slider_disabled_handle_opacity = 2131165669;
    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131165670;
    public static int m3_comp_slider_inactive_track_height = 2131165671;
    public static int m3_comp_snackbar_container_elevation = 2131165672;
    public static int m3_comp_suggestion_chip_container_height = 2131165673;
    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131165674;
    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131165675;
    public static int m3_comp_suggestion_chip_flat_outline_width = 2131165676;
    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165677;
    /**
     * Thirteen m3_comp_switch entries fill 2131165678 through 2131165690; track_height and
     * track_width sit between the selected_ and unselected_ state entries by letter order.
     */
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131165678;
    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131165679;
    public static int m3_comp_switch_disabled_track_opacity = 2131165680;
    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131165681;
    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131165682;
    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131165683;
    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131165684;
    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165685;
    public static int m3_comp_switch_track_height = 2131165686;
    public static int m3_comp_switch_track_width = 2131165687;
    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165688;
    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165689;
    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165690;
    public static int m3_comp_text_button_focus_state_layer_opacity = 2131165691;
    public static int m3_comp_text_button_hover_state_layer_opacity = 2131165692;
    public static int m3_comp_text_button_pressed_state_layer_opacity = 2131165693;
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131165694;
    public static int m3_comp_time_picker_container_elevation = 2131165695;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165696;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165697;
    public static int m3_comp_time_picker_period_selector_outline_width = 2131165698;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165699;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165700;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165701;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165702;
    /**
     * Five top_app_bar entries, 2131165703 through 2131165707, close the m3_comp block; the m3 run
     * continues without a gap at m3_datepicker_elevation.
     */
    public static int m3_comp_top_app_bar_large_container_height = 2131165703;
    public static int m3_comp_top_app_bar_medium_container_height = 2131165704;
    public static int m3_comp_top_app_bar_small_container_elevation = 2131165705;
    public static int m3_comp_top_app_bar_small_container_height = 2131165706;
    public static int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131165707;
    public static int m3_datepicker_elevation = 2131165708;
    public static int m3_divider_heavy_thickness = 2131165709;
    public static int m3_extended_fab_bottom_padding = 2131165710;
    public static int m3_extended_fab_end_padding = 2131165711;
    public static int m3_extended_fab_icon_padding = 2131165712;
    public static int m3_extended_fab_min_height = 2131165713;
    public static int m3_extended_fab_start_padding = 2131165714;
    public static int m3_extended_fab_top_padding = 2131165715;
    public static int m3_fab_border_width = 2131165716;
    public static int m3_fab_corner_size = 2131165717;
    public static int m3_fab_translation_z_hovered_focused = 2131165718;
    public static int m3_fab_translation_z_pressed = 2131165719;
    /**
     * The two large_fab entries, 2131165720 and 2131165721, precede
     * m3_large_text_vertical_offset_adjustment at 2131165722 because "f" sorts before "t".
     */
    public static int m3_large_fab_max_image_size = 2131165720;
    public static int m3_large_fab_size = 2131165721;
    public static int m3_large_text_vertical_offset_adjustment = 2131165722;
    public static int m3_menu_elevation = 2131165723;
    public static int m3_nav_badge_with_text_vertical_offset = 2131165724;
    public static int m3_navigation_drawer_layout_corner_size = 2131165725;
    public static int m3_navigation_item_active_indicator_label_padding = 2131165726;
    public static int m3_navigation_item_horizontal_padding = 2131165727;
    public static int m3_navigation_item_icon_padding = 2131165728;
    public static int m3_navigation_item_shape_inset_bottom = 2131165729;
    public static int m3_navigation_item_shape_inset_end = 2131165730;
    public static int m3_navigation_item_shape_inset_start = 2131165731;
    public static int m3_navigation_item_shape_inset_top = 2131165732;
    public static int m3_navigation_item_vertical_padding = 2131165733;
    public static int m3_navigation_menu_divider_horizontal_padding = 2131165734;
    public static int m3_navigation_menu_headline_horizontal_padding = 2131165735;
    /**
     * Eleven m3_navigation_rail entries span 2131165736 through 2131165746; each padding name
     * precedes its _with_large_font variant, giving 2131165743 then 2131165744 for the bottom
     * padding.
     */
    public static int m3_navigation_rail_default_width = 2131165736;
    public static int m3_navigation_rail_elevation = 2131165737;
    public static int m3_navigation_rail_icon_size = 2131165738;
    public static int m3_navigation_rail_item_active_indicator_height = 2131165739;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165740;
    public static int m3_navigation_rail_item_active_indicator_width = 2131165741;
    public static int m3_navigation_rail_item_min_height = 2131165742;
    public static int m3_navigation_rail_item_padding_bottom = 2131165743;
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165744;
    public static int m3_navigation_rail_item_padding_top = 2131165745;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131165746;
    /**
     * Five ripple entries take 2131165747 through 2131165751; like the opacity fields, each holds
     * a key, not the alpha the name mentions.
     */
    public static int m3_ripple_default_alpha = 2131165747;
    public static int m3_ripple_focused_alpha = 2131165748;
    public static int m3_ripple_hovered_alpha = 2131165749;
    public static int m3_ripple_pressed_alpha = 2131165750;
    public static int m3_ripple_selectable_pressed_alpha = 2131165751;
    /**
     * The eight m3_searchbar entries run from 2131165752 to 2131165759, and the three
     * m3_searchview entries follow at 2131165760 through 2131165762 because "b" sorts before "v".
     */
    public static int m3_searchbar_elevation = 2131165752;
    public static int m3_searchbar_height = 2131165753;
    public static int m3_searchbar_margin_horizontal = 2131165754;
    public static int m3_searchbar_margin_vertical = 2131165755;
    public static int m3_searchbar_outlined_stroke_width = 2131165756;
    public static int m3_searchbar_padding_start = 2131165757;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131165758;
    public static int m3_searchbar_text_size = 2131165759;
    public static int m3_searchview_divider_size = 2131165760;
    public static int m3_searchview_elevation = 2131165761;
    public static int m3_searchview_height = 2131165762;
    public static int m3_side_sheet_margin_detached = 2131165763;
    public static int m3_side_sheet_modal_elevation = 2131165764;
    public static int m3_side_sheet_standard_elevation = 2131165765;
    public static int m3_side_sheet_width = 2131165766;
    public static int m3_simple_item_color_hovered_alpha = 2131165767;
    public static int m3_simple_item_color_selected_alpha = 2131165768;
    public static int m3_slider_inactive_track_height = 2131165769;
    public static int m3_slider_thumb_elevation = 2131165770;
    public static int m3_small_fab_max_image_size = 2131165771;
    public static int m3_small_fab_size = 2131165772;
    public static int m3_snackbar_action_text_color_alpha = 2131165773;
    public static int m3_snackbar_margin = 2131165774;
    /**
     * The six elevation levels are consecutive, so level n holds 2131165775 + n; level3, for
     * example, is 2131165778. That arithmetic holds only while this run stays unbroken and in this
     * order.
     */
    public static int m3_sys_elevation_level0 = 2131165775;
    public static int m3_sys_elevation_level1 = 2131165776;
    public static int m3_sys_elevation_level2 = 2131165777;
    public static int m3_sys_elevation_level3 = 2131165778;
    public static int m3_sys_elevation_level4 = 2131165779;
    public static int m3_sys_elevation_level5 = 2131165780;
    /**
     * The 36 easing entries, 2131165781 through 2131165816, form nine groups of four in x1, x2,
     * y1, y2 order, so group k starts at 2131165781 + 4k; linear is group 5 and starts at
     * 2131165801.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165781;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165782;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165783;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165784;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165785;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165786;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165787;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165788;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165789;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165790;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165791;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165792;
    /**
     * legacy_control falls between legacy_accelerate and legacy_decelerate because "c" sorts
     * between "a" and "d", so its x1 is 2131165793, four above legacy_accelerate_control_x1.
     */
    public static int m3_sys_motion_easing_legacy_control_x1 = 2131165793;
    public static int m3_sys_motion_easing_legacy_control_x2 = 2131165794;
    public static int m3_sys_motion_easing_legacy_control_y1 = 2131165795;
    public static int m3_sys_motion_easing_legacy_control_y2 = 2131165796;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165797;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165798;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165799;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165800;
    public static int m3_sys_motion_easing_linear_control_x1 = 2131165801;
    public static int m3_sys_motion_easing_linear_control_x2 = 2131165802;
    public static int m3_sys_motion_easing_linear_control_y1 = 2131165803;
    public static int m3_sys_motion_easing_linear_control_y2 = 2131165804;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165805;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165806;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165807;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165808;
    public static int m3_sys_motion_easing_standard_control_x1 = 2131165809;
    public static int m3_sys_motion_easing_standard_control_x2 = 2131165810;
    public static int m3_sys_motion_easing_standard_control_y1 = 2131165811;
    public static int m3_sys_motion_easing_standard_control_y2 = 2131165812;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165813;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165814;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165815;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165816;
    /**
     * Four sys_state entries, 2131165817 through 2131165820, follow the easing group in letter
     * order: dragged, focus, hover, pressed.
     */
    public static int m3_sys_state_dragged_state_layer_opacity = 2131165817;
    public static int m3_sys_state_focus_state_layer_opacity = 2131165818;
    public static int m3_sys_state_hover_state_layer_opacity = 2131165819;
    public static int m3_sys_state_pressed_state_layer_opacity = 2131165820;
    public static int m3_timepicker_display_stroke_width = 2131165821;
    public static int m3_timepicker_window_elevation = 2131165822;
    /**
     * m3_toolbar_text_size_title at 2131165823 ends the m3 run; the next ten values, 2131165824
     * through 2131165833, are held by no field.
     */
    public static int m3_toolbar_text_size_title = 2131165823;
    /**
     * The material run holds 37 consecutive values, 2131165834 through 2131165870, and sorts after
     * every m3 name because "3" (code 51) precedes "a".
     */
    public static int material_bottom_sheet_max_width = 2131165834;
    /**
     * Fourteen material_clock entries occupy 2131165835 through 2131165848; material_clock_size
     * comes last because "s" follows "p" of the period_toggle entries.
     */
    public static int material_clock_display_height = 2131165835;
    public static int material_clock_display_padding = 2131165836;
    public static int material_clock_display_width = 2131165837;
    public static int material_clock_face_margin_bottom = 2131165838;
    public static int material_clock_face_margin_top = 2131165839;
    public static int material_clock_hand_center_dot_radius = 2131165840;
    public static int material_clock_hand_padding = 2131165841;
    public static int material_clock_hand_stroke_width = 2131165842;
    public static int material_clock_number_text_size = 2131165843;
    public static int material_clock_period_toggle_height = 2131165844;
    public static int material_clock_period_toggle_horizontal_gap = 2131165845;
    public static int material_clock_period_toggle_vertical_gap = 2131165846;
    public static int material_clock_period_toggle_width = 2131165847;
    public static int material_clock_size = 2131165848;
    public static int material_cursor_inset = 2131165849;
    public static int material_cursor_width = 2131165850;
    public static int material_divider_thickness = 2131165851;
    /**
     * Four emphasis entries take 2131165852 through 2131165855; the disabled name precedes
     * disabled_background because it is a prefix of it.
     */
    public static int material_emphasis_disabled = 2131165852;
    public static int material_emphasis_disabled_background = 2131165853;
    public static int material_emphasis_high_type = 2131165854;
    public static int material_emphasis_medium = 2131165855;
    /**
     * The font_1_3 names sort before the font_2_0 names because the digit "1" precedes "2", which
     * fixes the order of 2131165856 through 2131165861.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131165856;
    public static int material_filled_edittext_font_1_3_padding_top = 2131165857;
    public static int material_filled_edittext_font_2_0_padding_bottom = 2131165858;
    public static int material_filled_edittext_font_2_0_padding_top = 2131165859;
    public static int material_font_1_3_box_collapsed_padding_top = 2131165860;
    public static int material_font_2_0_box_collapsed_padding_top = 2131165861;
    public static int material_helper_text_default_padding_top = 2131165862;
    public static int material_helper_text_font_1_3_padding_horizontal = 2131165863;
    public static int material_helper_text_font_1_3_padding_top = 2131165864;
    public static int material_input_text_to_prefix_suffix_padding = 2131165865;
    /**
     * The three material_textinput width entries are consecutive: default 2131165866, max
     * 2131165867, min 2131165868.
     */
    public static int material_textinput_default_width = 2131165866;
    public static int material_textinput_max_width = 2131165867;
    public static int material_textinput_min_width = 2131165868;
    public static int material_time_picker_minimum_screen_height = 2131165869;
    public static int material_time_picker_minimum_screen_width = 2131165870;
    /**
     * The mtrl run holds 197 consecutive values, 2131165894 through 2131166090, after 23 free
     * values (2131165871 through 2131165893); it opens with five alert_dialog entries.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131165894;
    public static int mtrl_alert_dialog_background_inset_end = 2131165895;
    public static int mtrl_alert_dialog_background_inset_start = 2131165896;
    public static int mtrl_alert_dialog_background_inset_top = 2131165897;
    public static int mtrl_alert_dialog_picker_background_inset = 2131165898;
    /**
     * Eight mtrl_badge entries occupy 2131165899 through 2131165906, ending with with_text_size
     * after the toolbar offsets.
     */
    public static int mtrl_badge_horizontal_edge_offset = 2131165899;
    public static int mtrl_badge_long_text_horizontal_padding = 2131165900;
    public static int mtrl_badge_size = 2131165901;
    public static int mtrl_badge_text_horizontal_edge_offset = 2131165902;
    public static int mtrl_badge_text_size = 2131165903;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165904;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165905;
    public static int mtrl_badge_with_text_size = 2131165906;
    /**
     * The capital "O" in fabOffsetEndMode (code 79) sorts before the underscore in
     * fab_bottom_margin (code 95), so this field holds 2131165907 and the underscored one
     * 2131165908.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131165907;
    public static int mtrl_bottomappbar_fab_bottom_margin = 2131165908;
    public static int mtrl_bottomappbar_fab_cradle_margin = 2131165909;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165910;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165911;
    public static int mtrl_bottomappbar_height = 2131165912;
    /**
     * The 24 mtrl_btn entries span 2131165913 through 2131165936; mtrl_btn_z is last because "z"
     * follows "text_size".
     */
    public static int mtrl_btn_corner_radius = 2131165913;
    public static int mtrl_btn_dialog_btn_min_width = 2131165914;
    public static int mtrl_btn_disabled_elevation = 2131165915;
    public static int mtrl_btn_disabled_z = 2131165916;
    public static int mtrl_btn_elevation = 2131165917;
    public static int mtrl_btn_focused_z = 2131165918;
    public static int mtrl_btn_hovered_z = 2131165919;
    public static int mtrl_btn_icon_btn_padding_left = 2131165920;
    public static int mtrl_btn_icon_padding = 2131165921;
    public static int mtrl_btn_inset = 2131165922;
    public static int mtrl_btn_letter_spacing = 2131165923;
    public static int mtrl_btn_max_width = 2131165924;
    public static int mtrl_btn_padding_bottom = 2131165925;
    public static int mtrl_btn_padding_left = 2131165926;
    public static int mtrl_btn_padding_right = 2131165927;
    public static int mtrl_btn_padding_top = 2131165928;
    public static int mtrl_btn_pressed_z = 2131165929;
    public static int mtrl_btn_snackbar_margin_horizontal = 2131165930;
    public static int mtrl_btn_stroke_size = 2131165931;
    public static int mtrl_btn_text_btn_icon_padding = 2131165932;
    public static int mtrl_btn_text_btn_padding_left = 2131165933;
    public static int mtrl_btn_text_btn_padding_right = 2131165934;
    public static int mtrl_btn_text_size = 2131165935;
    public static int mtrl_btn_z = 2131165936;
    /**
     * Forty-two mtrl_calendar entries fill 2131165937 through 2131165978. day_width at 2131165947
     * precedes days_of_week at 2131165948 because "_" sorts before "s".
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131165937;
    public static int mtrl_calendar_action_height = 2131165938;
    public static int mtrl_calendar_action_padding = 2131165939;
    public static int mtrl_calendar_bottom_padding = 2131165940;
    public static int mtrl_calendar_content_padding = 2131165941;
    public static int mtrl_calendar_day_corner = 2131165942;
    public static int mtrl_calendar_day_height = 2131165943;
    public static int mtrl_calendar_day_horizontal_padding = 2131165944;
    public static int mtrl_calendar_day_today_stroke = 2131165945;
    public static int mtrl_calendar_day_vertical_padding = 2131165946;
    public static int mtrl_calendar_day_width = 2131165947;
    public static int mtrl_calendar_days_of_week_height = 2131165948;
    public static int mtrl_calendar_dialog_background_inset = 2131165949;
    public static int mtrl_calendar_header_content_padding = 2131165950;
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131165951;
    public static int mtrl_calendar_header_divider_thickness = 2131165952;
    public static int mtrl_calendar_header_height = 2131165953;
    public static int mtrl_calendar_header_height_fullscreen = 2131165954;
    public static int mtrl_calendar_header_selection_line_height = 2131165955;
    public static int mtrl_calendar_header_text_padding = 2131165956;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131165957;
    public static int mtrl_calendar_header_toggle_margin_top = 2131165958;
    public static int mtrl_calendar_landscape_header_width = 2131165959;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165960;
    public static int mtrl_calendar_month_horizontal_padding = 2131165961;
    public static int mtrl_calendar_month_vertical_padding = 2131165962;
    public static int mtrl_calendar_navigation_bottom_padding = 2131165963;
    public static int mtrl_calendar_navigation_height = 2131165964;
    public static int mtrl_calendar_navigation_top_padding = 2131165965;
    public static int mtrl_calendar_pre_l_text_clip_padding = 2131165966;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165967;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165968;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165969;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131165970;
    public static int mtrl_calendar_text_input_padding_top = 2131165971;
    public static int mtrl_calendar_title_baseline_to_top = 2131165972;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165973;
    public static int mtrl_calendar_year_corner = 2131165974;
    public static int mtrl_calendar_year_height = 2131165975;
    public static int mtrl_calendar_year_horizontal_padding = 2131165976;
    public static int mtrl_calendar_year_vertical_padding = 2131165977;
    public static int mtrl_calendar_year_width = 2131165978;
    public static int mtrl_card_checked_icon_margin = 2131165979;
    public static int mtrl_card_checked_icon_size = 2131165980;
    public static int mtrl_card_corner_radius = 2131165981;
    public static int mtrl_card_dragged_z = 2131165982;
    public static int mtrl_card_elevation = 2131165983;
    public static int mtrl_card_spacing = 2131165984;
    public static int mtrl_chip_pressed_translation_z = 2131165985;
    public static int mtrl_chip_text_size = 2131165986;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131165987;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165988;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165989;
    /**
     * Sixteen mtrl_extended_fab entries run from 2131165990 to 2131166005: 2131166005 - 2131165990
     * + 1 = 16.
     */
    public static int mtrl_extended_fab_bottom_padding = 2131165990;
    public static int mtrl_extended_fab_disabled_elevation = 2131165991;
    public static int mtrl_extended_fab_disabled_translation_z = 2131165992;
    public static int mtrl_extended_fab_elevation = 2131165993;
    public static int mtrl_extended_fab_end_padding = 2131165994;
    public static int mtrl_extended_fab_end_padding_icon = 2131165995;
    public static int mtrl_extended_fab_icon_size = 2131165996;
    public static int mtrl_extended_fab_icon_text_spacing = 2131165997;
    public static int mtrl_extended_fab_min_height = 2131165998;
    public static int mtrl_extended_fab_min_width = 2131165999;
    public static int mtrl_extended_fab_start_padding = 2131166000;
    public static int mtrl_extended_fab_start_padding_icon = 2131166001;
    public static int mtrl_extended_fab_top_padding = 2131166002;
    public static int mtrl_extended_fab_translation_z_base = 2131166003;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166004;
    public static int mtrl_extended_fab_translation_z_pressed = 2131166005;
    public static int mtrl_fab_elevation = 2131166006;
    public static int mtrl_fab_min_touch_target = 2131166007;
    public static int mtrl_fab_translation_z_hovered_focused = 2131166008;
    public static int mtrl_fab_translation_z_pressed = 2131166009;
    /**
     * The high and low ripple groups list the same four states in the same order, so each low
     * entry is its high counterpart plus four; pressed goes from 2131166013 to 2131166017.
     */
    public static int mtrl_high_ripple_default_alpha = 2131166010;
    public static int mtrl_high_ripple_focused_alpha = 2131166011;
    public static int mtrl_high_ripple_hovered_alpha = 2131166012;
    public static int mtrl_high_ripple_pressed_alpha = 2131166013;
    public static int mtrl_low_ripple_default_alpha = 2131166014;
    public static int mtrl_low_ripple_focused_alpha = 2131166015;
    public static int mtrl_low_ripple_hovered_alpha = 2131166016;
    public static int mtrl_low_ripple_pressed_alpha = 2131166017;
    public static int mtrl_min_touch_target_size = 2131166018;
    public static int mtrl_navigation_bar_item_default_icon_size = 2131166019;
    public static int mtrl_navigation_bar_item_default_margin = 2131166020;
    public static int mtrl_navigation_elevation = 2131166021;
    public static int mtrl_navigation_item_horizontal_padding = 2131166022;
    public static int mtrl_navigation_item_icon_padding = 2131166023;
    public static int mtrl_navigation_item_icon_size = 2131166024;
    public static int mtrl_navigation_item_shape_horizontal_margin = 2131166025;
    public static int mtrl_navigation_item_shape_vertical_margin = 2131166026;
    public static int mtrl_navigation_rail_active_text_size = 2131166027;
    public static int mtrl_navigation_rail_compact_width = 2131166028;
    public static int mtrl_navigation_rail_default_width = 2131166029;
    public static int mtrl_navigation_rail_elevation = 2131166030;
    public static int mtrl_navigation_rail_icon_margin = 2131166031;
    public static int mtrl_navigation_rail_icon_size = 2131166032;
    public static int mtrl_navigation_rail_margin = 2131166033;
    public static int mtrl_navigation_rail_text_bottom_margin = 2131166034;
    public static int mtrl_navigation_rail_text_size = 2131166035;
    /**
     * Twelve progress_circular entries take 2131166036 through 2131166047; the bare inset and size
     * names each precede their extra_small, medium and small variants.
     */
    public static int mtrl_progress_circular_inset = 2131166036;
    public static int mtrl_progress_circular_inset_extra_small = 2131166037;
    public static int mtrl_progress_circular_inset_medium = 2131166038;
    public static int mtrl_progress_circular_inset_small = 2131166039;
    public static int mtrl_progress_circular_radius = 2131166040;
    public static int mtrl_progress_circular_size = 2131166041;
    public static int mtrl_progress_circular_size_extra_small = 2131166042;
    public static int mtrl_progress_circular_size_medium = 2131166043;
    public static int mtrl_progress_circular_size_small = 2131166044;
    public static int mtrl_progress_circular_track_thickness_extra_small = 2131166045;
    public static int mtrl_progress_circular_track_thickness_medium = 2131166046;
    public static int mtrl_progress_circular_track_thickness_small = 2131166047;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131166048;
    public static int mtrl_progress_track_thickness = 2131166049;
    public static int mtrl_shape_corner_size_large_component = 2131166050;
    public static int mtrl_shape_corner_size_medium_component = 2131166051;
    public static int mtrl_shape_corner_size_small_component = 2131166052;
    /**
     * Ten mtrl_slider entries occupy 2131166053 through 2131166062, from halo_radius to
     * widget_height.
     */
    public static int mtrl_slider_halo_radius = 2131166053;
    public static int mtrl_slider_label_padding = 2131166054;
    public static int mtrl_slider_label_radius = 2131166055;
    public static int mtrl_slider_label_square_side = 2131166056;
    public static int mtrl_slider_thumb_elevation = 2131166057;
    public static int mtrl_slider_thumb_radius = 2131166058;
    public static int mtrl_slider_tick_radius = 2131166059;
    public static int mtrl_slider_track_height = 2131166060;
    public static int mtrl_slider_track_side_padding = 2131166061;
    public static int mtrl_slider_widget_height = 2131166062;
    public static int mtrl_snackbar_action_text_color_alpha = 2131166063;
    public static int mtrl_snackbar_background_corner_radius = 2131166064;
    public static int mtrl_snackbar_background_overlay_color_alpha = 2131166065;
    public static int mtrl_snackbar_margin = 2131166066;
    public static int mtrl_snackbar_message_margin_horizontal = 2131166067;
    public static int mtrl_snackbar_padding_horizontal = 2131166068;
    /**
     * Six mtrl_switch entries, 2131166069 through 2131166074, and nine mtrl_textinput entries,
     * 2131166075 through 2131166083, follow each other without a gap.
     */
    public static int mtrl_switch_text_padding = 2131166069;
    public static int mtrl_switch_thumb_elevation = 2131166070;
    public static int mtrl_switch_thumb_icon_size = 2131166071;
    public static int mtrl_switch_thumb_size = 2131166072;
    public static int mtrl_switch_track_height = 2131166073;
    public static int mtrl_switch_track_width = 2131166074;
    public static int mtrl_textinput_box_corner_radius_medium = 2131166075;
    public static int mtrl_textinput_box_corner_radius_small = 2131166076;
    public static int mtrl_textinput_box_label_cutout_padding = 2131166077;
    public static int mtrl_textinput_box_stroke_width_default = 2131166078;
    public static int mtrl_textinput_box_stroke_width_focused = 2131166079;
    public static int mtrl_textinput_counter_margin_start = 2131166080;
    public static int mtrl_textinput_end_icon_margin_start = 2131166081;
    public static int mtrl_textinput_outline_box_expanded_padding = 2131166082;
    public static int mtrl_textinput_start_icon_margin_end = 2131166083;
    public static int mtrl_toolbar_default_height = 2131166084;
    /**
     * The five tooltip names use capital letters after the underscore, yet sort by their
     * lower-case starts, giving 2131166085 through 2131166089.
     */
    public static int mtrl_tooltip_arrowSize = 2131166085;
    public static int mtrl_tooltip_cornerSize = 2131166086;
    public static int mtrl_tooltip_minHeight = 2131166087;
    public static int mtrl_tooltip_minWidth = 2131166088;
    public static int mtrl_tooltip_padding = 2131166089;
    /**
     * The last mtrl entry, at 2131166090; the 31 values 2131166091 through 2131166121 are held by
     * no field.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131166090;
    /**
     * A single field at 2131166122, with 52 free values after it (2131166123 through 2131166174)
     * before the sesl entries begin.
     */
    public static int padding_view_width = 2131166122;
    /**
     * The sesl_appbar run holds 29 consecutive values, 2131166175 through 2131166203, from
     * button_max_width to viewpager_round.
     */
    public static int sesl_appbar_button_max_width = 2131166175;
    public static int sesl_appbar_button_max_width_multi = 2131166176;
    public static int sesl_appbar_button_round = 2131166177;
    public static int sesl_appbar_button_side_margin = 2131166178;
    public static int sesl_appbar_button_text_size = 2131166179;
    public static int sesl_appbar_elevation = 2131166180;
    public static int sesl_appbar_extended_subtitle_text_size = 2131166181;
    public static int sesl_appbar_extended_title_and_subtitle_padding = 2131166182;
    public static int sesl_appbar_extended_title_extra_line_space = 2131166183;
    public static int sesl_appbar_extended_title_padding = 2131166184;
    public static int sesl_appbar_extended_title_text_size = 2131166185;
    public static int sesl_appbar_extended_title_text_size_with_subtitle = 2131166186;
    public static int sesl_appbar_extended_title_text_view_height = 2131166187;
    /**
     * Holds the key 2131166188; despite the word proportion in the name, the field's own number is
     * not a ratio and must not be used as one.
     */
    public static int sesl_appbar_height_proportion = 2131166188;
    public static int sesl_appbar_suggest_button_border = 2131166189;
    public static int sesl_appbar_suggest_button_top_margin = 2131166190;
    public static int sesl_appbar_suggest_close_button_size = 2131166191;
    public static int sesl_appbar_suggest_close_button_vertical = 2131166192;
    public static int sesl_appbar_suggest_title_text_size = 2131166193;
    /**
     * Ten viewpager entries fill 2131166194 through 2131166203 and close the sesl_appbar run.
     */
    public static int sesl_appbar_viewpager_bottom_layout_height = 2131166194;
    public static int sesl_appbar_viewpager_close_icon_end_margin = 2131166195;
    public static int sesl_appbar_viewpager_close_icon_top_margin = 2131166196;
    public static int sesl_appbar_viewpager_item_margin_bottom = 2131166197;
    public static int sesl_appbar_viewpager_item_margin_horizontal = 2131166198;
    public static int sesl_appbar_viewpager_item_margin_top = 2131166199;
    public static int sesl_appbar_viewpager_item_margin_vertical_for_light_effect = 2131166200;
    public static int sesl_appbar_viewpager_margin_horizontal = 2131166201;
    public static int sesl_appbar_viewpager_margin_top = 2131166202;
    public static int sesl_appbar_viewpager_round = 2131166203;
    /**
     * Twenty-seven sesl_bottom_navigation entries take 2131166210 through 2131166236, after six
     * free values (2131166204 through 2131166209); the N_badge entries come first because capital
     * "N" precedes every lower-case letter.
     */
    public static int sesl_bottom_navigation_N_badge_start_margin = 2131166210;
    public static int sesl_bottom_navigation_N_badge_top_margin = 2131166211;
    public static int sesl_bottom_navigation_active_item_max_width = 2131166212;
    public static int sesl_bottom_navigation_active_item_min_width = 2131166213;
    public static int sesl_bottom_navigation_baseline_margin_top = 2131166214;
    public static int sesl_bottom_navigation_disabled_color_alpha = 2131166215;
    public static int sesl_bottom_navigation_dot_badge_size = 2131166216;
    public static int sesl_bottom_navigation_elevation = 2131166217;
    public static int sesl_bottom_navigation_icon_inset = 2131166218;
    public static int sesl_bottom_navigation_icon_mode_height = 2131166219;
    public static int sesl_bottom_navigation_icon_mode_min_padding_horizontal = 2131166220;
    public static int sesl_bottom_navigation_icon_mode_padding_horizontal = 2131166221;
    public static int sesl_bottom_navigation_icon_mode_text_size = 2131166222;
    public static int sesl_bottom_navigation_icon_size = 2131166223;
    public static int sesl_bottom_navigation_item_max_width = 2131166224;
    public static int sesl_bottom_navigation_item_min_width = 2131166225;
    public static int sesl_bottom_navigation_label_padding_bottom = 2131166226;
    public static int sesl_bottom_navigation_label_padding_horizontal = 2131166227;
    public static int sesl_bottom_navigation_label_padding_vertical = 2131166228;
    public static int sesl_bottom_navigation_margin = 2131166229;
    public static int sesl_bottom_navigation_shadow_height = 2131166230;
    public static int sesl_bottom_navigation_show_button_shapes_inset_vertical = 2131166231;
    public static int sesl_bottom_navigation_show_button_shapes_padding_horizontal = 2131166232;
    public static int sesl_bottom_navigation_text_mode_height = 2131166233;
    public static int sesl_bottom_navigation_text_mode_padding_horizontal = 2131166234;
    public static int sesl_bottom_navigation_text_mode_text_size = 2131166235;
    public static int sesl_bottom_navigation_width_proportion = 2131166236;
    /**
     * A single field at 2131166251, with 14 free values before it (2131166237 through 2131166250)
     * and 40 after (2131166252 through 2131166291).
     */
    public static int sesl_config_prefSnackWidth = 2131166251;
    /**
     * Eighteen sesl_design_snackbar entries run from 2131166292 to 2131166309; the action, layout,
     * suggest and text groups follow letter order.
     */
    public static int sesl_design_snackbar_action_margin_bottom = 2131166292;
    public static int sesl_design_snackbar_action_margin_end = 2131166293;
    public static int sesl_design_snackbar_action_padding_left = 2131166294;
    public static int sesl_design_snackbar_action_padding_right = 2131166295;
    public static int sesl_design_snackbar_action_padding_top = 2131166296;
    public static int sesl_design_snackbar_action_text_size = 2131166297;
    public static int sesl_design_snackbar_layout_padding_bottom = 2131166298;
    public static int sesl_design_snackbar_layout_sip_padding_bottom = 2131166299;
    public static int sesl_design_snackbar_suggest_action_padding_horizontal = 2131166300;
    public static int sesl_design_snackbar_suggest_action_text_size = 2131166301;
    public static int sesl_design_snackbar_suggest_background_radius = 2131166302;
    public static int sesl_design_snackbar_suggest_button_height = 2131166303;
    public static int sesl_design_snackbar_suggest_text_size = 2131166304;
    public static int sesl_design_snackbar_suggest_transition_height = 2131166305;
    public static int sesl_design_snackbar_text_padding_bottom = 2131166306;
    public static int sesl_design_snackbar_text_padding_left = 2131166307;
    public static int sesl_design_snackbar_text_padding_right = 2131166308;
    public static int sesl_design_snackbar_text_padding_top = 2131166309;
    /**
     * A single field at 2131166364, after 54 free values (2131166310 through 2131166363) and
     * before the largest gap here, 198 values (2131166365 through 2131166562).
     */
    public static int sesl_extended_appbar_bottom_padding = 2131166364;
    /**
     * sesl_navigation_bar repeats the 27 sesl_bottom_navigation names and adds num_badge_size, 28
     * fields in all. Its first eight sit 353 above their counterparts, for example
     * N_badge_start_margin at 2131166563 against 2131166210.
     */
    public static int sesl_navigation_bar_N_badge_start_margin = 2131166563;
    public static int sesl_navigation_bar_N_badge_top_margin = 2131166564;
    public static int sesl_navigation_bar_active_item_max_width = 2131166565;
    public static int sesl_navigation_bar_active_item_min_width = 2131166566;
    public static int sesl_navigation_bar_baseline_margin_top = 2131166567;
    public static int sesl_navigation_bar_disabled_color_alpha = 2131166568;
    public static int sesl_navigation_bar_dot_badge_size = 2131166569;
    public static int sesl_navigation_bar_elevation = 2131166570;
    /**
     * No field holds 2131166571, so from icon_inset onward the offset to the
     * sesl_bottom_navigation counterpart grows to 354: 2131166572 against 2131166218.
     */
    public static int sesl_navigation_bar_icon_inset = 2131166572;
    public static int sesl_navigation_bar_icon_mode_height = 2131166573;
    public static int sesl_navigation_bar_icon_mode_min_padding_horizontal = 2131166574;
    public static int sesl_navigation_bar_icon_mode_padding_horizontal = 2131166575;
    public static int sesl_navigation_bar_icon_mode_text_size = 2131166576;
    public static int sesl_navigation_bar_icon_size = 2131166577;
    public static int sesl_navigation_bar_item_max_width = 2131166578;
    public static int sesl_navigation_bar_item_min_width = 2131166579;
    public static int sesl_navigation_bar_label_padding_bottom = 2131166580;
    public static int sesl_navigation_bar_label_padding_horizontal = 2131166581;
    public static int sesl_navigation_bar_label_padding_vertical = 2131166582;
    public static int sesl_navigation_bar_margin = 2131166583;
    /**
     * num_badge_size at 2131166584 has no counterpart in sesl_bottom_navigation, so the offset
     * grows again to 355; shadow_height is 2131166585 against 2131166230. No fixed offset maps one
     * group onto the other.
     */
    public static int sesl_navigation_bar_num_badge_size = 2131166584;
    public static int sesl_navigation_bar_shadow_height = 2131166585;
    public static int sesl_navigation_bar_show_button_shapes_inset_vertical = 2131166586;
    public static int sesl_navigation_bar_show_button_shapes_padding_horizontal = 2131166587;
    public static int sesl_navigation_bar_text_mode_height = 2131166588;
    public static int sesl_navigation_bar_text_mode_padding_horizontal = 2131166589;
    public static int sesl_navigation_bar_text_mode_text_size = 2131166590;
    public static int sesl_navigation_bar_width_proportion = 2131166591;
    /**
     * Twelve sesl_tab entries take 2131166729 through 2131166740, after 137 free values
     * (2131166592 through 2131166728); text_size precedes text_size_2line as its prefix.
     */
    public static int sesl_tab_badge_dot_size = 2131166729;
    public static int sesl_tab_badge_number_height = 2131166730;
    public static int sesl_tab_badge_number_min_width = 2131166731;
    public static int sesl_tab_badge_number_text_size = 2131166732;
    public static int sesl_tab_badge_offset_y = 2131166733;
    public static int sesl_tab_icon_size = 2131166734;
    public static int sesl_tab_max_width = 2131166735;
    public static int sesl_tab_min_side_space = 2131166736;
    public static int sesl_tab_scrollable_min_width = 2131166737;
    public static int sesl_tab_sub_text_size = 2131166738;
    public static int sesl_tab_text_size = 2131166739;
    public static int sesl_tab_text_size_2line = 2131166740;
    /**
     * Twelve sesl_tablayout entries fill 2131166741 through 2131166752 and come after every
     * sesl_tab_ name because "_" sorts before "l".
     */
    public static int sesl_tablayout_over_screen_max_width_rate = 2131166741;
    public static int sesl_tablayout_subtab_dot_badge_offset_x = 2131166742;
    public static int sesl_tablayout_subtab_dot_badge_with_icon_offset = 2131166743;
    public static int sesl_tablayout_subtab_indicator_2nd_height = 2131166744;
    public static int sesl_tablayout_subtab_indicator_height = 2131166745;
    public static int sesl_tablayout_subtab_indicator_radius = 2131166746;
    public static int sesl_tablayout_subtab_indicator_stroke_width = 2131166747;
    public static int sesl_tablayout_subtab_n_badge_xoffset = 2131166748;
    public static int sesl_tablayout_subtab_side_space = 2131166749;
    public static int sesl_tablayout_subtab_subtext_indicator_radius = 2131166750;
    public static int sesl_tablayout_title_hightlight_padding_bottom = 2131166751;
    /**
     * Holds the largest value here, 2131166752, which is 16316895 below Integer.MAX_VALUE. The
     * span from 2131165187 covers 1566 integers, of which 816 are held by a field and 750 are not.
     */
    public static int sesl_tablayout_title_hightlight_padding_horizontal = 2131166752;
}
