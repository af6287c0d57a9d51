package app.core

import app.session.SessionManager

/**
 * Gives callers the shared session manager, one block at a time.
 */
interface SessionExecutor {
    suspend fun <T> withSessionManager(block: suspend (SessionManager) -> T): T
}
