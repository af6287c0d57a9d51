/*
 * Gathers dimension resource ids into public static int fields so that other code can name a
 * dimension through this class. The first block copies each id from the same-named R.dimen entry
 * when the class is initialized, and the later blocks assign literal int values instead. Nothing
 * here reads resources or computes anything: the fields only hold ids, and any lookup of the
 * actual size happens outside this class. None of the fields is final, so every read happens at
 * run time, and an assignment made anywhere changes the value that all later readers see.
 */
package app.glance.template;

import com.samsung.accessory.obsato.R;

/**
 * The class is abstract and has only static members, so it is used without an instance. Its static
 * initializers run once, top to bottom, on the first access to any field.
 */
public abstract class DimenIds {

    /**
     * Arc progress ids come in size and top-margin pairs for large, medium and small. There is
     * also a tablet size for small with no tablet margin beside it, so a caller that needs a small
     * tablet margin has only the plain small one here.
     */
    public static int sesl_glance_arc_progress_large_icon_size = R.dimen.sesl_glance_arc_progress_large_icon_size;
    public static int sesl_glance_arc_progress_large_icon_top_margin = R.dimen.sesl_glance_arc_progress_large_icon_top_margin;
    public static int sesl_glance_arc_progress_medium_icon_size = R.dimen.sesl_glance_arc_progress_medium_icon_size;
    public static int sesl_glance_arc_progress_medium_icon_top_margin = R.dimen.sesl_glance_arc_progress_medium_icon_top_margin;
    public static int sesl_glance_arc_progress_small_icon_size = R.dimen.sesl_glance_arc_progress_small_icon_size;
    public static int sesl_glance_arc_progress_small_icon_size_tablet = R.dimen.sesl_glance_arc_progress_small_icon_size_tablet;
    public static int sesl_glance_arc_progress_small_icon_top_margin = R.dimen.sesl_glance_arc_progress_small_icon_top_margin;
    /**
     * The circular progress group has icon sizes only, one each for large, medium and small, and
     * no margin fields like the arc group above.
     */
    public static int sesl_glance_circular_progress_large_icon_size = R.dimen.sesl_glance_circular_progress_large_icon_size;
    public static int sesl_glance_circular_progress_medium_icon_size = R.dimen.sesl_glance_circular_progress_medium_icon_size;
    public static int sesl_glance_circular_progress_small_icon_size = R.dimen.sesl_glance_circular_progress_small_icon_size;
    /**
     * The combine group mixes text sizes, paddings, margins and circle sizes under one prefix.
     * Every entry is a plain int, so picking the wrong tail after sesl_glance_combine_ still
     * compiles and simply yields another dimension.
     */
    public static int sesl_glance_combine_body_medium_linear_progress_height = R.dimen.sesl_glance_combine_body_medium_linear_progress_height;
    public static int sesl_glance_combine_body_medium_linear_progress_vertical_margin = R.dimen.sesl_glance_combine_body_medium_linear_progress_vertical_margin;
    public static int sesl_glance_combine_body_text_size = R.dimen.sesl_glance_combine_body_text_size;
    public static int sesl_glance_combine_display_text_medium_over_size = R.dimen.sesl_glance_combine_display_text_medium_over_size;
    public static int sesl_glance_combine_display_text_small_size = R.dimen.sesl_glance_combine_display_text_small_size;
    public static int sesl_glance_combine_display_text_tiny_size = R.dimen.sesl_glance_combine_display_text_tiny_size;
    public static int sesl_glance_combine_label_monotone_text_small_over_size = R.dimen.sesl_glance_combine_label_monotone_text_small_over_size;
    public static int sesl_glance_combine_label_text_small_over_size = R.dimen.sesl_glance_combine_label_text_small_over_size;
    public static int sesl_glance_combine_label_text_tiny_size = R.dimen.sesl_glance_combine_label_text_tiny_size;
    /**
     * The large primary layout with a title bar has four fields: bottom margin, end margin, circle
     * padding and circle size.
     */
    public static int sesl_glance_combine_primary_large_with_titlebar_bottom_margin = R.dimen.sesl_glance_combine_primary_large_with_titlebar_bottom_margin;
    public static int sesl_glance_combine_primary_large_with_titlebar_circle_padding = R.dimen.sesl_glance_combine_primary_large_with_titlebar_circle_padding;
    public static int sesl_glance_combine_primary_large_with_titlebar_circle_size = R.dimen.sesl_glance_combine_primary_large_with_titlebar_circle_size;
    public static int sesl_glance_combine_primary_large_with_titlebar_end_margin = R.dimen.sesl_glance_combine_primary_large_with_titlebar_end_margin;
    /**
     * Medium primary has a circle padding and size, plus a default and a larger padding to choose
     * between.
     */
    public static int sesl_glance_combine_primary_medium_circle_padding = R.dimen.sesl_glance_combine_primary_medium_circle_padding;
    public static int sesl_glance_combine_primary_medium_circle_size = R.dimen.sesl_glance_combine_primary_medium_circle_size;
    public static int sesl_glance_combine_primary_medium_default_padding = R.dimen.sesl_glance_combine_primary_medium_default_padding;
    public static int sesl_glance_combine_primary_medium_larger_padding = R.dimen.sesl_glance_combine_primary_medium_larger_padding;
    /**
     * Small primary has only its circle padding and size, with no default or larger padding like
     * the medium one.
     */
    public static int sesl_glance_combine_primary_small_circle_padding = R.dimen.sesl_glance_combine_primary_small_circle_padding;
    public static int sesl_glance_combine_primary_small_circle_size = R.dimen.sesl_glance_combine_primary_small_circle_size;
    /**
     * Two tiny icon sizes, one with the tail with_text and one with with_2texts.
     */
    public static int sesl_glance_combine_primary_with_2texts_tiny_icon_size = R.dimen.sesl_glance_combine_primary_with_2texts_tiny_icon_size;
    public static int sesl_glance_combine_primary_with_text_tiny_icon_size = R.dimen.sesl_glance_combine_primary_with_text_tiny_icon_size;
    /**
     * The text small padding and the title text size stand alone, with no size variants in this
     * group.
     */
    public static int sesl_glance_combine_text_small_padding = R.dimen.sesl_glance_combine_text_small_padding;
    public static int sesl_glance_combine_title_text_size = R.dimen.sesl_glance_combine_title_text_size;
    /**
     * Each of these five graph ids has a twin with the same tail among the literal style_graph_
     * fields further down: large display and title, medium title, and small display and title. The
     * two sets are separate fields, so changing one leaves the other as it was.
     */
    public static int sesl_glance_graph_large_display_text_size = R.dimen.sesl_glance_graph_large_display_text_size;
    public static int sesl_glance_graph_large_title_text_size = R.dimen.sesl_glance_graph_large_title_text_size;
    public static int sesl_glance_graph_medium_title_text_size = R.dimen.sesl_glance_graph_medium_title_text_size;
    public static int sesl_glance_graph_small_display_text_size = R.dimen.sesl_glance_graph_small_display_text_size;
    public static int sesl_glance_graph_small_title_text_size = R.dimen.sesl_glance_graph_small_title_text_size;
    /**
     * Grid item circle ids come per size as a padding and a size, with _fallback variants. Large
     * has a fallback size. Small has a fallback padding, a fallback size, a large fallback size
     * and a fold_main_over_sw_700 size. Medium has none.
     */
    public static int sesl_glance_grid_item_large_circle_padding = R.dimen.sesl_glance_grid_item_large_circle_padding;
    public static int sesl_glance_grid_item_large_circle_size = R.dimen.sesl_glance_grid_item_large_circle_size;
    public static int sesl_glance_grid_item_large_circle_size_fallback = R.dimen.sesl_glance_grid_item_large_circle_size_fallback;
    public static int sesl_glance_grid_item_medium_circle_padding = R.dimen.sesl_glance_grid_item_medium_circle_padding;
    public static int sesl_glance_grid_item_medium_circle_size = R.dimen.sesl_glance_grid_item_medium_circle_size;
    /**
     * The medium and small grids each have an icon max size in a plain form and a with_label form.
     */
    public static int sesl_glance_grid_item_medium_icon_max_size = R.dimen.sesl_glance_grid_item_medium_icon_max_size;
    public static int sesl_glance_grid_item_medium_icon_max_size_with_label = R.dimen.sesl_glance_grid_item_medium_icon_max_size_with_label;
    public static int sesl_glance_grid_item_small_circle_padding = R.dimen.sesl_glance_grid_item_small_circle_padding;
    public static int sesl_glance_grid_item_small_circle_padding_fallback = R.dimen.sesl_glance_grid_item_small_circle_padding_fallback;
    public static int sesl_glance_grid_item_small_circle_size = R.dimen.sesl_glance_grid_item_small_circle_size;
    public static int sesl_glance_grid_item_small_circle_size_fallback = R.dimen.sesl_glance_grid_item_small_circle_size_fallback;
    public static int sesl_glance_grid_item_small_circle_size_fold_main_over_sw_700 = R.dimen.sesl_glance_grid_item_small_circle_size_fold_main_over_sw_700;
    public static int sesl_glance_grid_item_small_circle_size_large_fallback = R.dimen.sesl_glance_grid_item_small_circle_size_large_fallback;
    public static int sesl_glance_grid_item_small_icon_max_size = R.dimen.sesl_glance_grid_item_small_icon_max_size;
    public static int sesl_glance_grid_item_small_icon_max_size_with_label = R.dimen.sesl_glance_grid_item_small_icon_max_size_with_label;
    /**
     * The with_label medium group adds a label top padding and its own circle size fallback,
     * separate from the plain medium circle entries.
     */
    public static int sesl_glance_grid_item_with_label_medium_circle_padding = R.dimen.sesl_glance_grid_item_with_label_medium_circle_padding;
    public static int sesl_glance_grid_item_with_label_medium_circle_size = R.dimen.sesl_glance_grid_item_with_label_medium_circle_size;
    public static int sesl_glance_grid_item_with_label_medium_circle_size_fallback = R.dimen.sesl_glance_grid_item_with_label_medium_circle_size_fallback;
    public static int sesl_glance_grid_item_with_label_medium_label_top_padding = R.dimen.sesl_glance_grid_item_with_label_medium_label_top_padding;
    /**
     * Two grid-wide paddings for medium, one plain and one with_label, distinct from the per-item
     * circle paddings above.
     */
    public static int sesl_glance_grid_medium_padding = R.dimen.sesl_glance_grid_medium_padding;
    public static int sesl_glance_grid_with_label_medium_padding = R.dimen.sesl_glance_grid_with_label_medium_padding;
    /**
     * Linear graph ids pair a graph height with a bottom padding for the medium and the 2-line
     * headline medium cases. The small tablet case has a bare with_small_tablet entry beside its
     * bottom padding, small has only a height, and large has only a description content width.
     */
    public static int sesl_glance_linear_graph_large_description_content_width = R.dimen.sesl_glance_linear_graph_large_description_content_width;
    public static int sesl_glance_linear_graph_medium_graph_bottom_padding = R.dimen.sesl_glance_linear_graph_medium_graph_bottom_padding;
    public static int sesl_glance_linear_graph_medium_graph_height = R.dimen.sesl_glance_linear_graph_medium_graph_height;
    public static int sesl_glance_linear_graph_small_graph_height = R.dimen.sesl_glance_linear_graph_small_graph_height;
    public static int sesl_glance_linear_graph_with_2line_headline_medium_graph_bottom_padding = R.dimen.sesl_glance_linear_graph_with_2line_headline_medium_graph_bottom_padding;
    public static int sesl_glance_linear_graph_with_2line_headline_medium_graph_height = R.dimen.sesl_glance_linear_graph_with_2line_headline_medium_graph_height;
    public static int sesl_glance_linear_graph_with_small_tablet = R.dimen.sesl_glance_linear_graph_with_small_tablet;
    public static int sesl_glance_linear_graph_with_small_tablet_bottom_padding = R.dimen.sesl_glance_linear_graph_with_small_tablet_bottom_padding;
    /**
     * List text sizes come in a base form plus variants. Body has over_medium and with_3_line,
     * display has over_large and over_medium, and label has over_large. Description and title have
     * one size each.
     */
    public static int sesl_glance_list_body_text_size = R.dimen.sesl_glance_list_body_text_size;
    public static int sesl_glance_list_body_text_size_over_medium_size = R.dimen.sesl_glance_list_body_text_size_over_medium_size;
    public static int sesl_glance_list_body_text_size_with_3_line = R.dimen.sesl_glance_list_body_text_size_with_3_line;
    public static int sesl_glance_list_description_text_size = R.dimen.sesl_glance_list_description_text_size;
    public static int sesl_glance_list_display_text_over_large_size = R.dimen.sesl_glance_list_display_text_over_large_size;
    public static int sesl_glance_list_display_text_over_medium_size = R.dimen.sesl_glance_list_display_text_over_medium_size;
    public static int sesl_glance_list_display_text_size = R.dimen.sesl_glance_list_display_text_size;
    /**
     * In list item spacing, the bottom padding has a with_sub_text variant, the start padding
     * exists only as over_medium, and the top padding has a single form. Divider and icon sizes
     * follow.
     */
    public static int sesl_glance_list_item_bottom_padding = R.dimen.sesl_glance_list_item_bottom_padding;
    public static int sesl_glance_list_item_bottom_padding_with_sub_text = R.dimen.sesl_glance_list_item_bottom_padding_with_sub_text;
    public static int sesl_glance_list_item_divider_size = R.dimen.sesl_glance_list_item_divider_size;
    public static int sesl_glance_list_item_icon_size = R.dimen.sesl_glance_list_item_icon_size;
    public static int sesl_glance_list_item_small_icon_size = R.dimen.sesl_glance_list_item_small_icon_size;
    public static int sesl_glance_list_item_start_padding_over_medium = R.dimen.sesl_glance_list_item_start_padding_over_medium;
    public static int sesl_glance_list_item_top_padding = R.dimen.sesl_glance_list_item_top_padding;
    public static int sesl_glance_list_label_text_size = R.dimen.sesl_glance_list_label_text_size;
    public static int sesl_glance_list_label_text_size_over_large = R.dimen.sesl_glance_list_label_text_size_over_large;
    /**
     * The list progress item has only a medium height and a medium vertical margin.
     */
    public static int sesl_glance_list_progress_item_medium_height = R.dimen.sesl_glance_list_progress_item_medium_height;
    public static int sesl_glance_list_progress_item_medium_vertical_margin = R.dimen.sesl_glance_list_progress_item_medium_vertical_margin;
    public static int sesl_glance_list_title_text_size = R.dimen.sesl_glance_list_title_text_size;
    /**
     * The multi textblock group holds three display text sizes (medium, small and widesmall), each
     * mirrored by a literal style_multi_textblock_ field below. It also holds two medium paddings
     * that have no mirror.
     */
    public static int sesl_glance_multi_textblock_medium_display_text_size = R.dimen.sesl_glance_multi_textblock_medium_display_text_size;
    public static int sesl_glance_multi_textblock_medium_horizontal_padding = R.dimen.sesl_glance_multi_textblock_medium_horizontal_padding;
    public static int sesl_glance_multi_textblock_medium_top_padding = R.dimen.sesl_glance_multi_textblock_medium_top_padding;
    public static int sesl_glance_multi_textblock_small_display_text_size = R.dimen.sesl_glance_multi_textblock_small_display_text_size;
    public static int sesl_glance_multi_textblock_widesmall_display_text_size = R.dimen.sesl_glance_multi_textblock_widesmall_display_text_size;
    /**
     * Sixteen corner radii: left and right, each in a leaf shape and a speech balloon shape, and
     * each shape with all four corners. The same four shapes appear as background drawables in
     * DrawableIds.
     */
    public static int sesl_glance_shape_left_leaf_corner_radius_bottom_left = R.dimen.sesl_glance_shape_left_leaf_corner_radius_bottom_left;
    public static int sesl_glance_shape_left_leaf_corner_radius_bottom_right = R.dimen.sesl_glance_shape_left_leaf_corner_radius_bottom_right;
    public static int sesl_glance_shape_left_leaf_corner_radius_top_left = R.dimen.sesl_glance_shape_left_leaf_corner_radius_top_left;
    public static int sesl_glance_shape_left_leaf_corner_radius_top_right = R.dimen.sesl_glance_shape_left_leaf_corner_radius_top_right;
    public static int sesl_glance_shape_left_speech_balloon_corner_radius_bottom_left = R.dimen.sesl_glance_shape_left_speech_balloon_corner_radius_bottom_left;
    public static int sesl_glance_shape_left_speech_balloon_corner_radius_bottom_right = R.dimen.sesl_glance_shape_left_speech_balloon_corner_radius_bottom_right;
    public static int sesl_glance_shape_left_speech_balloon_corner_radius_top_left = R.dimen.sesl_glance_shape_left_speech_balloon_corner_radius_top_left;
    public static int sesl_glance_shape_left_speech_balloon_corner_radius_top_right = R.dimen.sesl_glance_shape_left_speech_balloon_corner_radius_top_right;
    public static int sesl_glance_shape_right_leaf_corner_radius_bottom_left = R.dimen.sesl_glance_shape_right_leaf_corner_radius_bottom_left;
    public static int sesl_glance_shape_right_leaf_corner_radius_bottom_right = R.dimen.sesl_glance_shape_right_leaf_corner_radius_bottom_right;
    public static int sesl_glance_shape_right_leaf_corner_radius_top_left = R.dimen.sesl_glance_shape_right_leaf_corner_radius_top_left;
    public static int sesl_glance_shape_right_leaf_corner_radius_top_right = R.dimen.sesl_glance_shape_right_leaf_corner_radius_top_right;
    public static int sesl_glance_shape_right_speech_balloon_corner_radius_bottom_left = R.dimen.sesl_glance_shape_right_speech_balloon_corner_radius_bottom_left;
    public static int sesl_glance_shape_right_speech_balloon_corner_radius_bottom_right = R.dimen.sesl_glance_shape_right_speech_balloon_corner_radius_bottom_right;
    public static int sesl_glance_shape_right_speech_balloon_corner_radius_top_left = R.dimen.sesl_glance_shape_right_speech_balloon_corner_radius_top_left;
    public static int sesl_glance_shape_right_speech_balloon_corner_radius_top_right = R.dimen.sesl_glance_shape_right_speech_balloon_corner_radius_top_right;
    /**
     * Single textblock sizes: small display has couple and solo forms, tiny display is numbered 2,
     * 3 and 4, and label comes in small and tiny. Body, description and title have one size each.
     */
    public static int sesl_glance_single_textblock_body_size = R.dimen.sesl_glance_single_textblock_body_size;
    public static int sesl_glance_single_textblock_description_size = R.dimen.sesl_glance_single_textblock_description_size;
    public static int sesl_glance_single_textblock_small_display_couple_size = R.dimen.sesl_glance_single_textblock_small_display_couple_size;
    public static int sesl_glance_single_textblock_small_display_solo_size = R.dimen.sesl_glance_single_textblock_small_display_solo_size;
    public static int sesl_glance_single_textblock_small_label_size = R.dimen.sesl_glance_single_textblock_small_label_size;
    public static int sesl_glance_single_textblock_tiny_display_2_size = R.dimen.sesl_glance_single_textblock_tiny_display_2_size;
    public static int sesl_glance_single_textblock_tiny_display_3_size = R.dimen.sesl_glance_single_textblock_tiny_display_3_size;
    public static int sesl_glance_single_textblock_tiny_display_4_size = R.dimen.sesl_glance_single_textblock_tiny_display_4_size;
    public static int sesl_glance_single_textblock_tiny_label_size = R.dimen.sesl_glance_single_textblock_tiny_label_size;
    public static int sesl_glance_single_textblock_title_size = R.dimen.sesl_glance_single_textblock_title_size;
    /**
     * A lone textblock item padding for the dual large case, outside both the single and the multi
     * textblock groups.
     */
    public static int sesl_glance_textblock_item_padding_dual_large_size = R.dimen.sesl_glance_textblock_item_padding_dual_large_size;
    /**
     * Welcome page ids: body and title text sizes, and for medium a button size, a button padding
     * and a default padding.
     */
    public static int sesl_glance_welcomepage_body_text_size = R.dimen.sesl_glance_welcomepage_body_text_size;
    public static int sesl_glance_welcomepage_medium_button_padding = R.dimen.sesl_glance_welcomepage_medium_button_padding;
    public static int sesl_glance_welcomepage_medium_button_size = R.dimen.sesl_glance_welcomepage_medium_button_size;
    public static int sesl_glance_welcomepage_medium_default_padding = R.dimen.sesl_glance_welcomepage_medium_default_padding;
    public static int sesl_glance_welcomepage_title_text_size = R.dimen.sesl_glance_welcomepage_title_text_size;

    /**
     * From here on, the fields take literal int values rather than R.dimen references, so they
     * keep these numbers whatever ids the generated R class assigns. Within each run of fields,
     * the values go up by one per field in the order written.
     */
    public static int shape_corner_radius_large = 0x7f070658;
    public static int shape_corner_radius_small = 0x7f070659;

    /**
     * Twenty-four skeleton ids for paddings, margins, heights and a text corner radius, grouped by
     * the tails body, combine, imggrid, list, text and txtblock.
     */
    public static int skeleton_body_horizontal_padding_small = 0x7f07065a;
    public static int skeleton_body_padding = 0x7f07065b;
    public static int skeleton_body_text_horizontal_margin = 0x7f07065c;
    public static int skeleton_combine_body_padding_end_small = 0x7f07065d;
    public static int skeleton_combine_body_padding_start_small = 0x7f07065e;
    public static int skeleton_combine_body_padding_tiny = 0x7f07065f;
    public static int skeleton_combine_horizontal_margin_default = 0x7f070660;
    public static int skeleton_combine_horizontal_margin_small = 0x7f070661;
    public static int skeleton_combine_vertical_margin_default = 0x7f070662;
    public static int skeleton_imggrid_item_horizontal_margin = 0x7f070663;
    public static int skeleton_list_body_padding_bottom = 0x7f070664;
    public static int skeleton_list_icon_margin_end_default = 0x7f070665;
    public static int skeleton_list_item2texts_height = 0x7f070666;
    public static int skeleton_list_item2texts_vertical_margin = 0x7f070667;
    public static int skeleton_list_item_height = 0x7f070668;
    public static int skeleton_list_item_vertical_margin_bottom_extralarge = 0x7f070669;
    public static int skeleton_list_item_vertical_margin_narrow_small = 0x7f07066a;
    public static int skeleton_list_item_vertical_margin_narrow_small_nobg = 0x7f07066b;
    public static int skeleton_list_item_vertical_margin_small = 0x7f07066c;
    public static int skeleton_text_corner_radius = 0x7f07066d;
    public static int skeleton_txtblock_dual_group_height_medium = 0x7f07066e;
    public static int skeleton_txtblock_single_group_height_medium = 0x7f07066f;
    public static int skeleton_txtblock_single_group_height_small = 0x7f070670;
    public static int skeleton_txtblock_single_group_height_tiny = 0x7f070671;

    /**
     * These eight style_ fields share their tails with sesl_glance_graph_ and
     * sesl_glance_multi_textblock_ display entries above, but they hold their own literal values,
     * so the two names can resolve to different ids.
     */
    public static int style_graph_large_display_text_size = 0x7f070672;
    public static int style_graph_large_title_text_size = 0x7f070673;
    public static int style_graph_medium_title_text_size = 0x7f070674;
    public static int style_graph_small_display_text_size = 0x7f070675;
    public static int style_graph_small_title_text_size = 0x7f070676;
    public static int style_multi_textblock_medium_display_text_size = 0x7f070677;
    public static int style_multi_textblock_small_display_text_size = 0x7f070678;
    public static int style_multi_textblock_widesmall_display_text_size = 0x7f070679;

    /**
     * Ten preview icon ratios, keyed by device form and a grid-size tail. fold_main, fold_sub and
     * phone each have a bare form, while tablet has only sized forms. The fold_main tails are
     * 10x6, 4X4 with a capital X, and 8x6.
     */
    public static int preview_icon_ratio_fold_main = 0x7f0703af;
    public static int preview_icon_ratio_fold_main_10x6 = 0x7f0703b0;
    public static int preview_icon_ratio_fold_main_4X4 = 0x7f0703b1;
    public static int preview_icon_ratio_fold_main_8x6 = 0x7f0703b2;
    public static int preview_icon_ratio_fold_sub = 0x7f0703b3;
    public static int preview_icon_ratio_fold_sub_5x6 = 0x7f0703b4;
    public static int preview_icon_ratio_phone = 0x7f0703b5;
    public static int preview_icon_ratio_phone_5x6 = 0x7f0703b6;
    public static int preview_icon_ratio_tablet_6x10 = 0x7f0703b7;
    public static int preview_icon_ratio_tablet_6x8 = 0x7f0703b8;

    /**
     * Icon margins exist for the suffixes 30, 34, 40, 46, 52 and 60. The size group below also has
     * 37, so pairing a size with a margin by suffix finds no margin for 37.
     */
    public static int arc_progress_icon_margin_30 = 0x7f070017;
    public static int arc_progress_icon_margin_34 = 0x7f070018;
    public static int arc_progress_icon_margin_40 = 0x7f070019;
    public static int arc_progress_icon_margin_46 = 0x7f07001a;
    public static int arc_progress_icon_margin_52 = 0x7f07001b;
    public static int arc_progress_icon_margin_60 = 0x7f07001c;

    /**
     * Seven sizes; this is the only arc_progress group that includes 37.
     */
    public static int arc_progress_icon_size_30 = 0x7f07001d;
    public static int arc_progress_icon_size_34 = 0x7f07001e;
    public static int arc_progress_icon_size_37 = 0x7f07001f;
    public static int arc_progress_icon_size_40 = 0x7f070020;
    public static int arc_progress_icon_size_46 = 0x7f070021;
    public static int arc_progress_icon_size_52 = 0x7f070022;
    public static int arc_progress_icon_size_60 = 0x7f070023;

    /**
     * Text ids come in a dp form and a float form for the same six suffixes as the margins, one of
     * each per suffix.
     */
    public static int arc_progress_text_dp_30 = 0x7f070024;
    public static int arc_progress_text_dp_34 = 0x7f070025;
    public static int arc_progress_text_dp_40 = 0x7f070026;
    public static int arc_progress_text_dp_46 = 0x7f070027;
    public static int arc_progress_text_dp_52 = 0x7f070028;
    public static int arc_progress_text_dp_60 = 0x7f070029;
    public static int arc_progress_text_float_30 = 0x7f07002a;
    public static int arc_progress_text_float_34 = 0x7f07002b;
    public static int arc_progress_text_float_40 = 0x7f07002c;
    public static int arc_progress_text_float_46 = 0x7f07002d;
    public static int arc_progress_text_float_52 = 0x7f07002e;
    public static int arc_progress_text_float_60 = 0x7f07002f;


    /**
     * Sixteen circle paddings with even suffixes from 22 to 68. Not every even number in that
     * range is present, so a caller can only choose among the listed ones.
     */
    public static int circle_padding_22 = 0x7f070057;
    public static int circle_padding_26 = 0x7f070058;
    public static int circle_padding_30 = 0x7f070059;
    public static int circle_padding_32 = 0x7f07005a;
    public static int circle_padding_34 = 0x7f07005b;
    public static int circle_padding_38 = 0x7f07005c;
    public static int circle_padding_40 = 0x7f07005d;
    public static int circle_padding_42 = 0x7f07005e;
    public static int circle_padding_44 = 0x7f07005f;
    public static int circle_padding_46 = 0x7f070060;
    public static int circle_padding_48 = 0x7f070061;
    public static int circle_padding_50 = 0x7f070062;
    public static int circle_padding_52 = 0x7f070063;
    public static int circle_padding_56 = 0x7f070064;
    public static int circle_padding_60 = 0x7f070065;
    public static int circle_padding_68 = 0x7f070066;

    /**
     * Circle progress icon sizes use the same six suffixes as the arc margins, without 37.
     */
    public static int circle_progress_icon_size_30 = 0x7f070067;
    public static int circle_progress_icon_size_34 = 0x7f070068;
    public static int circle_progress_icon_size_40 = 0x7f070069;
    public static int circle_progress_icon_size_46 = 0x7f07006a;
    public static int circle_progress_icon_size_52 = 0x7f07006b;
    public static int circle_progress_icon_size_60 = 0x7f07006c;


}
