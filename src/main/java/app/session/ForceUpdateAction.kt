package app.session

import android.content.Context
import intents.IntentFilterUtil
import app.uiready.OneTimeWidgetUpdate
import androidx.glance.appwidget.AppWidgetId
import com.bumptech.glide.c_2
import kotlinx.coroutines.coroutineScope

/**
 * Runs a one-time update of the widget behind a session unless the session
 * reports that a forced update is pending.
 *
 * @param session     The session of the widget
 * @param sessionKey  The session key; its last "-" segment is the widget ID
 * @param appContext  Context used for the update
 */
class ForceUpdateAction(
    private val session: WidgetSession,
    private val sessionKey: String,
    private val appContext: Context
) {
    /**
     * The [MultiProcessSession] controlling this session data source
     */
    val action: MultiProcessSession
        get() = session as MultiProcessSession

    suspend fun invoke() {
        // action casts session each time, so session must be a MultiProcessSession.
        val forced = action.failed.get()
        IntentFilterUtil.log(
            c_2.i,
            " ",
            "Whether the widget needs to be forced to be updated is $forced",
            ProcessUtil.tag
        )
        // A pending forced update skips the one-time update.
        if (forced) return
        try {
            // Extract widget ID from key string (last segment after "-")
            val widgetIdStr = sessionKey.split("-").last()
            // A non-numeric segment throws NumberFormatException, which is logged below.
            val widgetId = Integer.parseInt(widgetIdStr)

            val updater = action.sessionConfig
            val locator = AppWidgetId(widgetId)
            val extras = action.extras
            // Waits for every coroutine started by the update before invoke returns.
            coroutineScope {
                OneTimeWidgetUpdate(appContext, extras, locator, updater)(this)
            }
        } catch (e: Exception) {
            IntentFilterUtil.logWarn(
                c_2.i,
                " ",
                "Finished $sessionKey session by $e",
                ProcessUtil.tag
            )
        }
    }
}
