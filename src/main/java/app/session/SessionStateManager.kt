/*
 * Chooses how a widget session runs based on mode. In mode 0, a multi-process session is launched
 * on its own new thread. In any other mode, a preview session is rerun only when its built state
 * differs from the cached one, under a 4-second timeout. Sessions of the wrong type are ignored,
 * and failures are logged rather than rethrown.
 */
package app.session

import android.content.Context
import android.util.Log
import app.preview.PreviewCache
import app.preview.PreviewRequestRunner
import app.preview.PreviewSession
import intents.IntentFilterUtil
import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeout

class SessionStateManager(private val mode: Int) : SessionManager() {

    /**
     * Reports a change when any key in the new state is absent from the cached state or maps to a
     * different value; keys dropped from the new state are not counted. For example, cached
     * {a=1,b=2} and new {a=1} give false, while new {a=3} gives true.
     */
    private suspend fun hasStateChanged(context: Context, session: WidgetSession): Boolean {
        // A missing cached entry or state counts as a change.
        val entry = PreviewCache.entries[session.key] ?: return true

        val previousState = entry.state ?: return true
        val nextState = (session as PreviewSession).buildPreviewMap(context).state
        // An empty new state counts as unchanged even if the cache holds entries.
        if (nextState.isEmpty()) return false
        return nextState.any { (key, value) ->
            !(key in previousState.keys && value == previousState[key])
        }
    }

    override suspend fun runSession(context: Context, session: WidgetSession) {
        when (mode) {
            0 -> {
                if (session !is MultiProcessSession) return

                val name = session.key
                val sessionStarter = SessionStarter(context, session)
                // Each multi-process session runs on its own single thread.
                val dispatcher = newSingleThreadContext("sessionT-$name")
                Log.i(
                    ProcessUtil.tag,
                    "${com.bumptech.glide.c_2.i} Start $name coroutine at multi-process context / $dispatcher"
                )
                // The launched coroutine is not awaited, so runSession returns as soon as it
                // starts.
                CoroutineScope(dispatcher).launch(
                    block = ThreadSessionRunner(sessionStarter, name, dispatcher)
                )
            }

            else -> {
                if (session !is PreviewSession) return

                val isStateChanged = hasStateChanged(context, session)
                IntentFilterUtil.log(
                    com.bumptech.glide.c_2.i,
                    " ",
                    "State of ${session.key} changed : $isStateChanged",
                    "GWT:PreviewSessionManager"
                )
                if (!isStateChanged) return

                try {
                    // On expiry, withTimeout throws TimeoutCancellationException, a
                    // CancellationException subclass, which is caught and logged below.
                    withTimeout(4_000L, PreviewRequestRunner(context, session))
                } catch (e: CancellationException) {
                    IntentFilterUtil.logFailure(
                        com.bumptech.glide.c_2.i,
                        " ",
                        "PreviewSession is finished by $e",
                        "GWT:PreviewSessionManager"
                    )
                } catch (e: ConcurrentModificationException) {
                    IntentFilterUtil.logFailure(
                        com.bumptech.glide.c_2.i,
                        " ",
                        "ConcurrentModificationException $e occurred while ${session.key}-preview composition",
                        "GWT:PreviewSessionManager"
                    )
                } catch (e: Exception) {
                    IntentFilterUtil.logFailure(
                        com.bumptech.glide.c_2.i,
                        " ",
                        "Exception $e occurred while ${session.key}-preview composition",
                        "GWT:PreviewSessionManager"
                    )
                }
            }
        }
    }
}
