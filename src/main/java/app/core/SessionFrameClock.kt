package app.core

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Frame clock of a widget session. Widgets need few frames: 5 a second normally, 20 a second
 * for five seconds after [startInteractive] (while the user acts on the widget), then back to 5.
 */
class SessionFrameClock(private val scope: CoroutineScope) : MonotonicFrameClock {
    @Volatile
    private var interactive = false
    private var timeout: Job? = null

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        delay(if (interactive) INTERACTIVE_FRAME_MS else BASELINE_FRAME_MS)
        return onFrame(System.nanoTime())
    }

    fun startInteractive() {
        interactive = true
        timeout?.cancel()
        timeout = scope.launch {
            delay(INTERACTIVE_TIMEOUT_MS)
            interactive = false
        }
    }

    fun stopInteractive() {
        timeout?.cancel()
        timeout = null
        interactive = false
    }

    private companion object {
        const val BASELINE_FRAME_MS = 200L
        const val INTERACTIVE_FRAME_MS = 50L
        const val INTERACTIVE_TIMEOUT_MS = 5_000L
    }
}
