package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding for Java callers, which cannot reach the Dp-taking padding functions; values in dp.
 */
object b_2 {
    @JvmStatic
    fun c(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Pads modifier at the start and the bottom, in dp; a set bit of defaults leaves that side
     * unpadded (1 start, 8 bottom; 2 and 4, top and end, are never padded here).
     */
    @JvmStatic
    fun d(modifier: Modifier, start: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
