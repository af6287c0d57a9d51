/*
 * Runs the action stored under a key for one widget. Off the main process it logs and routes a
 * session action through SessionRunner; otherwise the definition's updater performs a task
 * directly. The key lambda gets flag 1 and 0 respectively.
 */
package app.glance.session

import androidx.glance.appwidget.AppWidgetId
import android.content.Context
import app.session.ProcessUtil
import app.session.SessionRunner
import app.session.UpdateSessionAction
import kotlinx.coroutines.CoroutineScope
import intents.IntentFilterUtil
import ae.WidgetBaseProvider

suspend fun WidgetHost.triggerActionCoroutine(scope: CoroutineScope, context: Context, appWidgetId: Int, key: String) {
    this.attachScope(scope, context)
    val def = (this as WidgetBaseProvider).stateDefinition
    val widgetId = AppWidgetId(appWidgetId)

    suspend fun doTask() {
        // No options bundle is passed here, only the key.
        def.updater.perform(
            WidgetActionTask(context, widgetId, def, null, KeyRunLambda(key, null, 0), null)
        )
    }
    if (!ProcessUtil.isMainProcess(context)) {
        val message = "triggerAction $key / $appWidgetId"
        IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:MultiProcess")
        SessionRunner.run(UpdateSessionAction(context, widgetId, def, KeyRunLambda(key, null, 1), null))
    } else {
        doTask()
    }
}
