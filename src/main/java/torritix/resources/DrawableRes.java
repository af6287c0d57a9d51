/*
 * Maps drawable names to integer ids in mutable public static fields of an abstract class, so the
 * ids are read statically and never through an instance.
 */
package torritix.resources;

/**
 * Represents drawable resource id definitions.
 */
public abstract class DrawableRes {
    /**
     * Thirteen ids, from 2131230956 here to 2131230968, rise by one per field.
     */
    public static int fota_illust = 2131230956;
    public static int torritix_bottombar_button_blue_background = 2131230957;
    public static int torritix_bottombar_button_blue_effect = 2131230958;
    public static int torritix_bottombar_button_grey_background = 2131230959;
    public static int torritix_bottombar_button_grey_effect = 2131230960;
    public static int torritix_bottombar_button_vertical_spacing = 2131230961;
    public static int torritix_horizontal_progressbar_bottom_left_round = 2131230962;
    public static int torritix_horizontal_progressbar_bottom_right_round = 2131230963;
    public static int torritix_horizontal_progressbar_top_left_round = 2131230964;
    public static int torritix_horizontal_progressbar_top_right_round = 2131230965;
    public static int torritix_vector_progressbar_horizontal_indeterminate = 2131230966;
    public static int torritix_widget_progressbar_horizontal = 2131230967;
    public static int torritix_widget_progressbar_horizontal_indeterminate = 2131230968;

    /**
     * Sits outside that run, since 2131231135 is 167 above 2131230968, so this id cannot be
     * computed from its neighbour.
     */
    public static int ic_stat_notify_plugin_appicon_14x14_3x = 2131231135;
}
