/*
 * Draws a widget preview from the settings saved for the current app widget. The shape style and
 * themes from those settings go to g together with a WidgetPreviewContent built on this widget.
 * Reading randomTestKey ties the content to the same state entry that GlanceBaseWidget uses.
 */
package ae

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import com.samsung.accessory.obsato.R
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider
import app.glance.template.ColorWidgetStyle
import app.glance.theme.WidgetThemes
import widget.update.WidgetPreferences
import app.glance.template.TemplateAppWidget

/**
 * Settings are keyed by the runtime class of widgetProvider, so subclasses of WidgetBaseProvider
 * get their own settings.
 */
class WidgetPreview(val widgetProvider: WidgetBaseProvider) : TemplateAppWidget() {

    @Composable
    override fun provideContent() {
        // Read only for its effect of binding the content to the random_test state.
        val randomTest = currentState(randomTestKey)
        val context = LocalContext.current
        val widgetPreferences = WidgetPreferences(context, widgetProvider::class.java)
        val stateHolder = GlanceAppWidgetManager(context)
        val id = stateHolder.getAppWidgetId(LocalGlanceId.current)
        val widgetSettings = widgetPreferences.loadSettings(id)
        // The saved shapeStyle is the single input to ColorWidgetStyle below.
        val image = widgetSettings.shapeStyle
        val deviceName = context.getString(R.string.device_name)
        // The colours are always those of WidgetBudsControllerProvider, whatever widgetProvider
        // is. Only the settings and shape come from widgetProvider.
        com.bumptech.glide.d_2.g(
            "",
            ColorWidgetStyle(image),
            WidgetThemes.forSettings(context, widgetSettings, WidgetBudsControllerProvider::class.java),
            null,
            deviceName,
            WidgetPreviewContent(this),
            currentComposer,
            0,
            0
        )
    }

    companion object {
        /**
         * This is a separate key object from GlanceBaseWidget.randomTestKey. Preference keys
         * compare by name, though, so a write through either key is seen here.
         */
        val randomTestKey = androidx.datastore.preferences.core.stringPreferencesKey("random_test")
    }
}
