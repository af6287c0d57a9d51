package ae

import android.appwidget.AppWidgetManager
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import widget.update.WidgetPreferences
import widget.update.WidgetSettings
import widgetui.ChipMeasure

/**
 * Subclasses supply chipMeasure(), which draws both the preview and the template.
 * widgetProviderClass selects which preferences hold the settings.
 */
abstract class GlanceBaseWidget(
    val widgetProviderClass: Class<*>
) : f4.m_2() {
    abstract fun chipMeasure(): ChipMeasure

    @Composable
    override fun d() {
        super.d()
        // Reading this key subscribes the composition to it. Writing a new random value, as
        // UpdateGlanceWidget does, forces recomposition even though the value is unused.
        val randomTest = currentState(randomTestKey)
        val glanceId = LocalGlanceId.current
        val type = f4.f_2.b.current
        val sizeType = f4.f_2.d.current
        val size = LocalSize.current
        val sb2 = StringBuilder().apply {
            append("PreviewContent(")
            append(glanceId)
            append(") type : ")
            append(type)
            append(", size : ")
            append(sizeType)
            append("|")
            append(size)
            append(", provider:")
            append(widgetProviderClass)
        }
        Log.i("Piano_GlanceBaseWidget", sb2.toString())
        val id = resolveGlanceId(widgetProviderClass)
        chipMeasure().previewContent(LocalContext.current, id, widgetProviderClass)
    }

    @Composable
    override fun e() {
        val randomTest = currentState(randomTestKey)
        val glanceId = LocalGlanceId.current
        val type = f4.f_2.b.current
        val sizeType = f4.f_2.d.current
        val size = LocalSize.current
        val sb2 = StringBuilder().apply {
            append("TemplateContent(")
            append(glanceId)
            append(") type : ")
            append(type)
            append(", size : ")
            append(sizeType)
            append("|")
            append(size)
            append(", provider:")
            append(widgetProviderClass)
        }
        Log.i("Piano_GlanceBaseWidget", sb2.toString())
        val id = resolveGlanceId(widgetProviderClass)
        val context = LocalContext.current
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val options = appWidgetManager.getAppWidgetOptions(id.mIdWidget)
        val configuration = context.resources.configuration
        val orientation = configuration.orientation
        var optionsText = "getAppWidgetOptions = "
        // An empty options bundle leaves only the prefix in the log line.
        options.keySet().stream().forEach { key -> optionsText += "$key = ${options.get(key)}, " }
        Log.i("Piano_GlanceBaseWidget", "TemplateContent orientation: $orientation, widgetId : ${id.mIdWidget}, $optionsText")
        chipMeasure().templateContent(LocalContext.current, id, widgetProviderClass)
    }

    companion object {
        /**
         * The name must stay equal to WidgetPreview.randomTestKey so both read the same state
         * entry.
         */
        val randomTestKey = com.bumptech.glide.d_2.R("random_test")

        @Composable
        fun resolveGlanceId(widgetProviderClass: Class<*>): WidgetSettings {
            val widgetPreferences = WidgetPreferences(LocalContext.current, widgetProviderClass)
            val stateHolder = GlanceAppWidgetManager(LocalContext.current)
            val id = stateHolder.getAppWidgetId(LocalGlanceId.current)
            return widgetPreferences.getSettings(id)
        }
    }
}
