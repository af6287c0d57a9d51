package app.glance.sizing

/**
 * Size classes (layout.Dimension bits) for a widget of the given size in dp on a launcher that
 * reports only its sizes: the size is counted in launcher cells (70 dp a cell, less 30 dp of
 * margins), then 1x1 is tiny, up to 2x2 small, one row of three or more wide small, two rows of
 * three or more medium, up to four rows larger and beyond that extra large.
 */
private fun cells(dp: Float): Int = maxOf(1, ((dp + 30f) / 70f).toInt())

internal fun sizeClassOf(columns: Int, rows: Int): Int = when {
    columns > 4 || rows > 4 -> 32
    rows >= 3 -> 16
    columns <= 1 && rows <= 1 -> 1
    columns <= 2 -> 2
    rows <= 1 -> 4
    else -> 8
}

/** Portrait: the caller passes the narrowest width and the tallest height the host reported. */
object PortraitSizeResolver {
    @JvmStatic
    fun resolveSizeMode(width: Float, height: Float): Int = sizeClassOf(cells(width), cells(height))
}

/** Landscape: the caller passes the widest width and the shortest height the host reported. */
object LandscapeSizeResolver {
    @JvmStatic
    fun resolveSizeMode(width: Float, height: Float): Int = sizeClassOf(cells(width), cells(height))
}
