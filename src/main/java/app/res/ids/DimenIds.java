/*
 * Maps dimension names to int identifiers in mutable static fields, grouped by name prefix. Within
 * each group the values run consecutively, one apart, and the blank lines mark where a new prefix
 * and a new numeric run begin. Because the fields are not final, the compiler does not inline them
 * into callers, and a reassignment at runtime changes what every later read sees.
 */
package app.res.ids;

public abstract class DimenIds {
    /**
     * Seven compat entries, numbered consecutively from the first value here to the last.
     */
    public static int compat_button_inset_horizontal_material = 2131165294;
    public static int compat_button_inset_vertical_material = 2131165295;
    public static int compat_button_padding_horizontal_material = 2131165296;
    public static int compat_button_padding_vertical_material = 2131165297;
    public static int compat_control_corner_material = 2131165298;
    public static int compat_notification_large_icon_max_height = 2131165299;
    public static int compat_notification_large_icon_max_width = 2131165300;

    /**
     * Fifteen notification entries, again one apart with no gaps.
     */
    public static int notification_action_icon_size = 2131166092;
    public static int notification_action_text_size = 2131166093;
    public static int notification_big_circle_margin = 2131166094;
    public static int notification_content_margin_start = 2131166095;
    public static int notification_large_icon_height = 2131166096;
    public static int notification_large_icon_width = 2131166097;
    public static int notification_main_column_padding_top = 2131166098;
    public static int notification_media_narrow_margin = 2131166099;
    public static int notification_right_icon_size = 2131166100;
    public static int notification_right_side_padding_top = 2131166101;
    public static int notification_small_icon_background_padding = 2131166102;
    public static int notification_small_icon_size_as_large = 2131166103;
    public static int notification_subtext_size = 2131166104;
    public static int notification_top_pad = 2131166105;
    public static int notification_top_pad_large_text = 2131166106;

    /**
     * The sesl pair are adjacent values and are the only entries with that prefix.
     */
    public static int sesl_nestedscrollview_overlay_feature_hidden_height = 2131166592;
    public static int sesl_nestedscrollview_system_scroller_vertical_padding = 2131166593;
}
