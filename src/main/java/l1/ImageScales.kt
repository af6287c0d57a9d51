package l1

import androidx.glance.EmittableImage
import androidx.glance.layout.ContentScale

/** Sets a widget image's content scale for Java callers: 0 crop, 2 fill bounds, any other fit. */
object ImageScales {
    @JvmStatic
    fun setContentScale(image: EmittableImage, value: Int) {
        image.contentScale = when (value) {
            0 -> ContentScale.Crop
            2 -> ContentScale.FillBounds
            else -> ContentScale.Fit
        }
    }
}
