/*
 * Maps seven layout names to integer ids in mutable public static fields of an abstract class, and
 * only the first three ids, 2131492954 to 2131492956, are consecutive.
 */
package torritix.resources;

/**
 * Represents layout definitions.
 */
public abstract class LayoutRes {
    public static int base_activity = 2131492954;
    public static int bottom_content_buttons = 2131492955;
    public static int bottom_content_progress = 2131492956;
    public static int checking_for_update_activity = 2131493175;
    public static int layout_horizontal_progressbar_rounded_corners = 2131493816;
    public static int middle_content_full = 2131493849;
    public static int top_content_guide = 2131494566;
}
