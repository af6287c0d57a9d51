package app.session

import android.content.Context
import app.core.AbstractSessionManager
import intents.IntentFilterUtil
import app.util.CommonUtils
import androidx.glance.appwidget.AppWidgetId
import app.widget.UpdateEvent
import androidx.glance.appwidget.GlanceAppWidget as WidgetUpdater
import com.bumptech.glide.c_2

/**
 * Updates a widget outside the default process.
 * If the widget's session is active it is asked to update, otherwise a new
 * [MultiProcessSession] is started.
 *
 * @param appContext  The application context
 * @param widgetKey   The widget ID to update
 * @param dataSource  Updater passed to a newly started session
 */
class UpdateProcessAction(
    private val appContext: Context,
    private val widgetKey: AppWidgetId,
    private val dataSource: WidgetUpdater
) {

    suspend fun invoke(sessionManager: AbstractSessionManager) {
        val isActive = sessionManager.isSessionActive(appContext, CommonUtils.getSubtitle(widgetKey))

        IntentFilterUtil.logWarn(
            c_2.i,
            " ",
            "Update ${widgetKey.appWidgetId} at not default process / $isActive",
            "GWT:MultiProcess"
        )
        if (isActive) {
            // Session exists - update it
            val session = sessionManager.getSession(CommonUtils.getSubtitleForId(widgetKey.appWidgetId)) as MultiProcessSession
            IntentFilterUtil.logWarn(
                c_2.i,
                " ",
                "updateGlance-${session.label}",
                "GWT:MultiProcessSession"
            )
            // An active session is told to update through its delegate; no second session is
            // started.
            session.delegate.send(UpdateEvent)
        } else {
            // Session doesn't exist - start a new one
            sessionManager.startSession(
                appContext,
                MultiProcessSession(widgetKey, dataSource)
            )
        }
    }
}
