package color

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

/**
 * A fixed colour (a packed Color value) as a Glance colour provider, for Java callers.
 */
object SolidColorScheme {
    @JvmStatic
    fun of(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))
}
