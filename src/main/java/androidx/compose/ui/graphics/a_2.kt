package androidx.compose.ui.graphics

/**
 * Colour packing for Java callers, which cannot reach the Color functions of this package
 * directly: Color(argb) as its packed value, and back to an ARGB int.
 */
object a_2 {
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun i(color: Long): Int = Color(color.toULong()).toArgb()
}
