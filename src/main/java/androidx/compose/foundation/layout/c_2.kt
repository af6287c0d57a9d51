package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size modifiers of this package for Java callers, which cannot reach the Dp-taking functions;
 * sizes are in dp.
 */
object c_2 {
    /** Fills the whole available size. */
    @JvmStatic
    fun a(): Modifier = Modifier.fillMaxSize()

    /** Takes the content's own width (the Compose form of the widgets' wrap-width modifier). */
    @JvmStatic
    fun b(): Modifier = Modifier.wrapContentWidth()

    /** Sets the height of modifier. */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** A square of the given side. */
    @JvmStatic
    fun d(size: Float): Modifier = Modifier.size(size.dp)

    @JvmStatic
    fun e(width: Float, height: Float): Modifier = Modifier.size(width.dp, height.dp)

    @JvmStatic
    fun f(width: Float): Modifier = Modifier.width(width.dp)

    /** Makes modifier fill the available height. */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun h(): Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun i(): Modifier = Modifier.fillMaxWidth()
}
