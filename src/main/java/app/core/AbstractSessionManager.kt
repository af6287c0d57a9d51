package app.core

import android.content.Context

/**
 * Keeps the running widget sessions by key: starts, finds and closes them.
 */
interface AbstractSessionManager {
    suspend fun startSession(context: Context, session: AbstractSession)

    fun closeSession(key: String)

    suspend fun isSessionActive(context: Context, key: String): Boolean

    fun getSession(key: String): AbstractSession?
}
