package ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.BitmapImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.IconImageProvider
import androidx.glance.ImageProvider
import androidx.glance.Visibility
import androidx.glance.layout.size
import androidx.glance.visibility
import app.glance.template.CardImage
import app.glance.template.ImageWidget

/**
 * The widgets' images (CommonUtil.image, overlay and updateImageView): drawn with Glance at a
 * size, or as an ImageView where Compose draws the widget (the widget as the app shows it), with
 * the image's picture, content description and colour (its colour filter, else its tint), clipped
 * to the view's outline when clip is set.
 */
object WidgetImages {
    /** The image at the given width and height in dp, shown when visible is set, else its place kept empty. */
    @JvmStatic
    @Composable
    fun overlay(image: ImageWidget, width: Float, height: Float, visible: Boolean) {
        val modifier = GlanceModifier.size(width.dp, height.dp).visibility(if (visible) Visibility.Visible else Visibility.Invisible)
        CardImage.draw(image, modifier, 1)
    }

    @JvmStatic
    @Composable
    fun image(image: ImageWidget, modifier: Modifier, colorFilter: ColorFilter?, clip: Boolean) {
        val context = LocalContext.current
        val drawable = drawable(context, image.imageProvider)
        val tint = image.tint?.getColor(context)?.toArgb()
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = ImageFactoryLambda(image, colorFilter, tint, clip, 0) as (Context) -> ImageView,
            modifier = modifier,
            update = ImageUpdateLambda(drawable, image, colorFilter, tint, clip) as (ImageView) -> Unit,
        )
    }

    @JvmStatic
    fun bind(view: ImageView, drawable: Drawable?, description: String?, colorFilter: ColorFilter?, tint: Int?, clip: Boolean) {
        view.setImageDrawable(drawable)
        view.contentDescription = description
        when {
            colorFilter != null -> view.colorFilter = colorFilter.asAndroidColorFilter()
            tint != null -> view.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            else -> view.clearColorFilter()
        }
        view.clipToOutline = clip
    }

    private fun drawable(context: Context, provider: ImageProvider): Drawable? = when (provider) {
        is AndroidResourceImageProvider -> context.getDrawable(provider.resId)
        is BitmapImageProvider -> BitmapDrawable(context.resources, provider.bitmap)
        is IconImageProvider -> provider.icon.loadDrawable(context)
        else -> null
    }
}
