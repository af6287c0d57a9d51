/*
 * Forces one app widget to redraw. It finds the widget's GlanceId, stores a fresh UUID under
 * randomTestKey in its Glance state, then asks the provider's GlanceAppWidget to update. When
 * previews are supported and the widget's class matches BudsWidgetBProvider by name, widget
 * previews are refreshed too. An unknown app widget id is only logged.
 */
package ae

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import logging.AppLog
import app.widget.buds.BudsWidgetBProvider
import com.samsung.accessory.obsato.Application
import java.util.UUID
import widgetpreview.updateSupportedPreviews
import widgetpreview.updateWidgetPreview

class UpdateGlanceWidget(
    private val context: Context,
    private val appWidgetId: Int,
    private val widgetProvider: WidgetBaseProvider,
) {
    suspend operator fun invoke() {
        try {
            // Throws IllegalArgumentException when no AppWidget exists for appWidgetId.
            val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)

            // A new random UUID makes the stored value differ from the previous one on every call.
            updateAppWidgetState(context, glanceId) { prefs ->
                prefs[GlanceBaseWidget.randomTestKey] = UUID.randomUUID().toString()
            }

            // Runs after the state write, so the composition it triggers reads the new value.
            widgetProvider.glanceAppWidget.update(context, glanceId)
            if (Application.isWidgetPreviewSupported()) {
                // Compares fully qualified class names. The branch is taken only when the widget
                // instance's class is named exactly like BudsWidgetBProvider.
                if (widgetProvider.glanceAppWidget::class.java.name == BudsWidgetBProvider::class.java.name) {
                    AppLog.log("Piano_WidgetBaseProvider", "updateAppWidgetPreview() - id[$appWidgetId]")
                    // Called with an empty callback, before updateWidgetPreview.
                    updateSupportedPreviews(context) { }
                    updateWidgetPreview(context)
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here; any other exception escapes invoke.
            AppLog.log("Piano_WidgetBaseProvider", "updateGlanceAppWidget() - id[$appWidgetId] : ${e.message}")
        }
    }
}
