package app.preview

import androidx.compose.runtime.internal.ComposableLambda
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Context element that hands composable content to the producer and stays suspended until cancelled.
class FlowCollectorJob(
    val reference: AtomicReference<CancellableContinuation<Nothing>?>,
    val collector: ProducerScope<ComposableLambda>
) : PreviewContextElement {

    /**
     * The return type Nothing means this never returns normally; the caller stays suspended until
     * cancelled.
     */
    suspend fun awaitAndEmit(content: ComposableLambda): Nothing =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                if (reference.compareAndSet(continuation, null)) collector.close()
            }
            // Only the most recent caller stays suspended; the previous one is cancelled.
            reference.getAndSet(continuation)?.cancel()
            // trySend does not suspend; content is dropped if the producer is closed or cannot
            // accept it.
            collector.trySend(content)
        }
}
