/*
 * Reapplies new widget options after a resize. Outside the main process it logs and hands an
 * update action to SessionRunner; inside it, the definition's updater performs a task carrying the
 * options. The lambda flag is 1 on the first path and 0 on the second.
 */
package app.glance.session

import androidx.glance.appwidget.AppWidgetId
import android.content.Context
import android.os.Bundle
import app.session.ProcessUtil
import app.session.SessionRunner
import app.session.UpdateSessionAction
import kotlinx.coroutines.CoroutineScope
import intents.IntentFilterUtil
import ae.WidgetBaseProvider

suspend fun WidgetHost.resizeWidgetCoroutine(scope: CoroutineScope, context: Context, appWidgetId: Int, newOptions: Bundle) {
    this.attachScope(scope, context)

    // A host that is not a WidgetBaseProvider makes this cast throw ClassCastException.
    val def = (this as WidgetBaseProvider).stateDefinition
    // Widgets in a fixed session mode are not laid out again on resize
    if (def.sessionMode is androidx.glance.appwidget.SizeMode.Single) return

    val widgetId = AppWidgetId(appWidgetId)

    if (!ProcessUtil.isMainProcess(context)) {
        val message = "resize at not default process / $appWidgetId"
        IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:MultiProcess")
        SessionRunner.run(UpdateSessionAction(context, widgetId, def, OptionsUpdateLambda(newOptions, 1), null))
    } else {
        def.updater.perform(
            WidgetActionTask(context, widgetId, def, newOptions, OptionsUpdateLambda(newOptions, 0), null)
        )
    }
}
