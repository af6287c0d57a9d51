package app.session

import app.core.AbstractSessionManager
import app.util.CommonUtils
import androidx.glance.appwidget.AppWidgetId

/**
 * Action that closes (removes) an existing session for a widget.
 *
 * @param widgetKey The widget whose session is closed.
 */
class CloseSessionAction(
    private val widgetKey: AppWidgetId
) {

    suspend fun invoke(manager: AbstractSessionManager) {
        // Close the session stored under the widget's key
        val key = CommonUtils.getSubtitle(widgetKey)
        // Uses the same getSubtitle key the update actions look up. If the key is absent,
        // closeSession only logs.
        manager.closeSession(key)
    }
}
