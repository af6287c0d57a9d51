/*
 * Runs the receive work for one widget under a three-second limit; a timeout or any other
 * exception is logged rather than propagated.
 */
package app.glance.session

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout
import intents.IntentFilterUtil

suspend fun delayedForceUpdateCoroutine(appWidgetId: Int, appWidgetManager: AppWidgetManager, context: Context, intent: Intent) {
    try {
        // On expiry withTimeout throws TimeoutCancellationException, an Exception subtype, so the
        // catch below logs it.
        withTimeout(3.seconds) {
            widgetReceiveCoroutine(context, intent, appWidgetId, appWidgetManager)
        }
    } catch (e: Exception) {
        val message = "Finished $appWidgetId force update by $e"
        IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:SessionReceiver")
    }
}
