package l1

import androidx.glance.ColorFilter
import androidx.glance.EmittableImage
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import c4.ContentScaleValue
import n4.SemanticsModifier

/**
 * The setters the widget image composable hands to the composer, one per property of the image
 * node, and the fold step that finds the semantics modifier of a chain.
 */
object GlanceUpdaters {
    @JvmField
    val findSemantics: (Any?, GlanceModifier.Element) -> Any? =
        { found, element -> element as? SemanticsModifier ?: found }

    @JvmField
    val updateProvider: (EmittableImage, ImageProvider) -> Unit = { image, provider -> image.provider = provider }

    @JvmField
    val updateModifier: (EmittableImage, GlanceModifier) -> Unit = { image, modifier -> image.modifier = modifier }

    @JvmField
    val updateContentScale: (EmittableImage, ContentScaleValue) -> Unit = { image, scale ->
        image.contentScale = when (scale.value) {
            0 -> ContentScale.Crop
            2 -> ContentScale.FillBounds
            else -> ContentScale.Fit
        }
    }

    @JvmField
    val updateColorFilter: (EmittableImage, ColorFilter?) -> Unit = { image, filter ->
        image.colorFilterParams = filter?.colorFilterParams
    }
}
