package app.session

import android.content.Context
import app.core.AbstractSession
import app.core.AbstractSessionManager
import intents.IntentFilterUtil
import com.bumptech.glide.c_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Abstract base class for managing widget coroutine sessions.
 * One session is kept per key.
 *
 * Subclasses must implement [runSession] to execute session work.
 */
abstract class SessionManager : AbstractSessionManager {

    /** One session per key. */
    val sessions: ConcurrentHashMap<String, WidgetSession> = ConcurrentHashMap()

    /**
     * Checks whether a session for the given key is still active.
     *
     * @param context  The application context.
     * @param key      The session key.
     * @return `true` if the session exists, is open and has been started; `false` otherwise.
     */
    override suspend fun isSessionActive(context: Context, key: String): Boolean {
        val session = sessions[key] ?: return false
        // A session still in the map counts as inactive once onClosed has cleared its flag.
        return session.isOpen.get() && session.closedFlag.get()
    }

    /**
     * Removes the session for the given key from the map and closes it.
     *
     * @param key The session key.
     */
    override fun closeSession(key: String) {
        IntentFilterUtil.logInfo(
            c_2.i,
            " ",
            "closeSession $key",
            "GWT:SessionScope"
        )
        // onClosed runs outside the lock and only when a session was actually removed.
        val session = synchronized(sessions) {
            sessions.remove(key)
        }
        session?.onClosed()
    }

    /**
     * Retrieves the session for the given key.
     *
     * @param key The session key.
     * @return The session, or `null` if none exists.
     */
    override fun getSession(key: String): AbstractSession? {
        return synchronized(sessions) {
            sessions[key]
        }
    }

    /**
     * Starts the given session under its label.
     * If a previous session exists under the same key, it is closed first.
     *
     * @param context The application context.
     * @param session The session to start; anything but a [WidgetSession] is ignored.
     */
    override suspend fun startSession(context: Context, session: AbstractSession) {
        // Any other session type is ignored without logging.
        if (session !is WidgetSession) return
        val key = session.label
        val thread = ProcessUtil.threadName
        IntentFilterUtil.logInfo(
            c_2.i,
            " ",
            "startSession $key, $session / thread : $thread",
            "GWT:SessionScope"
        )

        // Close previous session if one exists under this key
        sessions.put(key, session)?.onClosed()

        // Mark the new session as active
        while (true) {
            // Sets the flag from false to true; it also exits if the flag is already true, so
            // restarting a started session does not spin.
            val expect: Boolean = false
            val update: Boolean = true
            if (session.closedFlag.compareAndSet(expect, update)) break
            if (session.closedFlag.get() as Boolean != expect) break
        }

        // Execute session work
        try {
            // Runs after the session is stored and flagged, so isSessionActive reports it as
            // active while it runs. Only IllegalArgumentException is swallowed; other exceptions
            // reach the caller.
            runSession(context, session)
        } catch (t: IllegalArgumentException) {
            IntentFilterUtil.logInfo(
                c_2.i,
                " ",
                "Exception $t occurred at coroutine session",
                "GWT:SessionScope"
            )
        }
    }

    /**
     * Starts the session execution.
     * Subclasses must implement to run the actual session work.
     *
     * @param context The application context.
     * @param session The session that was started.
     */
    abstract suspend fun runSession(context: Context, session: WidgetSession)
}
