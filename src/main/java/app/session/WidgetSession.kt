package app.session

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.glance.EmittableWithChildren
import app.core.AbstractSession
import intents.IntentFilterUtil
import androidx.glance.appwidget.RemoteViewsRoot as WidgetRoot
import com.bumptech.glide.c_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/**
 * Abstract base class for widget coroutine sessions.
 * Each session runs its composition through [runComposition] and can be
 * cancelled through [cancelCoroutine].
 *
 * @param label Identifier for this session (used as key and in logging).
 */
abstract class WidgetSession(label: String) : AbstractSession(label) {

    /** Set when the session is started and cleared when it is closed. */
    val closedFlag: AtomicReference<Boolean> = AtomicReference(false)

    /**
     * Creates the root holder for this session's content.
     */
    override fun createBuffer(): WidgetRoot {
        return WidgetRoot(50)
    }

    /**
     * Called when this session is being shut down.
     * Clears [closedFlag] and logs the event.
     */
    override fun onClosed() {
        // Exits once true is swapped to false or the flag is already false, so repeated calls
        // leave it false and return immediately.
        do {
        } while (!this.closedFlag.compareAndSet(true, false) && this.closedFlag.get())
        IntentFilterUtil.logInfo(
            c_2.i,
            " ",
            "onClosed / $this",
            "GWT:CoroutineSession"
        )
    }

    /**
     * Handles an incoming request.
     * If the request is a [CancelSessionEvent], cancels the current coroutine.
     *
     * @param context The application context.
     * @param request The data to process.
     * @return Nothing meaningful; returns Unit.
     */
    override suspend fun onRequest(context: Context, request: Any): Any {
        if (request is CancelSessionEvent) {
            cancelCoroutine()
        }
        return Unit
    }

    /**
     * Cancels the coroutine that calls this function.
     * Logs the action for debugging.
     */
    suspend fun cancelCoroutine() {
        // cancel only marks the job cancelled; the exception surfaces at the caller's next
        // suspension point.
        try {
            val text = "Cancel " + label + " session(" + this + ") coroutine"
            Log.i("GWT:CoroutineSession", c_2.i + " " + text)
            // This message is what CompositionSession checks to tell its own cancellation from
            // other failures.
            coroutineContext.cancel(CancellationException("Finish coroutine session"))
        } catch (e: CancellationException) {
            IntentFilterUtil.logInfo(
                c_2.i,
                " ",
                "Exception : $e",
                "GWT:CoroutineSession"
            )
        }
    }

    /**
     * Creates the session whose events are processed while the composition runs.
     */
    abstract fun createMultiProcessSession(): AbstractSession

    /** The session's composable content (Glance's provideGlance). */
    abstract fun getState(context: Context): @Composable () -> Unit

    /** Shows the tree that the content emitted; false when it is not shown. */
    abstract suspend fun processEmittableTree(context: Context, root: EmittableWithChildren): Boolean

    /**
     * Runs the composition for this widget session.
     * Creates and starts a [CompositionSession] wrapper.
     *
     * @param context         The application context.
     * @param rootComposable  Block run once the composition is set up.
     */
    @JvmName("runComposition")
    suspend fun runComposition(context: Context, rootComposable: suspend () -> Unit): Result<Unit> {
        // coroutineScope returns only after every coroutine launched by CompositionSession
        // completes, which is why clearSession cancels the snapshot job and the recomposer.
        return coroutineScope {
            CompositionSession(this@WidgetSession, rootComposable, context).invoke(this)
        }
    }

    /**
     * Suspends until the session is cancelled.
     */
    open suspend fun await() {
        kotlinx.coroutines.awaitCancellation()
    }
}
