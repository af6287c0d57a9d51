package x1

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * DpSize values for Java callers, which only see a DpSize as its packed Long: the width in the
 * high 32 bits and the height in the low 32 bits, each as float bits, in dp.
 */
object e_2 {
    /** The height of a packed size. */
    @JvmStatic
    fun a(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    /** The width of a packed size. */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    /** The packed form of a DpSize read from a composition local. */
    @JvmStatic
    fun packed(size: Any): Long {
        val dpSize = size as DpSize
        return (dpSize.width.value.toRawBits().toLong() shl 32) or
            (dpSize.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The DpSize a packed size stands for. */
    operator fun invoke(size: Long): DpSize = DpSize(b(size).dp, a(size).dp)

    /** The DpSize a packed size stands for as an object, for Java callers that hand it on as a value. */
    @JvmStatic
    fun boxed(size: Long): Any = invoke(size)
}
