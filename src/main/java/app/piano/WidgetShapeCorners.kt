/*
 * Maps each WidgetShape to the dimension resource id of each of its four corner radii, with one
 * extension property per corner. Each property is a `when` over all five shapes with no else
 * branch, so a shape added to WidgetShape fails to compile until all four properties map it. The
 * resource's name picks out the shape and the corner.
 */
package app.piano

import app.glance.template.DimenIds
import app.glance.template.WidgetShape

/*
 * The corner radii of each widget outline, as dimension resource ids (start = left, end = right).
 * The plain outline has no radius resource of its own: 0, a square corner.
 */

val WidgetShape.topStart: Int
    get() = when (this) {
        // Zero is not a valid Android resource id, so a caller has to test for it rather than look
        // it up.
        WidgetShape.None -> 0
        WidgetShape.LeftLeaf -> DimenIds.sesl_glance_shape_left_leaf_corner_radius_top_left
        WidgetShape.RightLeaf -> DimenIds.sesl_glance_shape_right_leaf_corner_radius_top_left
        WidgetShape.LeftSpeechBalloon -> DimenIds.sesl_glance_shape_left_speech_balloon_corner_radius_top_left
        WidgetShape.RightSpeechBalloon -> DimenIds.sesl_glance_shape_right_speech_balloon_corner_radius_top_left
    }

/**
 * The end corners take the `_right` resources whatever the layout direction. For example,
 * RightLeaf.topEnd gives `right_leaf_corner_radius_top_right`.
 */
val WidgetShape.topEnd: Int
    get() = when (this) {
        WidgetShape.None -> 0
        WidgetShape.LeftLeaf -> DimenIds.sesl_glance_shape_left_leaf_corner_radius_top_right
        WidgetShape.RightLeaf -> DimenIds.sesl_glance_shape_right_leaf_corner_radius_top_right
        WidgetShape.LeftSpeechBalloon -> DimenIds.sesl_glance_shape_left_speech_balloon_corner_radius_top_right
        WidgetShape.RightSpeechBalloon -> DimenIds.sesl_glance_shape_right_speech_balloon_corner_radius_top_right
    }

/**
 * The bottom corners follow the same pattern, with the `_bottom_left` and `_bottom_right`
 * resources.
 */
val WidgetShape.bottomStart: Int
    get() = when (this) {
        WidgetShape.None -> 0
        WidgetShape.LeftLeaf -> DimenIds.sesl_glance_shape_left_leaf_corner_radius_bottom_left
        WidgetShape.RightLeaf -> DimenIds.sesl_glance_shape_right_leaf_corner_radius_bottom_left
        WidgetShape.LeftSpeechBalloon -> DimenIds.sesl_glance_shape_left_speech_balloon_corner_radius_bottom_left
        WidgetShape.RightSpeechBalloon -> DimenIds.sesl_glance_shape_right_speech_balloon_corner_radius_bottom_left
    }

val WidgetShape.bottomEnd: Int
    get() = when (this) {
        WidgetShape.None -> 0
        WidgetShape.LeftLeaf -> DimenIds.sesl_glance_shape_left_leaf_corner_radius_bottom_right
        WidgetShape.RightLeaf -> DimenIds.sesl_glance_shape_right_leaf_corner_radius_bottom_right
        WidgetShape.LeftSpeechBalloon -> DimenIds.sesl_glance_shape_left_speech_balloon_corner_radius_bottom_right
        WidgetShape.RightSpeechBalloon -> DimenIds.sesl_glance_shape_right_speech_balloon_corner_radius_bottom_right
    }
