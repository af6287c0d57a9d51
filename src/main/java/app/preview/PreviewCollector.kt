package app.preview

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import app.glance.template.TemplateAppWidget
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

// Runs the widget with a FlowCollectorJob in its context so that its content reaches the producer.
class PreviewCollector(val widget: TemplateAppWidget, val context: Context) {
    suspend operator fun invoke(flow: ProducerScope<ComposableLambda>): Unit {
        // A new reference per run, so suspended callers from earlier runs are never swapped out
        // here.
        val ref = AtomicReference<CancellableContinuation<Nothing>?>(null)
        // The widget runs inside this element so that its awaitAndEmit calls reach the given
        // producer.
        withContext(FlowCollectorJob(ref, flow)) {
            WidgetInitializer(widget, context)()
        }
    }
}
