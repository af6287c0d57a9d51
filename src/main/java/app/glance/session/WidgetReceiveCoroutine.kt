/*
 * Looks up a widget's provider, instantiates that provider class reflectively, and, when it is a
 * WidgetHost, runs a one-time update with the widget's current options inside a child coroutine
 * scope.
 */
package app.glance.session

import androidx.glance.appwidget.AppWidgetId
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.uiready.OneTimeWidgetUpdate
import kotlinx.coroutines.coroutineScope
import intents.IntentFilterUtil
import ae.WidgetBaseProvider

suspend fun widgetReceiveCoroutine(context: Context, intent: Intent, appWidgetId: Int, appWidgetManager: AppWidgetManager) {
    val providerInfo = appWidgetManager.getAppWidgetInfo(appWidgetId).provider
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val className = providerInfo.className
    // The provider class must declare a no-argument constructor; otherwise this throws, and a
    // caller such as delayedForceUpdateCoroutine logs it.
    val classObject = Class.forName(className).getDeclaredConstructor().newInstance()

    val message = "onReceive : ${intent.action}, $appWidgetId, $providerInfo"
    IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:SessionReceiver")
    if (classObject is WidgetHost) {
        val def = (classObject as WidgetBaseProvider).stateDefinition
        coroutineScope { OneTimeWidgetUpdate(context, options, AppWidgetId(appWidgetId), def)(this) }
    }
}
