/*
 * Pushes UI events into a channel while parking the calling coroutine; a shared reference holds
 * the one pending continuation, and the next send cancels it.
 */
package app.glance.session

import app.channels.ChannelImpl
import app.channels.ChannelSink
import app.coroutines.cancelNow
import intents.IntentFilterUtil
import app.ui.internal.UiEvent
import com.bumptech.glide.c_2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChannelSender(
    private val sessionRef: AtomicReference<CancellableContinuation<Nothing>?>,
    private val channel: ChannelSink,
) : NumberPickerHolder {

    // Never resumes normally; a newer call cancels the previous one.
    suspend fun sendValue(value: UiEvent): Nothing {
        suspendCancellableCoroutine<Nothing> { safeCont ->
            safeCont.invokeOnCancellation(WidgetShape(channel, 0))
            // Swapping in the new continuation before sending means an earlier caller is cancelled
            // before the new event goes out.
            sessionRef.getAndSet(safeCont)?.cancelNow()
            IntentFilterUtil.logInfo(c_2.i, " ", "trySend $value / $channel@runGlance", "GWT:AppWidgetUtils")
            (channel as ChannelImpl).send(value)
        }
    }
}
