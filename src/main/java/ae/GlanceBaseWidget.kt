/*
 * Renders a provider-specific Glance widget along two paths: a preview path in
 * contentWithRestartScope and a template path in provideContent. Each path reads the shared
 * random_test state and logs its composition locals. Each then loads the widget's saved
 * WidgetSettings through resolveGlanceId and hands drawing to the subclass's ChipMeasure.
 * UpdateGlanceWidget writes randomTestKey before calling update, which gives both paths a changed
 * state value to read.
 */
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
import base.ChipMeasure
import app.glance.template.CompositionLocals
import app.glance.template.TemplateAppWidget

/**
 * widgetProviderClass is used in three places: it keys WidgetPreferences, it goes to ChipMeasure,
 * and it appears in the logs. Two subclasses for different providers therefore keep separate
 * settings.
 */
abstract class GlanceBaseWidget(
    val widgetProviderClass: Class<*>
) : TemplateAppWidget() {
    /**
     * Called once per composition in each content method, so the returned ChipMeasure does all the
     * drawing.
     */
    abstract fun chipMeasure(): ChipMeasure

    @Composable
    override fun contentWithRestartScope() {
        super.contentWithRestartScope()
        // The value itself is not used; the read ties this composition to the Glance state entry
        // that UpdateGlanceWidget overwrites.
        val randomTest = currentState(randomTestKey)
        val glanceId = LocalGlanceId.current
        // mediumLocal is logged as "type" and highContrastLocal as "size", next to LocalSize.
        val type = CompositionLocals.mediumLocal.current
        val sizeType = CompositionLocals.highContrastLocal.current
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
        // Loads the settings saved for the int app widget id behind the current GlanceId.
        val id = resolveGlanceId(widgetProviderClass)
        chipMeasure().previewContent(LocalContext.current, id, widgetProviderClass)
    }

    @Composable
    override fun provideContent() {
        val randomTest = currentState(randomTestKey)
        val glanceId = LocalGlanceId.current
        val type = CompositionLocals.mediumLocal.current
        val sizeType = CompositionLocals.highContrastLocal.current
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
        // Options come from AppWidgetManager by the int widget id held in the loaded settings, not
        // from the GlanceId.
        val options = appWidgetManager.getAppWidgetOptions(id.widgetId)
        val configuration = context.resources.configuration
        val orientation = configuration.orientation
        var optionsText = "getAppWidgetOptions = "
        // Each key adds "key = value, ", so a bundle {a=1} gives "getAppWidgetOptions = a = 1, ".
        // An empty bundle leaves just the prefix.
        options.keySet().stream().forEach { key -> optionsText += "$key = ${options.get(key)}, " }
        Log.i("Piano_GlanceBaseWidget", "TemplateContent orientation: $orientation, widgetId : ${id.widgetId}, $optionsText")
        chipMeasure().templateContent(LocalContext.current, id, widgetProviderClass)
    }

    companion object {
        /**
         * JvmField exposes the key as a static field. Its name matches
         * WidgetPreview.randomTestKey, so both keys address the same preference entry.
         */
        @JvmField
        val randomTestKey = androidx.datastore.preferences.core.stringPreferencesKey("random_test")

        /**
         * Composable only because it reads LocalContext and LocalGlanceId. It converts the
         * GlanceId to an app widget id and loads that id's settings for the given provider class.
         */
        @Composable
        fun resolveGlanceId(widgetProviderClass: Class<*>): WidgetSettings {
            val widgetPreferences = WidgetPreferences(LocalContext.current, widgetProviderClass)
            val stateHolder = GlanceAppWidgetManager(LocalContext.current)
            val id = stateHolder.getAppWidgetId(LocalGlanceId.current)
            return widgetPreferences.loadSettings(id)
        }
    }
}
