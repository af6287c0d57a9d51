package ng

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import java.io.InputStream

/**
 * Glance size modifiers and composable-lambda factories for callers that cannot reach the Dp
 * forms (sizes in dp), and an exact byte read.
 */
object b_2 {
    @JvmStatic
    fun x1(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()

    @JvmStatic
    fun H(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    @JvmStatic
    fun I(modifier: GlanceModifier): GlanceModifier = modifier.wrapContentWidth()

    @JvmStatic
    fun w1(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxHeight()

    /** Pads modifier by the four sides, in dp (the widget layouts' insets). */
    @JvmStatic
    fun padding(modifier: GlanceModifier, start: Float, top: Float, end: Float, bottom: Float): GlanceModifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun u0(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.height(height.dp)

    @JvmStatic
    fun u1(width: Float): GlanceModifier = GlanceModifier.width(width.dp)

    @JvmStatic
    fun e1(width: Float, height: Float): GlanceModifier = GlanceModifier.size(width.dp, height.dp)

    /** A remembered, tracked composable lambda under key. */
    @JvmStatic
    fun o(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun p(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** Reads exactly count bytes; a stream that ends first is an error. */
    @JvmStatic
    fun O0(count: Int, input: InputStream): ByteArray {
        val bytes = ByteArray(count)
        var read = 0
        while (read < count) {
            val n = input.read(bytes, read, count - read)
            check(n >= 0) { "Not enough bytes to read: expected $count, but read $read." }
            read += n
        }
        return bytes
    }
}
