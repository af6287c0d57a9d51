/*
 * Runs each caller's block against one shared mode-0 session manager while holding a mutex, so
 * blocks never overlap.
 */
package app.session

import app.core.SessionExecutor
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SessionRunner : SessionExecutor {
    val timeout = 5.seconds

    // Serializes all blocks run against the shared manager.
    private val mutex = Mutex()
    /**
     * Mode 0 makes this manager start multi-process sessions on dedicated threads.
     */
    private val starter = SessionStateManager(0)

    override suspend fun <T> withSessionManager(block: suspend (SessionManager) -> T): T =
        mutex.withLock {
            block(starter)
        }
}
