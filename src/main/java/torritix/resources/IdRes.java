/*
 * Maps view and layout element names to integer ids in mutable public static fields of an abstract
 * class. Ids ascend in field order, which is also sorted name order, but with gaps, so only fields
 * inside a run differ by one. The names are grouped by screen section: app bar and toolbar, top,
 * middle and bottom content, progress views and view stubs.
 */
package torritix.resources;

/**
 * Represents resource id definitions.
 */
public abstract class IdRes {
    public static int base_activity_app_bar = 2131296398;
    public static int base_activity_collapsing_app_bar = 2131296399;
    public static int base_activity_toolbar = 2131296400;
    /**
     * As a gap example, base_activity_toolbar above is 2131296400 but this id is 2131296461, which
     * is 61 higher, so an id here cannot be derived by adding one to the previous field.
     */
    public static int button_bottom_content_first = 2131296461;
    public static int button_bottom_content_second = 2131296462;
    /**
     * This app bar, collapsing app bar and toolbar trio mirrors the base_activity trio above and
     * likewise takes three consecutive ids, 2131296527 to 2131296529.
     */
    public static int checking_for_update_activity_app_bar = 2131296527;
    public static int checking_for_update_activity_collapsing_app_bar = 2131296528;
    public static int checking_for_update_activity_toolbar = 2131296529;
    public static int layout_bottom_content_buttons = 2131297078;
    public static int layout_bottom_content_progress = 2131297079;
    public static int layout_checking_for_update_activity = 2131297097;
    public static int layout_fullscreen_root_layout = 2131297143;
    public static int layout_horizontal_progress_bar = 2131297151;
    public static int layout_horizontal_progress_bar_text = 2131297152;
    /**
     * Ten consecutive ids, 2131297188 to 2131297197, cover the caution, software update
     * information and whatsnew entries of the middle content.
     */
    public static int layout_middle_content_caution = 2131297188;
    public static int layout_middle_content_caution_subheader = 2131297189;
    public static int layout_middle_content_full = 2131297190;
    public static int layout_middle_content_outside_nested_scroll_view = 2131297191;
    public static int layout_middle_content_software_update_information = 2131297192;
    public static int layout_middle_content_software_update_information_subheader = 2131297193;
    public static int layout_middle_content_whatsnew = 2131297194;
    public static int layout_middle_content_whatsnew_description = 2131297195;
    public static int layout_middle_content_whatsnew_subheader = 2131297196;
    public static int layout_middle_content_whatsnew_title = 2131297197;
    public static int layout_progress = 2131297214;
    public static int layout_top_content_guide = 2131297248;
    public static int progress_circle_in_activity = 2131297522;
    public static int progressbar_bottom_content_horizontal_progress = 2131297530;
    public static int textview_bottom_content_progress_percent = 2131298216;
    public static int textview_bottom_content_progress_time_left = 2131298217;
    public static int textview_middle_content_caution_text = 2131298221;
    public static int textview_middle_content_caution_title = 2131298222;
    public static int textview_middle_content_software_update_information_size = 2131298223;
    public static int textview_middle_content_software_update_information_title = 2131298224;
    public static int textview_middle_content_software_update_information_version = 2131298225;
    public static int textview_middle_content_whatsnew_description = 2131298226;
    public static int textview_top_content_guide_text = 2131298230;
    public static int textview_top_content_guide_title = 2131298231;
    public static int tv_checking_for_update_text = 2131298277;
    /**
     * The three view stub ids for bottom, middle and top content are consecutive, 2131298313 to
     * 2131298315.
     */
    public static int viewstub_bottom_content = 2131298313;
    public static int viewstub_middle_content = 2131298314;
    public static int viewstub_top_content = 2131298315;
}
