package base

import android.content.Context
import androidx.compose.runtime.Composable
import app.glance.template.ColorWidgetStyle
import app.glance.template.TransparentWidgetStyle
import app.glance.template.WidgetStyle
import widget.update.WidgetSettings

/**
 * The content of a Glance home-screen widget: what the widget shows on the home screen
 * (templateContent) and in the widget picker's preview (previewContent), for the settings the
 * widget's provider class stored.
 */
abstract class ChipMeasure {
    @Composable
    abstract fun templateContent(context: Context, settings: WidgetSettings?, widgetProviderClass: Class<*>)

    @Composable
    abstract fun previewContent(context: Context, settings: WidgetSettings?, widgetProviderClass: Class<*>)

    companion object {
        /**
         * The style the settings ask for: a coloured background in the settings' shape when the
         * background is on, transparent otherwise (and when there are no settings).
         */
        @JvmStatic
        fun createWidgetStyle(settings: WidgetSettings?): WidgetStyle =
            if (settings != null && settings.background) ColorWidgetStyle(settings.shapeStyle) else TransparentWidgetStyle.INSTANCE
    }
}
