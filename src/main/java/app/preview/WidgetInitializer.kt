package app.preview

import android.content.Context
import app.glance.template.TemplateAppWidget

// Runs the widget's session for the given context; the call never returns normally.
class WidgetInitializer(val widget: TemplateAppWidget, val context: Context) {
    suspend operator fun invoke(): Unit {
        // The session inherits the caller's coroutine context, so context elements such as
        // FlowCollectorJob are visible to it.
        widget.runGlanceSession(context)
    }
}
