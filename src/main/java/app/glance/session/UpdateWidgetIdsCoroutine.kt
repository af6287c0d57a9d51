/*
 * Asks the provider's state definition to update every listed widget, one after another in array
 * order; an empty array does nothing.
 */
package app.glance.session

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ae.WidgetBaseProvider

suspend fun WidgetHost.updateWidgetIdsCoroutine(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
    this.attachScope(scope, context)
    appWidgetIds.forEach { appWidgetId  ->
        val def = (this as WidgetBaseProvider).stateDefinition
        def.update(context, androidx.glance.appwidget.AppWidgetId(appWidgetId))
    }
}
