/*
 * Holds a flat table of named int values for animation, easing and interpolator entries, with
 * names in near-alphabetical order and each value larger than the one declared above it. Nothing
 * here computes or loads anything: callers read a field through the class name and pass the int
 * on, so the class acts only as a shared lookup of numbers. Every field is static but not final,
 * so one copy is shared program-wide and can be reassigned at runtime. Because they are not
 * compile-time constants, the values cannot serve as switch case labels.
 */
package app.colors;

/**
 * Declared abstract and holding only static fields, so no instance is needed to read any value.
 */
public abstract class SeslAnimationResources {
    /**
     * The four easing fields take the consecutive values 2130771975 to 2130771978, then the next
     * field jumps to 2130772015. Across such gaps a value cannot be reached by counting on from a
     * neighbour.
     */
    public static int easing_custom_0_100_0_000_0_120_1_000 = 2130771975;
    public static int easing_custom_0_365_0_483_0_000_1_215 = 2130771976;
    public static int easing_custom_0_400_0_000_0_600_1_000 = 2130771977;
    /**
     * The double underscore is part of the declared name, so any lookup by spelled-out name must
     * match it exactly.
     */
    public static int easing_custom_0_500__0_000_0_820_1_000 = 2130771978;
    /**
     * Enter and exit pairs here and below sit one apart, with exit the higher. For example,
     * 2130772015 and 2130772016 here, and 2130772121 and 2130772122 for the tooltip pair.
     */
    public static int sesl_bottom_menu_popup_enter = 2130772015;
    public static int sesl_bottom_menu_popup_exit = 2130772016;
    /**
     * Each field in this run has a _reverse partner one higher, for example 2130772017 and
     * 2130772018. The class records no link between them beyond the name, and either field may be
     * reassigned, so adding 1 only finds the partner while both still hold their initial values.
     */
    public static int sesl_check_incircle_0parentlink_check_incircle_0_path_9 = 2130772017;
    public static int sesl_check_incircle_0parentlink_check_incircle_0_path_9_reverse = 2130772018;
    public static int sesl_check_incircle_0parentlink_mergepaths1custom8_check_incircle_0_bg_s2p4 = 2130772019;
    public static int sesl_check_incircle_0parentlink_mergepaths1custom8_check_incircle_0_bg_s2p4_reverse = 2130772020;
    public static int sesl_check_incircle_0parentlink_scaley_4 = 2130772021;
    public static int sesl_check_incircle_0parentlink_scaley_4_reverse = 2130772022;
    public static int sesl_check_incircle_1parentlink_check_incircle_1_path_16 = 2130772023;
    public static int sesl_check_incircle_1parentlink_check_incircle_1_path_16_reverse = 2130772024;
    public static int sesl_check_incircle_1parentlink_mergepaths1custom15_check_incircle_1_bg_s1p4 = 2130772025;
    public static int sesl_check_incircle_1parentlink_mergepaths1custom15_check_incircle_1_bg_s1p4_reverse = 2130772026;
    public static int sesl_check_incircle_1parentlink_scaley_11 = 2130772027;
    public static int sesl_check_incircle_1parentlink_scaley_11_reverse = 2130772028;
    public static int sesl_check_outcircle_scaley_0 = 2130772029;
    public static int sesl_check_outcircle_scaley_0_reverse = 2130772030;
    /**
     * The values skip from 2130772030 to 2130772033 here, so the run is not contiguous.
     */
    public static int sesl_dialog_enter = 2130772033;
    public static int sesl_dialog_exit = 2130772034;
    public static int sesl_easing_sine_in_out_80 = 2130772035;
    public static int sesl_easing_sine_in_out_90 = 2130772036;
    /**
     * Another gap, from 2130772036 up to 2130772045.
     */
    public static int sesl_grow_fade_in_from_bottom = 2130772045;
    public static int sesl_hierarchy_up_enter = 2130772046;
    public static int sesl_hierarchy_up_exit = 2130772047;
    /**
     * A seven-field block repeats for large, medium, small, xlarge and xsmall: line1 to line3 each
     * have a path and a translatex field, and line4 has only translatex. Each block spans seven
     * consecutive values, here 2130772048 to 2130772054.
     */
    public static int sesl_large_line1_group5_path_6 = 2130772048;
    public static int sesl_large_line1_group5_translatex_4 = 2130772049;
    public static int sesl_large_line2_group5_path_10 = 2130772050;
    public static int sesl_large_line2_group5_translatex_8 = 2130772051;
    public static int sesl_large_line3_group5_path_14 = 2130772052;
    public static int sesl_large_line3_group5_translatex_12 = 2130772053;
    public static int sesl_large_line4_group5_translatex_16 = 2130772054;
    /**
     * The three to_checked fields take 2130772055 to 2130772057, and the matching to_unchecked
     * fields follow in the same order, three higher.
     */
    public static int sesl_list_checkbox_to_checked_check_mark_anim = 2130772055;
    public static int sesl_list_checkbox_to_checked_circle_fill_anim = 2130772056;
    public static int sesl_list_checkbox_to_checked_circle_outline_anim = 2130772057;
    public static int sesl_list_checkbox_to_unchecked_check_mark_anim = 2130772058;
    public static int sesl_list_checkbox_to_unchecked_circle_fill_anim = 2130772059;
    public static int sesl_list_checkbox_to_unchecked_circle_outline_anim = 2130772060;
    public static int sesl_list_popup_enter = 2130772061;
    public static int sesl_list_popup_exit = 2130772062;
    public static int sesl_medium_line1_group5_path_6 = 2130772063;
    public static int sesl_medium_line1_group5_translatex_4 = 2130772064;
    public static int sesl_medium_line2_group5_path_10 = 2130772065;
    public static int sesl_medium_line2_group5_translatex_8 = 2130772066;
    public static int sesl_medium_line3_group5_path_14 = 2130772067;
    public static int sesl_medium_line3_group5_translatex_12 = 2130772068;
    public static int sesl_medium_line4_group5_translatex_16 = 2130772069;
    public static int sesl_menu_popup_enter = 2130772070;
    public static int sesl_menu_popup_exit = 2130772071;
    /**
     * The nine anim fields are consecutive, so while unchanged anim n equals 2130772071 plus n.
     * For example, anim5 is 2130772076.
     */
    public static int sesl_progress_indeterminate_circle_anim1 = 2130772072;
    public static int sesl_progress_indeterminate_circle_anim2 = 2130772073;
    public static int sesl_progress_indeterminate_circle_anim3 = 2130772074;
    public static int sesl_progress_indeterminate_circle_anim4 = 2130772075;
    public static int sesl_progress_indeterminate_circle_anim5 = 2130772076;
    public static int sesl_progress_indeterminate_circle_anim6 = 2130772077;
    public static int sesl_progress_indeterminate_circle_anim7 = 2130772078;
    public static int sesl_progress_indeterminate_circle_anim8 = 2130772079;
    public static int sesl_progress_indeterminate_circle_anim9 = 2130772080;
    /**
     * The two interpolator fields continue directly after anim9, at 2130772081 and 2130772082.
     */
    public static int sesl_progress_indeterminate_circle_interpolator1 = 2130772081;
    public static int sesl_progress_indeterminate_circle_interpolator2 = 2130772082;
    /**
     * Another set of forward and _reverse pairs, each reverse value one above its forward field.
     */
    public static int sesl_radio_incircle_scaley_8 = 2130772083;
    public static int sesl_radio_incircle_scaley_8_reverse = 2130772084;
    public static int sesl_radio_outcircle_0_ellipsepath1custom1_stroke1_s3pg1p2 = 2130772085;
    public static int sesl_radio_outcircle_0_ellipsepath1custom1_stroke1_s3pg1p2_reverse = 2130772086;
    public static int sesl_radio_outcircle_0_scaley_0 = 2130772087;
    public static int sesl_radio_outcircle_0_scaley_0_reverse = 2130772088;
    public static int sesl_radio_outcircle_1_ellipsepath1custom5_stroke1_s2pg1p2 = 2130772089;
    public static int sesl_radio_outcircle_1_ellipsepath1custom5_stroke1_s2pg1p2_reverse = 2130772090;
    public static int sesl_radio_outcircle_1_scaley_4 = 2130772091;
    public static int sesl_radio_outcircle_1_scaley_4_reverse = 2130772092;
    /**
     * Each to_off field is four below its to_on counterpart with the same suffix, for example
     * inner_anim at 2130772093 and 2130772097.
     */
    public static int sesl_radio_to_off_circle_inner_anim = 2130772093;
    public static int sesl_radio_to_off_circle_inner_group_anim = 2130772094;
    public static int sesl_radio_to_off_circle_outline_anim = 2130772095;
    public static int sesl_radio_to_off_circle_outline_group_anim = 2130772096;
    public static int sesl_radio_to_on_circle_inner_anim = 2130772097;
    public static int sesl_radio_to_on_circle_inner_group_anim = 2130772098;
    public static int sesl_radio_to_on_circle_outline_anim = 2130772099;
    public static int sesl_radio_to_on_circle_outline_group_anim = 2130772100;
    /**
     * The pressed and released pair takes adjacent values, released being the higher.
     */
    public static int sesl_recoil_pressed = 2130772101;
    public static int sesl_recoil_released = 2130772102;
    public static int sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim = 2130772103;
    public static int sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim = 2130772104;
    public static int sesl_shrink_fade_out_from_bottom = 2130772105;
    public static int sesl_small_line1_group5_path_6 = 2130772106;
    public static int sesl_small_line1_group5_translatex_4 = 2130772107;
    public static int sesl_small_line2_group5_path_10 = 2130772108;
    public static int sesl_small_line2_group5_translatex_8 = 2130772109;
    public static int sesl_small_line3_group5_path_14 = 2130772110;
    public static int sesl_small_line3_group5_translatex_12 = 2130772111;
    public static int sesl_small_line4_group5_translatex_16 = 2130772112;
    /**
     * Most switchthumb fields pair with a _reverse partner, but the stroke pair below uses pressed
     * and unpressed suffixes instead, at 2130772117 and 2130772118.
     */
    public static int sesl_switchthumb_fillparentlink_scaley_4 = 2130772113;
    public static int sesl_switchthumb_fillparentlink_scaley_4_reverse = 2130772114;
    public static int sesl_switchthumb_parent_scaley_8 = 2130772115;
    public static int sesl_switchthumb_parent_scaley_8_reverse = 2130772116;
    public static int sesl_switchthumb_stroke_ellipsepath1custom1_fill1_s3pg1p2_pressed = 2130772117;
    public static int sesl_switchthumb_stroke_ellipsepath1custom1_fill1_s3pg1p2_unpressed = 2130772118;
    public static int sesl_switchthumb_strokeparentlink_scaley_0 = 2130772119;
    public static int sesl_switchthumb_strokeparentlink_scaley_0_reverse = 2130772120;
    public static int sesl_tooltip_enter = 2130772121;
    public static int sesl_tooltip_exit = 2130772122;
    public static int sesl_xlarge_line1_group5_path_6 = 2130772123;
    public static int sesl_xlarge_line1_group5_translatex_4 = 2130772124;
    public static int sesl_xlarge_line2_group5_path_10 = 2130772125;
    public static int sesl_xlarge_line2_group5_translatex_8 = 2130772126;
    public static int sesl_xlarge_line3_group5_path_14 = 2130772127;
    public static int sesl_xlarge_line3_group5_translatex_12 = 2130772128;
    public static int sesl_xlarge_line4_group5_translatex_16 = 2130772129;
    public static int sesl_xsmall_line1_group5_path_6 = 2130772130;
    public static int sesl_xsmall_line1_group5_translatex_4 = 2130772131;
    public static int sesl_xsmall_line2_group5_path_10 = 2130772132;
    public static int sesl_xsmall_line2_group5_translatex_8 = 2130772133;
    public static int sesl_xsmall_line3_group5_path_14 = 2130772134;
    public static int sesl_xsmall_line3_group5_translatex_12 = 2130772135;
    /**
     * The last value, 2130772136, is 16711511 below Integer.MAX_VALUE, so every value here fits in
     * an int without overflow.
     */
    public static int sesl_xsmall_line4_group5_translatex_16 = 2130772136;
}
