/*
 * Composes a GlanceAppWidget once, outside a long-lived session. The frame clock, Recomposer and
 * snapshot-monitor job are all built on the caller's scope. A Composition writing into a
 * RemoteViewsRoot is bundled with them into OneTimeUpdateJob, which must finish within 2000 ms.
 * clearResource tears these pieces down in a fixed order.
 */
package app.uiready

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.glance.Applier
import androidx.glance.appwidget.AppWidgetId
import app.glance.session.SessionDelegate as AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.RemoteViewsRoot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.core.SessionFrameClock as UpdateProgress

class OneTimeWidgetUpdate(
    private val context: Context,
    private val options: Bundle,
    private val glanceId: AppWidgetId,
    private val widgetUpdater: GlanceAppWidget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val msg = "Update AppWidget-$glanceId for one time"
        Log.i("GWT:OneTimeUpdate", com.bumptech.glide.c_2.i + " " + msg)

        val ctx = scope.coroutineContext
        val progress = UpdateProgress(scope)
        // Launched as a child of scope. The handle is passed on as lcScope so clearResource can
        // cancel it.
        val lcScope = scope.launch {
            monitorSnapshots()
        }

        val executor = AppWidgetSession(widgetUpdater, glanceId, options)
        // This root is both the Applier's target and the updateLimit given to the job.
        val countUpdater = RemoteViewsRoot(50)
        val isReEnux = MutableStateFlow(false)

        // Built on the scope's own context, so cancelling that scope's job also stops the
        // Recomposer.
        val resourceContext = Recomposer(ctx)

        val uiTask = Composition(Applier(countUpdater), resourceContext)

        val job = OneTimeUpdateJob(
            updateProgress = progress,
            isReEnux = isReEnux,
            uiTask = uiTask,
            executor = executor,
            context = context,
            resourceContext = resourceContext,
            updateLimit = countUpdater,
            lcScope = lcScope,
            uiScope = scope,
            id = glanceId
        )

        // OneTimeUpdateJob serves as the timed block itself. Past 2000 ms a
        // TimeoutCancellationException leaves invoke.
        withTimeout(2000L, job)
    }

    companion object {
        // Releases the one-time composition and cancels everything it started.
        @JvmStatic
        suspend fun clearResource(
            disposer: Composition,
            updateLimit: UpdateProgress,
            limitContext: Job,
            resourceContext: Recomposer,
            scope: CoroutineScope,
            id: AppWidgetId
        ) {
            // The composition is disposed first, before the clock and Recomposer it depends on are
            // stopped.
            disposer.dispose()
            updateLimit.stopInteractive()
            limitContext.cancel(null)
            // close lets already-scheduled recomposition finish, and join waits for that, so the
            // scope is cancelled only afterwards.
            resourceContext.close()
            resourceContext.join()
            // Cancels the whole scope job, including any children still running. The message names
            // the widget id.
            scope.coroutineContext.cancel(CancellationException("Clear $id resource"))
        }
    }
}
