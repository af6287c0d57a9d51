package app.uiready

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.glance.EmittableWithChildren
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.RemoteViewsRoot
import app.core.SessionFrameClock
import app.glance.session.SessionDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Forwards global snapshot writes to the compositions until cancelled.
 */
suspend fun monitorSnapshots() {
    val observer = Snapshot.registerGlobalWriteObserver { Snapshot.sendApplyNotifications() }
    try {
        awaitCancellation()
    } finally {
        observer.dispose()
    }
}

/**
 * One composition of a widget: composes the session's content, shows the first tree the
 * recomposer settles on, and once the UI is ready (the session showed it) clears the resources.
 */
class OneTimeUpdateJob(
    private val updateProgress: SessionFrameClock,
    private val isReEnux: MutableStateFlow<Boolean>,
    private val uiTask: Composition,
    private val executor: SessionDelegate,
    private val context: Context,
    private val resourceContext: Recomposer,
    private val updateLimit: RemoteViewsRoot,
    private val lcScope: Job,
    private val uiScope: CoroutineScope,
    private val id: AppWidgetId
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        uiTask.setContent(executor.getState(context) as @Composable () -> Unit)
        scope.launch(updateProgress) { resourceContext.runRecomposeAndApplyChanges() }
        scope.launch(updateProgress) {
            // Each settled composition is shown until the session takes one.
            resourceContext.currentState.collect { state ->
                if (state == Recomposer.State.Idle && !isReEnux.value) {
                    val root = updateLimit.copy() as EmittableWithChildren
                    isReEnux.value = executor.processEmittableTree(context, root) as Boolean
                }
            }
        }
        isReEnux.first(UiReadyUpdate(null) as suspend (Boolean) -> Boolean)
        OneTimeWidgetUpdate.clearResource(uiTask, updateProgress, lcScope, resourceContext, uiScope, id)
    }
}
