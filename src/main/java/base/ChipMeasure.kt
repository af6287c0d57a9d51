package base

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.Image as GlanceImage
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Spacer as GlanceSpacer
import app.glance.template.ColorWidgetStyle
import app.glance.template.TransparentWidgetStyle
import app.glance.template.WidgetStyle
import widget.update.WidgetSettings

/**
 * The content of a Glance home-screen widget: what the widget shows on the home screen
 * (templateContent) and in the widget picker's preview (previewContent), for the settings the
 * widget's provider class stored.
 *
 * The layout pieces below take a Glance modifier and a Compose modifier side by side: the widget
 * is drawn with Glance, and with Compose where compose is set (content drawn in a Compose host).
 * Glance alignments are given as Glance's values: 0 start (top), 1 centre, 2 end (bottom). The
 * content is a composable lambda as the Java callers build it (composer and change flags).
 */
abstract class ChipMeasure {
    @Composable
    abstract fun templateContent(context: Context, settings: WidgetSettings?, widgetProviderClass: Class<*>)

    @Composable
    abstract fun previewContent(context: Context, settings: WidgetSettings?, widgetProviderClass: Class<*>)

    /** A column of children. */
    @Composable
    fun column(
        compose: Boolean = false,
        glanceModifier: GlanceModifier? = null,
        modifier: Modifier? = null,
        verticalAlignment: Int = 0,
        horizontalAlignment: Int = 0,
        verticalArrangement: Arrangement.Vertical? = null,
        alignment: Alignment.Horizontal? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        if (compose) {
            Column(modifier ?: Modifier, verticalArrangement ?: Arrangement.Top, alignment ?: Alignment.Start) { content.invoke(currentComposer, 0) }
        } else {
            GlanceColumn(glanceModifier ?: GlanceModifier, glanceVertical(verticalAlignment), glanceHorizontal(horizontalAlignment)) { content.invoke(currentComposer, 0) }
        }
    }

    /** A row of children. */
    @Composable
    fun row(
        compose: Boolean = false,
        glanceModifier: GlanceModifier? = null,
        modifier: Modifier? = null,
        alignment: Alignment.Vertical? = null,
        horizontalAlignment: Int = 0,
        verticalAlignment: Int = 0,
        horizontalArrangement: Arrangement.Horizontal? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        if (compose) {
            Row(modifier ?: Modifier, horizontalArrangement ?: Arrangement.Start, alignment ?: Alignment.Top) { content.invoke(currentComposer, 0) }
        } else {
            GlanceRow(glanceModifier ?: GlanceModifier, glanceHorizontal(horizontalAlignment), glanceVertical(verticalAlignment)) { content.invoke(currentComposer, 0) }
        }
    }

    /** Children stacked in one box, placed by the box's alignment. */
    @Composable
    fun box(
        compose: Boolean = false,
        glanceModifier: GlanceModifier? = null,
        modifier: Modifier? = null,
        glanceAlignment: GlanceAlignment? = null,
        alignment: Alignment? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        if (compose) {
            Box(modifier ?: Modifier, alignment ?: Alignment.TopStart) { content.invoke(currentComposer, 0) }
        } else {
            GlanceBox(glanceModifier ?: GlanceModifier, glanceAlignment ?: GlanceAlignment.TopStart) { content.invoke(currentComposer, 0) }
        }
    }

    /** Empty space of the modifiers' size (the gaps and dividers between items). */
    @Composable
    fun spacer(compose: Boolean = false, glanceModifier: GlanceModifier? = null, modifier: Modifier? = null) {
        if (compose) {
            Spacer(modifier ?: Modifier)
        } else {
            GlanceSpacer(glanceModifier ?: GlanceModifier)
        }
    }

    /**
     * A bitmap, scaled by Glance's content scale value (0 crop, 1 fit, 2 fill bounds) or, drawn
     * with Compose, by scale (fit when none is given).
     */
    @Composable
    fun image(
        compose: Boolean = false,
        glanceModifier: GlanceModifier? = null,
        modifier: Modifier? = null,
        contentScale: Int = 0,
        scale: androidx.compose.ui.layout.ContentScale? = null,
        bitmap: Bitmap,
        contentDescription: String? = null,
    ) {
        if (compose) {
            Image(
                bitmap.asImageBitmap(),
                contentDescription,
                modifier ?: Modifier,
                contentScale = scale ?: androidx.compose.ui.layout.ContentScale.Fit,
            )
        } else {
            GlanceImage(ImageProvider(bitmap), contentDescription, glanceModifier ?: GlanceModifier, glanceContentScale(contentScale))
        }
    }

    /**
     * A drawable resource (the earbuds' picture of the widget preview), scaled as image scales a
     * bitmap: by Glance's content scale value, or, drawn with Compose, by scale (fit when none).
     */
    @Composable
    fun layoutText(
        compose: Boolean = false,
        glanceModifier: GlanceModifier? = null,
        modifier: Modifier? = null,
        contentScale: Int = 0,
        scale: androidx.compose.ui.layout.ContentScale? = null,
        drawableId: Int,
        contentDescription: String? = null,
    ) {
        if (compose) {
            Image(
                painterResource(drawableId),
                contentDescription,
                modifier ?: Modifier,
                contentScale = scale ?: androidx.compose.ui.layout.ContentScale.Fit,
            )
        } else {
            GlanceImage(ImageProvider(drawableId), contentDescription, glanceModifier ?: GlanceModifier, glanceContentScale(contentScale))
        }
    }

    companion object {
        private fun glanceContentScale(value: Int): ContentScale = when (value) {
            1 -> ContentScale.Fit
            2 -> ContentScale.FillBounds
            else -> ContentScale.Crop
        }

        private fun glanceHorizontal(value: Int): GlanceAlignment.Horizontal = when (value) {
            1 -> GlanceAlignment.CenterHorizontally
            2 -> GlanceAlignment.End
            else -> GlanceAlignment.Start
        }

        private fun glanceVertical(value: Int): GlanceAlignment.Vertical = when (value) {
            1 -> GlanceAlignment.CenterVertically
            2 -> GlanceAlignment.Bottom
            else -> GlanceAlignment.Top
        }

        /**
         * The style the settings ask for: a coloured background in the settings' shape when the
         * background is on, transparent otherwise (and when there are no settings).
         */
        @JvmStatic
        fun createWidgetStyle(settings: WidgetSettings?): WidgetStyle =
            if (settings != null && settings.background) ColorWidgetStyle(settings.shapeStyle) else TransparentWidgetStyle.INSTANCE
    }
}
