package app.glance.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size

/**
 * Draws a widget image as its description gives it (image, content description, optional tint)
 * at the given width and height in dp.
 */
object CardImage {
    @JvmStatic
    @Composable
    fun draw(image: ImageWidget, width: Float, height: Float) {
        draw(image, GlanceModifier.size(width.dp, height.dp), 1)
    }

    /**
     * The same with a modifier and Glance's content scale value (0 crop, 1 fit, 2 fill bounds).
     */
    @JvmStatic
    @Composable
    fun draw(image: ImageWidget, modifier: GlanceModifier, contentScale: Int) {
        val tint = image.tint
        Image(
            image.imageProvider,
            image.contentDescription,
            modifier,
            contentScale = when (contentScale) {
                0 -> ContentScale.Crop
                2 -> ContentScale.FillBounds
                else -> ContentScale.Fit
            },
            colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
        )
    }
}
