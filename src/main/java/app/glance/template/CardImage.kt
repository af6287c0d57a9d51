package app.glance.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.layout.size

/**
 * Draws a widget image as its description gives it (image, content description, optional tint)
 * at the given width and height in dp.
 */
object CardImage {
    @JvmStatic
    @Composable
    fun draw(image: ImageWidget, width: Float, height: Float) {
        val tint = image.onCreateEdgeEffect
        Image(
            image.getString,
            image.getImageFilter,
            GlanceModifier.size(width.dp, height.dp),
            colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
        )
    }
}
