package preview

import androidx.compose.ui.graphics.Color

/**
 * Default colour of widget text and shadows (opaque black) as a packed Color value, and the text
 * form of such a value.
 */
object PreviewRepository {
    @JvmField
    val DEFAULT_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}
