/*
 * Holds drawable resource ids in public static int fields. The sesl_ entries copy their ids from
 * R.drawable when the class is initialized, and the skeleton_ entries are literal ints. The fields
 * are not final, so each one is read at run time and can be reassigned by any code.
 */
package app.glance.template;

import com.samsung.accessory.obsato.R;

public abstract class DrawableIds {

    /**
     * The four shape backgrounds match the four shapes whose corner radii are listed in DimenIds.
     */
    public static int sesl_glance_dim_effect = R.drawable.sesl_glance_dim_effect;
    public static int sesl_shape_background_left_leaf = R.drawable.sesl_shape_background_left_leaf;
    public static int sesl_shape_background_left_speech_balloon = R.drawable.sesl_shape_background_left_speech_balloon;
    public static int sesl_shape_background_right_leaf = R.drawable.sesl_shape_background_right_leaf;
    public static int sesl_shape_background_right_speech_balloon = R.drawable.sesl_shape_background_right_speech_balloon;

    public static int sesl_glance_checkbox_checked = R.drawable.sesl_glance_checkbox_checked;
    public static int sesl_glance_checkbox_unchecked = R.drawable.sesl_glance_checkbox_unchecked;
    public static int sesl_glance_ic_add = R.drawable.sesl_glance_ic_add;
    public static int sesl_glance_ic_more = R.drawable.sesl_glance_ic_more;
    public static int sesl_glance_ic_next = R.drawable.sesl_glance_ic_next;
    public static int sesl_glance_ic_previous = R.drawable.sesl_glance_ic_previous;
    public static int sesl_glance_ic_refresh = R.drawable.sesl_glance_ic_refresh;

    /**
     * Skeleton text drawables exist only for the suffixes 10 to 14, 16 to 18, 20, 22, 26, 32 and
     * 40. There is no field for other sizes such as 15.
     */
    public static int skeleton_background = 0x7f08038d;
    public static int skeleton_bar = 0x7f08038e;
    public static int skeleton_circle = 0x7f08038f;
    public static int skeleton_text_10 = 0x7f080392;
    public static int skeleton_text_11 = 0x7f080393;
    public static int skeleton_text_12 = 0x7f080394;
    public static int skeleton_text_13 = 0x7f080395;
    public static int skeleton_text_14 = 0x7f080396;
    public static int skeleton_text_16 = 0x7f080397;
    public static int skeleton_text_17 = 0x7f080398;
    public static int skeleton_text_18 = 0x7f080399;
    public static int skeleton_text_20 = 0x7f08039a;
    public static int skeleton_text_22 = 0x7f08039b;
    public static int skeleton_text_26 = 0x7f08039c;
    public static int skeleton_text_32 = 0x7f08039d;
    public static int skeleton_text_40 = 0x7f08039e;
}
