package app.session

import android.content.Context
import app.core.AbstractSessionManager
import app.util.CommonUtils
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget as WidgetUpdater

/**
 * Makes sure a [MultiProcessSession] runs for the widget and then hands it,
 * together with the session manager, to [nextAction].
 *
 * @param mapAction          Context used to check and start the session
 * @param widgetKey          The widget whose session is used
 * @param sessionDataSource  Updater passed to a newly started session
 * @param nextAction         Block run with the manager and the widget's session
 */
class UpdateSessionAction(
    private val mapAction: Context,
    private val widgetKey: AppWidgetId,
    private val sessionDataSource: WidgetUpdater,
    private val nextAction: suspend (AbstractSessionManager, MultiProcessSession) -> Unit
) {

    suspend fun invoke(manager: AbstractSessionManager) {
        val isSessionActive = manager.isSessionActive(mapAction, CommonUtils.getSubtitle(widgetKey))

        // A new session is started only when none is active under this key; otherwise the existing
        // one is reused.
        if (!isSessionActive) {
            // Session not active -- start a new process session
            manager.startSession(
                mapAction,
                MultiProcessSession(widgetKey, sessionDataSource)
            )
        }

        val currentSession = manager.getSession(CommonUtils.getSubtitle(widgetKey))
        // Requires the session under this key to be a MultiProcessSession; if it is null or
        // another type, the cast throws.
        nextAction(manager, currentSession as MultiProcessSession)
    }
}
