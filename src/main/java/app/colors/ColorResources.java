/*
 * Publishes a table of named int values as public static fields that other code reads by name
 * through the class; there are no methods, constructors or instance state. The static initializer
 * sets every value in declaration order when the class is first initialized, and nothing here
 * reads or changes them after that. The fields are not final, so each read is a field access at
 * run time rather than a constant copied into the caller, and an outside assignment changes the
 * value for every later reader. Names fall into prefix groups, many paired by _dark and _light
 * suffixes.
 */
package app.colors;

/**
 * Declared abstract although it has no abstract members, so it cannot be created with new; all
 * access goes through the static fields, which need no instance.
 */
public abstract class ColorResources {
    /**
     * The first block, down to secondary_text_default_material_light, is sorted by name and its
     * values rise with it; in each dark/light pair of this block the _dark value is one below the
     * _light value, here 2131099659 and 2131099660.
     */
    public static int accent_material_dark = 2131099659;
    public static int accent_material_light = 2131099660;
    /**
     * Values are not contiguous: accent_material_light holds 2131099660 and this field 2131099665,
     * so a field's value cannot be found by adding one to its neighbour's.
     */
    public static int background_floating_material_dark = 2131099665;
    public static int background_floating_material_light = 2131099666;
    public static int background_material_dark = 2131099667;
    public static int background_material_light = 2131099668;
    /**
     * A larger jump: background_material_light holds 2131099668 and foreground_material_dark
     * 2131099866, so the numeric distance between adjacent fields is not tied to how many fields
     * are declared between them.
     */
    public static int foreground_material_dark = 2131099866;
    public static int foreground_material_light = 2131099867;
    /**
     * The shade suffixes 800, 900 and 950 take 2131100393, 2131100394 and 2131100395, following
     * the order of the names rather than any arithmetic on the shade numbers.
     */
    public static int material_blue_grey_800 = 2131100393;
    public static int material_blue_grey_900 = 2131100394;
    public static int material_blue_grey_950 = 2131100395;
    /**
     * deep_teal starts at 2131100397, so 2131100396 is held by no field here, a gap inside a run.
     */
    public static int material_deep_teal_200 = 2131100397;
    public static int material_deep_teal_500 = 2131100398;
    public static int material_grey_100 = 2131100473;
    public static int material_grey_300 = 2131100474;
    /**
     * Ordering is textual: "50" sorts after "300" and before "600" as a string, so grey_50 gets
     * 2131100475, between grey_300 at 2131100474 and grey_600 at 2131100476, rather than the
     * lowest grey value.
     */
    public static int material_grey_50 = 2131100475;
    public static int material_grey_600 = 2131100476;
    public static int material_grey_800 = 2131100477;
    public static int material_grey_850 = 2131100478;
    public static int material_grey_900 = 2131100479;
    /**
     * The six primary fields hold the consecutive values 2131100618 to 2131100623, because
     * "primary_dark" sorts before "primary_material" and that before "primary_text".
     */
    public static int primary_dark_material_dark = 2131100618;
    public static int primary_dark_material_light = 2131100619;
    public static int primary_material_dark = 2131100620;
    public static int primary_material_light = 2131100621;
    public static int primary_text_default_material_dark = 2131100622;
    public static int primary_text_default_material_light = 2131100623;
    /**
     * Last pair of the sorted first block; the next block starts over at a smaller value.
     */
    public static int secondary_text_default_material_dark = 2131100667;
    public static int secondary_text_default_material_light = 2131100668;
    /**
     * The numeric order of the declarations breaks here: abc_decor_view_status_guard holds
     * 2131099648, the smallest value in the class, yet follows fields holding up to 2131100668, so
     * the fields are not sorted by value.
     */
    public static int abc_decor_view_status_guard = 2131099648;
    public static int abc_decor_view_status_guard_light = 2131099649;
    /**
     * abc_tint_btn_checkable, 2131099650, has no _dark or _light partner; not every name belongs
     * to a pair.
     */
    public static int abc_tint_btn_checkable = 2131099650;
    /**
     * The sesl block that follows runs to sesl_white and is sorted by name, with values rising
     * along it; this first entry holds 2131100681.
     */
    public static int sesl_action_bar_background_color_dark = 2131100681;
    public static int sesl_action_bar_background_color_light = 2131100682;
    public static int sesl_action_bar_ripple_color = 2131100683;
    public static int sesl_action_bar_text_color_menu_dark = 2131100684;
    public static int sesl_action_bar_text_color_menu_light = 2131100685;
    public static int sesl_action_bar_text_color_subtitle_dark = 2131100686;
    public static int sesl_action_bar_text_color_subtitle_light = 2131100687;
    public static int sesl_action_bar_text_color_title_dark = 2131100688;
    public static int sesl_action_bar_text_color_title_light = 2131100689;
    public static int sesl_action_bar_toast_text_color_light = 2131100690;
    public static int sesl_action_menu_text_dark = 2131100691;
    public static int sesl_action_menu_text_light = 2131100692;
    /**
     * Four indicator_off names take 2131100697 to 2131100700 in name order ("off" < "off_dark" <
     * "off_dark_for_theme" < "off_for_theme"), then indicator_on jumps to 2131100703, skipping two
     * values.
     */
    public static int sesl_appbar_viewpager_indicator_off = 2131100697;
    public static int sesl_appbar_viewpager_indicator_off_dark = 2131100698;
    public static int sesl_appbar_viewpager_indicator_off_dark_for_theme = 2131100699;
    public static int sesl_appbar_viewpager_indicator_off_for_theme = 2131100700;
    public static int sesl_appbar_viewpager_indicator_on = 2131100703;
    public static int sesl_appbar_viewpager_indicator_on_for_theme = 2131100704;
    public static int sesl_background_cache_hint_selector = 2131100707;
    public static int sesl_background_color_dark = 2131100708;
    public static int sesl_background_color_light = 2131100709;
    public static int sesl_background_floating_dark = 2131100710;
    public static int sesl_background_floating_light = 2131100711;
    /**
     * sesl_black and sesl_white each stand alone, with no dark or light variant.
     */
    public static int sesl_black = 2131100717;
    public static int sesl_blue_color_dark = 2131100718;
    public static int sesl_blue_color_light = 2131100719;
    public static int sesl_blue_dark_color_dark = 2131100720;
    public static int sesl_blue_dark_color_light = 2131100721;
    /**
     * The sesl_btn fields take nine consecutive values, 2131100744 to 2131100752, interleaving
     * names with and without pair suffixes in name order.
     */
    public static int sesl_btn_background_color_dark = 2131100744;
    public static int sesl_btn_background_color_light = 2131100745;
    public static int sesl_btn_colored_borderless_text = 2131100746;
    public static int sesl_btn_default_color_dark = 2131100747;
    public static int sesl_btn_default_color_light = 2131100748;
    public static int sesl_btn_default_text_color_dark = 2131100749;
    public static int sesl_btn_default_text_color_light = 2131100750;
    public static int sesl_btn_text_color_dark = 2131100751;
    public static int sesl_btn_text_color_light = 2131100752;
    /**
     * check_off sorts before check_on, so it takes 2131100758 and check_on 2131100759.
     */
    public static int sesl_check_off = 2131100758;
    public static int sesl_check_on = 2131100759;
    public static int sesl_chip_background = 2131100760;
    public static int sesl_chip_text_color = 2131100761;
    public static int sesl_context_menu_title_text_color = 2131100764;
    public static int sesl_context_menu_title_text_color_dark = 2131100765;
    public static int sesl_control_activated_color = 2131100766;
    public static int sesl_control_normal_color_light = 2131100767;
    public static int sesl_description_text_color_dark = 2131100785;
    public static int sesl_description_text_color_light = 2131100786;
    public static int sesl_dialog_body_text_color_dark = 2131100794;
    public static int sesl_dialog_body_text_color_light = 2131100795;
    public static int sesl_dialog_button_red_text_dark = 2131100796;
    public static int sesl_dialog_button_red_text_light = 2131100797;
    public static int sesl_dialog_button_text_color_dark = 2131100798;
    public static int sesl_dialog_button_text_color_light = 2131100799;
    /**
     * Names with material before the suffix still pair up: the _dark name holds 2131100800 and its
     * _light twin 2131100801.
     */
    public static int sesl_dialog_divider_color_material_dark = 2131100800;
    public static int sesl_dialog_divider_color_material_light = 2131100801;
    public static int sesl_dialog_list_text_color_dark = 2131100802;
    public static int sesl_dialog_list_text_color_light = 2131100803;
    public static int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131100804;
    public static int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131100805;
    public static int sesl_dialog_show_button_background_color = 2131100806;
    public static int sesl_dialog_sub_text_color_material_dark = 2131100807;
    public static int sesl_dialog_sub_text_color_material_light = 2131100808;
    public static int sesl_dialog_title_text_color_dark = 2131100809;
    public static int sesl_dialog_title_text_color_light = 2131100810;
    public static int sesl_dialog_window_background_color_material_dark = 2131100811;
    public static int sesl_dialog_window_background_color_material_light = 2131100812;
    public static int sesl_dropdown_scrollbar_handle_color_dark = 2131100814;
    public static int sesl_dropdown_scrollbar_handle_color_light = 2131100815;
    public static int sesl_edge_effect_device_default_dark = 2131100816;
    public static int sesl_edge_effect_device_default_light = 2131100817;
    /**
     * Name order decides position even inside a pair: color_dark (2131100818) and color_light
     * (2131100821) are split by the two color_disabled names, since "color_da" < "color_di" and
     * "color_d" < "color_l", so this pair differs by three.
     */
    public static int sesl_edit_text_color_dark = 2131100818;
    public static int sesl_edit_text_color_disabled_dark = 2131100819;
    public static int sesl_edit_text_color_disabled_light = 2131100820;
    public static int sesl_edit_text_color_light = 2131100821;
    public static int sesl_edit_text_dark = 2131100822;
    public static int sesl_edit_text_hint_color_dark = 2131100823;
    public static int sesl_edit_text_hint_color_light = 2131100824;
    public static int sesl_edit_text_light = 2131100825;
    public static int sesl_edit_text_tint_color_dark = 2131100826;
    public static int sesl_edit_text_tint_color_disabled_dark = 2131100827;
    public static int sesl_edit_text_tint_color_disabled_light = 2131100828;
    public static int sesl_edit_text_tint_color_light = 2131100829;
    public static int sesl_edit_text_tint_color_unfocused_dark = 2131100830;
    public static int sesl_edit_text_tint_color_unfocused_light = 2131100831;
    public static int sesl_error_color = 2131100832;
    public static int sesl_extended_appbar_subtitle_dark = 2131100833;
    public static int sesl_extended_appbar_subtitle_light = 2131100834;
    public static int sesl_fast_scrollbar_bg_color = 2131100835;
    /**
     * Each functional colour has _dark, _light and _text_dark names but no _text_light, so green
     * uses 2131100839, 2131100840 and 2131100841 with no fourth value.
     */
    public static int sesl_functional_green_dark = 2131100839;
    public static int sesl_functional_green_light = 2131100840;
    public static int sesl_functional_green_text_dark = 2131100841;
    public static int sesl_functional_orange_dark = 2131100842;
    public static int sesl_functional_orange_light = 2131100843;
    public static int sesl_functional_orange_text_dark = 2131100844;
    public static int sesl_functional_red_dark = 2131100845;
    public static int sesl_functional_red_light = 2131100846;
    public static int sesl_functional_red_text_dark = 2131100847;
    /**
     * Gray names sort as strings, so D10 (2131100861) sits between D1 (2131100860) and D2
     * (2131100862); the D run ends at D9, 2131100869, and L1 starts at 2131100870 with the same
     * pattern through L9 at 2131100879.
     */
    public static int sesl_gray_D1 = 2131100860;
    public static int sesl_gray_D10 = 2131100861;
    public static int sesl_gray_D2 = 2131100862;
    public static int sesl_gray_D3 = 2131100863;
    public static int sesl_gray_D4 = 2131100864;
    public static int sesl_gray_D5 = 2131100865;
    public static int sesl_gray_D6 = 2131100866;
    public static int sesl_gray_D7 = 2131100867;
    public static int sesl_gray_D8 = 2131100868;
    public static int sesl_gray_D9 = 2131100869;
    public static int sesl_gray_L1 = 2131100870;
    public static int sesl_gray_L10 = 2131100871;
    public static int sesl_gray_L2 = 2131100872;
    public static int sesl_gray_L3 = 2131100873;
    public static int sesl_gray_L4 = 2131100874;
    public static int sesl_gray_L5 = 2131100875;
    public static int sesl_gray_L6 = 2131100876;
    public static int sesl_gray_L7 = 2131100877;
    public static int sesl_gray_L8 = 2131100878;
    public static int sesl_gray_L9 = 2131100879;
    public static int sesl_highlighted_text_color_dark = 2131100882;
    public static int sesl_highlighted_text_color_light = 2131100883;
    /**
     * Unpaired field between the highlighted_text pair and the list_divider pair; its value
     * 2131100884 continues the run without a gap.
     */
    public static int sesl_input_method_navigation_guard = 2131100884;
    public static int sesl_list_divider_color_dark = 2131100885;
    public static int sesl_list_divider_color_light = 2131100886;
    /**
     * Go-to-top fields come as dark/light pairs in name order, arrow_bottom, arrow_top,
     * inner_round, outer_round, ripple, with values 2131100887 to 2131100896.
     */
    public static int sesl_list_go_to_top_arrow_bottom_dark = 2131100887;
    public static int sesl_list_go_to_top_arrow_bottom_light = 2131100888;
    public static int sesl_list_go_to_top_arrow_top_dark = 2131100889;
    public static int sesl_list_go_to_top_arrow_top_light = 2131100890;
    public static int sesl_list_go_to_top_inner_round_dark = 2131100891;
    public static int sesl_list_go_to_top_inner_round_light = 2131100892;
    public static int sesl_list_go_to_top_outer_round_dark = 2131100893;
    public static int sesl_list_go_to_top_outer_round_light = 2131100894;
    public static int sesl_list_go_to_top_ripple_dark = 2131100895;
    public static int sesl_list_go_to_top_ripple_light = 2131100896;
    public static int sesl_list_ripple_color_dark = 2131100897;
    public static int sesl_list_ripple_color_light = 2131100898;
    /**
     * Here the unsuffixed name and the _dark name form the pair, 2131100899 and 2131100900, with
     * no _light field, so the _dark/_light pattern does not cover every pair.
     */
    public static int sesl_list_subheader_text_color = 2131100899;
    public static int sesl_list_subheader_text_color_dark = 2131100900;
    /**
     * Numbered suffixes 1 and 2 follow digit order, 2131100901 and 2131100902.
     */
    public static int sesl_loading_progress_color1 = 2131100901;
    public static int sesl_loading_progress_color2 = 2131100902;
    public static int sesl_menu_badge_background_color = 2131100903;
    public static int sesl_menu_badge_text_color = 2131100904;
    public static int sesl_menu_popup_background_color = 2131100905;
    public static int sesl_menu_popup_background_color_dark = 2131100906;
    /**
     * Values jump from 2131100906 to 2131100933, so the twenty-six values between them are held by
     * no field here.
     */
    public static int sesl_popup_menu_blur_background = 2131100933;
    public static int sesl_popup_menu_blur_background_dark = 2131100934;
    public static int sesl_popup_menu_divider_color_dark = 2131100935;
    public static int sesl_popup_menu_divider_color_light = 2131100936;
    public static int sesl_popup_menu_item_text_color_checked_dark = 2131100937;
    public static int sesl_popup_menu_item_text_color_checked_light = 2131100938;
    public static int sesl_popup_menu_item_text_color_disabled_dark = 2131100939;
    public static int sesl_popup_menu_item_text_color_disabled_light = 2131100940;
    /**
     * item_text_color_normal and its _dark form use the unsuffixed/_dark style, 2131100941 and
     * 2131100942, while the checked and disabled names above use _dark/_light.
     */
    public static int sesl_popup_menu_item_text_color_normal = 2131100941;
    public static int sesl_popup_menu_item_text_color_normal_dark = 2131100942;
    public static int sesl_popup_menu_item_text_dark = 2131100943;
    public static int sesl_popup_menu_item_text_light = 2131100944;
    /**
     * Four dark/light pairs, primary_color, primary_dark_color, primary_text_color and
     * primary_text, take the consecutive values 2131100945 to 2131100952.
     */
    public static int sesl_primary_color_dark = 2131100945;
    public static int sesl_primary_color_light = 2131100946;
    public static int sesl_primary_dark_color_dark = 2131100947;
    public static int sesl_primary_dark_color_light = 2131100948;
    public static int sesl_primary_text_color_dark = 2131100949;
    public static int sesl_primary_text_color_light = 2131100950;
    public static int sesl_primary_text_dark = 2131100951;
    public static int sesl_primary_text_light = 2131100952;
    public static int sesl_progress_control_color_activated_dark = 2131100955;
    public static int sesl_progress_control_color_activated_light = 2131100956;
    public static int sesl_progress_control_color_background = 2131100957;
    public static int sesl_progress_control_color_normal_dark = 2131100958;
    public static int sesl_progress_control_color_normal_light = 2131100959;
    /**
     * Only the light variant exists for the progress dialog background and circle text, 2131100960
     * and 2131100961.
     */
    public static int sesl_progress_dialog_background_color_light = 2131100960;
    public static int sesl_progress_dialog_circle_text_color_light = 2131100961;
    public static int sesl_progress_dialog_horizontal_text_color = 2131100962;
    public static int sesl_progress_dialog_text_body_color = 2131100963;
    public static int sesl_ripple_color_dark = 2131100964;
    public static int sesl_ripple_color_light = 2131100965;
    public static int sesl_round_and_bgcolor_dark = 2131100966;
    public static int sesl_round_and_bgcolor_light = 2131100967;
    /**
     * Starts at 2131100970 after round_and_bgcolor_light at 2131100967, so 2131100968 and
     * 2131100969 belong to no field here.
     */
    public static int sesl_scrollbar_handle_tint_color_dark = 2131100970;
    public static int sesl_scrollbar_handle_tint_color_light = 2131100971;
    public static int sesl_scrollbar_index_tip_color = 2131100972;
    public static int sesl_scrollbar_index_tip_color_dark = 2131100973;
    public static int sesl_search_result_subtitle_text_color = 2131100974;
    public static int sesl_search_result_title_text_color = 2131100975;
    public static int sesl_search_textfield_color = 2131100976;
    public static int sesl_search_textfield_color_dark = 2131100977;
    /**
     * The bare search_url_text and its default, pressed and selected forms hold 2131100978 to
     * 2131100981, with no dark/light split.
     */
    public static int sesl_search_url_text = 2131100978;
    public static int sesl_search_url_text_default = 2131100979;
    public static int sesl_search_url_text_pressed = 2131100980;
    public static int sesl_search_url_text_selected = 2131100981;
    public static int sesl_search_view_background_hint_text_color_dark = 2131100982;
    public static int sesl_search_view_background_hint_text_color_light = 2131100983;
    public static int sesl_search_view_background_icon_color_dark = 2131100984;
    public static int sesl_search_view_background_icon_color_light = 2131100985;
    public static int sesl_search_view_background_text_color_dark = 2131100986;
    public static int sesl_search_view_background_text_color_light = 2131100987;
    public static int sesl_search_view_hint_text_color = 2131100988;
    public static int sesl_search_view_hint_text_color_dark = 2131100989;
    public static int sesl_search_view_icon_color = 2131100990;
    public static int sesl_search_view_icon_color_dark = 2131100991;
    public static int sesl_search_view_text_color = 2131100992;
    public static int sesl_search_view_text_color_dark = 2131100993;
    public static int sesl_secondary_text_color_dark = 2131100994;
    public static int sesl_secondary_text_color_light = 2131100995;
    public static int sesl_secondary_text_dark = 2131100996;
    public static int sesl_secondary_text_light = 2131100997;
    /**
     * The seekbar fields hold twelve consecutive values, 2131100998 to 2131101009, mixing
     * unsuffixed, _dark and _light names.
     */
    public static int sesl_seekbar_control_color_activated = 2131100998;
    public static int sesl_seekbar_control_color_default = 2131100999;
    public static int sesl_seekbar_control_color_default_dark = 2131101000;
    public static int sesl_seekbar_control_color_secondary = 2131101001;
    public static int sesl_seekbar_disable_color_activated_dark = 2131101002;
    public static int sesl_seekbar_disable_color_activated_light = 2131101003;
    public static int sesl_seekbar_level_control_color_default = 2131101004;
    public static int sesl_seekbar_overlap_color_activated_dark = 2131101005;
    public static int sesl_seekbar_overlap_color_activated_light = 2131101006;
    public static int sesl_seekbar_overlap_color_default_dark = 2131101007;
    public static int sesl_seekbar_overlap_color_default_light = 2131101008;
    public static int sesl_seekbar_ripple_color = 2131101009;
    public static int sesl_select_dialog_list_item_text_dark = 2131101010;
    public static int sesl_select_dialog_list_item_text_light = 2131101011;
    public static int sesl_show_button_background_color = 2131101012;
    public static int sesl_show_button_background_stroke_color = 2131101013;
    public static int sesl_show_button_shapes_color_default = 2131101014;
    public static int sesl_show_button_shapes_color_disabled = 2131101015;
    public static int sesl_show_button_shapes_stroke_color_default = 2131101016;
    public static int sesl_show_button_shapes_stroke_color_disabled = 2131101017;
    /**
     * The spinner fields run unbroken from 2131101022 to 2131101038, after a gap following
     * show_button_shapes_stroke_color_disabled at 2131101017.
     */
    public static int sesl_spinner_dropdown_item_checkmark = 2131101022;
    public static int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131101023;
    public static int sesl_spinner_dropdown_item_text_color_disabled_light = 2131101024;
    public static int sesl_spinner_dropdown_item_text_color_normal_dark = 2131101025;
    public static int sesl_spinner_dropdown_item_text_color_normal_light = 2131101026;
    public static int sesl_spinner_dropdown_text_color_dark = 2131101027;
    public static int sesl_spinner_dropdown_text_color_light = 2131101028;
    public static int sesl_spinner_icon_color_default_dark = 2131101029;
    public static int sesl_spinner_icon_color_default_light = 2131101030;
    public static int sesl_spinner_icon_color_disabled_dark = 2131101031;
    public static int sesl_spinner_icon_color_disabled_light = 2131101032;
    public static int sesl_spinner_item_text_color_disabled_dark = 2131101033;
    public static int sesl_spinner_item_text_color_disabled_light = 2131101034;
    public static int sesl_spinner_item_text_color_normal_dark = 2131101035;
    public static int sesl_spinner_item_text_color_normal_light = 2131101036;
    public static int sesl_spinner_item_text_dark = 2131101037;
    public static int sesl_spinner_item_text_light = 2131101038;
    public static int sesl_status_bar_color_dark = 2131101039;
    public static int sesl_status_bar_color_light = 2131101040;
    /**
     * Values jump from status_bar_color_light at 2131101040 to 2131101056 here.
     */
    public static int sesl_switch_divider_color_dark = 2131101056;
    public static int sesl_switch_divider_color_light = 2131101057;
    /**
     * Switch thumb names combine on/off, disabled and stroke parts; several have a bare and a
     * _dark form, and thumb_on_stroke_color_light at 2131101070 is the only light-suffixed name in
     * this run.
     */
    public static int sesl_switch_thumb_off_color = 2131101058;
    public static int sesl_switch_thumb_off_disabled_color = 2131101059;
    public static int sesl_switch_thumb_off_disabled_color_dark = 2131101060;
    public static int sesl_switch_thumb_off_disabled_stroke_color = 2131101061;
    public static int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131101062;
    public static int sesl_switch_thumb_off_stroke_color = 2131101063;
    public static int sesl_switch_thumb_off_stroke_color_dark = 2131101064;
    public static int sesl_switch_thumb_on_color = 2131101065;
    public static int sesl_switch_thumb_on_disabled_color = 2131101066;
    public static int sesl_switch_thumb_on_disabled_color_dark = 2131101067;
    public static int sesl_switch_thumb_on_disabled_stroke_color = 2131101068;
    public static int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131101069;
    public static int sesl_switch_thumb_on_stroke_color_light = 2131101070;
    public static int sesl_switch_track_off_color = 2131101071;
    public static int sesl_switch_track_off_color_dark = 2131101072;
    public static int sesl_switch_track_off_disabled_color = 2131101073;
    public static int sesl_switch_track_off_disabled_color_dark = 2131101074;
    public static int sesl_switch_track_on_color_light = 2131101075;
    public static int sesl_switch_track_on_disabled_color = 2131101076;
    /**
     * The switchbar fields cover off/on background and text as dark/light pairs, except
     * on_text_color, which has only the light form at 2131101083.
     */
    public static int sesl_switchbar_off_background_color_dark = 2131101077;
    public static int sesl_switchbar_off_background_color_light = 2131101078;
    public static int sesl_switchbar_off_text_color_dark = 2131101079;
    public static int sesl_switchbar_off_text_color_light = 2131101080;
    public static int sesl_switchbar_on_background_color_dark = 2131101081;
    public static int sesl_switchbar_on_background_color_light = 2131101082;
    public static int sesl_switchbar_on_text_color_light = 2131101083;
    /**
     * text1 to text6 each have a _dark value one below the _light value, from 2131101119 and
     * 2131101120 up to 2131101129 and 2131101130; with only single digits, name order matches
     * numeric order.
     */
    public static int sesl_text1_dark = 2131101119;
    public static int sesl_text1_light = 2131101120;
    public static int sesl_text2_dark = 2131101121;
    public static int sesl_text2_light = 2131101122;
    public static int sesl_text3_dark = 2131101123;
    public static int sesl_text3_light = 2131101124;
    public static int sesl_text4_dark = 2131101125;
    public static int sesl_text4_light = 2131101126;
    public static int sesl_text5_dark = 2131101127;
    public static int sesl_text5_light = 2131101128;
    public static int sesl_text6_dark = 2131101129;
    public static int sesl_text6_light = 2131101130;
    /**
     * Values resume at 2131101132, leaving 2131101131 unused here; the thumb, tick_mark and
     * tooltip fields then run consecutively to 2131101141.
     */
    public static int sesl_thumb_control_color_activated = 2131101132;
    public static int sesl_thumb_control_fill_color_activated = 2131101133;
    public static int sesl_thumb_disable_seekbar_level = 2131101134;
    public static int sesl_thumb_tint_color_disabled = 2131101135;
    public static int sesl_tick_mark_disable_seekbar_level = 2131101136;
    public static int sesl_tick_mark_seekbar_level = 2131101137;
    public static int sesl_tooltip_background_dark = 2131101138;
    public static int sesl_tooltip_background_light = 2131101139;
    public static int sesl_tooltip_foreground_dark = 2131101140;
    public static int sesl_tooltip_foreground_light = 2131101141;
    /**
     * Holds 2131101149, eight above the last tooltip value.
     */
    public static int sesl_white = 2131101149;
    /**
     * Outside the sesl block; this pair holds 2131101158 and 2131101159, the largest values in the
     * class. Like every field here it is public and not final, so any code can reassign it and
     * later readers see the new value.
     */
    public static int switch_thumb_normal_material_dark = 2131101158;
    public static int switch_thumb_normal_material_light = 2131101159;
}
