package app.session

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.glance.Applier as RootApplier
import app.core.SessionFrameClock
import errors.ErrorReporter
import androidx.glance.appwidget.RemoteViewsRoot as WidgetRoot
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs a Compose UI composition inside a coroutine session.
 *
 * @param session      The [WidgetSession] that owns this composition.
 * @param composeBlock Suspending block run once the composition coroutines are started.
 * @param appContext   Context whose application context is handed to the session.
 */
class CompositionSession(
    private val session: WidgetSession,
    private val composeBlock: suspend () -> Unit,
    private val appContext: Context
) {

    /**
     * Returns the runCatching result, which also catches cancellation, so the session's own
     * cancellation arrives in onFailure rather than propagating.
     */
    suspend operator fun invoke(coroutineSession: CoroutineScope): Result<Unit> {
        val startMessage = "runComposition " + session.label + " widget / " + session
        Log.i("GWT:CoroutineSession", c_2.i + " " + startMessage)

        // ---- Compose recomposer setup --------------------------------
        val frameClock = SessionFrameClock(coroutineSession)
        // The write observer stays registered until this job is cancelled; clearSession cancels
        // it, and the finally block then disposes the observer.
        val snapshotJob = coroutineSession.launch {
            // Forward global snapshot writes while the session runs
            val observer = Snapshot.registerGlobalWriteObserver { Snapshot.sendApplyNotifications() }
            try {
                awaitCancellation()
            } finally {
                observer.dispose()
            }
        }
        val root = WidgetRoot(50)
        val uiReady = MutableStateFlow(false)
        // The recomposer shares the session's coroutine context, so cancelling the session scope
        // stops it too.
        val recomposer = Recomposer(coroutineSession.coroutineContext)
        val composition = Composition(RootApplier(root), recomposer)

        return runCatching {
            // ---- Main coroutine body — drives the Compose session -----
            coroutineSession.launch(frameClock) {
                // Runs on frameClock so the recomposer's frame requests are served by
                // SessionFrameClock.
                recomposer.runRecomposeAndApplyChanges()
            }
            coroutineSession.launch {
                // Signal readiness once the recomposer has settled
                recomposer.currentState.first { it == Recomposer.State.Idle }
                uiReady.value = true
            }

            composeBlock()
            // Events are processed only after composeBlock returns and the recomposer has reached
            // Idle at least once.
            uiReady.first { it }

            session.createMultiProcessSession().processEvents(appContext.applicationContext) {
                // Interactive frames start in a new coroutine, so the callback returns without
                // waiting for them.
                coroutineSession.launch(frameClock) { frameClock.startInteractive() }
            }

            val finishMessage = "Finish CoroutineSession " + session.label
            Log.d("GWT:CoroutineSession", c_2.i + " " + finishMessage)
            clearSession(session, composition, frameClock, snapshotJob, recomposer)
        }.onFailure { error ->
            ErrorReporter.report("GWT:CoroutineSession", "Finished runComposition by $error")
            error.printStackTrace()
            clearSession(session, composition, frameClock, snapshotJob, recomposer)

            // Anything other than the session's own cancellation also cancels the caller
            if (error.message != "Finish coroutine session") {
                ErrorReporter.report("GWT:CoroutineSession", "Different message " + error.message)
                session.cancelCoroutine()
            }
        }.onSuccess {
            Log.d("GWT:CoroutineSession", c_2.i + " onSuccess")
            session.onClosed()
        }
    }

    companion object {
        /**
         * Tears down the Compose session after the coroutine finishes:
         * closes the session, disposes the composition, stops the frame clock,
         * cancels the snapshot job and cancels the recomposer.
         */
        fun clearSession(
            session: WidgetSession,
            composition: Composition,
            frameClock: SessionFrameClock,
            snapshotJob: Job,
            recomposer: Recomposer
        ) {
            val keyString = session.label + " CoroutineSession clear"
            Log.d("GWT:CoroutineSession", c_2.i + " " + keyString)

            session.onClosed()
            composition.dispose()
            frameClock.stopInteractive()
            // Cancelling this job runs the observer's dispose in its finally block.
            snapshotJob.cancel(null)
            recomposer.cancel()
        }
    }
}
