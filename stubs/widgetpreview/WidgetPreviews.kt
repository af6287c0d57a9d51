package widgetpreview

import android.content.Context
import android.util.Log

/*
 * Stands in for the maker's widget-preview library, which hands the app's generated widget
 * previews to the maker's launcher through a call of its own platform. The stock platform has no
 * such call, so no preview is handed over: the launcher keeps the previews of the widget info.
 */

/** Tells the launcher which preview sizes the app supplies; none here, then onUpdated runs. */
suspend fun updateSupportedPreviews(context: Context, onUpdated: () -> Unit) {
    Log.i("WidgetPreview", "updateSupportedPreviews : no preview host on this platform")
    onUpdated()
}

/** Renders and hands over the widget previews; without a preview host nothing is sent. */
suspend fun updateWidgetPreview(context: Context) {
    Log.i("WidgetPreview", "updateWidgetPreview : no preview host on this platform")
}
