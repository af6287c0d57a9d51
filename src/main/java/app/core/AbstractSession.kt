package app.core

import android.content.Context
import androidx.glance.EmittableWithChildren
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel

/**
 * One widget session under its label: a root for the emitted content, and a queue of requests
 * that [processEvents] hands to [onRequest] in order until the session is closed.
 */
abstract class AbstractSession(val label: String) {
    private val requests = Channel<Any>(Channel.UNLIMITED)

    /** The key under which the session manager keeps this session. */
    val key: String
        get() = label

    /** True until [close] is called. */
    val isOpen: AtomicBoolean = AtomicBoolean(true)

    /** Creates the root that the session's composition emits into. */
    abstract fun createBuffer(): EmittableWithChildren

    /** Handles one queued request; the result is not used by the queue. */
    abstract suspend fun onRequest(context: Context, request: Any): Any

    /** Called when the session is shut down. */
    open fun onClosed() {
    }

    /** Queues a request; it is dropped when the session is already closed. */
    suspend fun send(request: Any) {
        if (isOpen.get()) {
            requests.send(request)
        }
    }

    /**
     * Handles queued requests until the session is closed; afterEach runs after every request.
     */
    suspend fun processEvents(context: Context, afterEach: () -> Unit) {
        for (request in requests) {
            onRequest(context, request)
            afterEach()
        }
    }

    /** Closes the request queue; [processEvents] returns once the queue is drained. */
    fun close() {
        isOpen.set(false)
        requests.close()
    }
}
