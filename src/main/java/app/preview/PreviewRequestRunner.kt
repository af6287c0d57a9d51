package app.preview

import android.content.Context
import app.session.SessionRequest
import app.session.WidgetSession

// Runs a single session request and returns its result.
class PreviewRequestRunner(val context: Context, val session: WidgetSession) {
    /**
     * Runs on the caller's coroutine and returns process's result as is.
     */
    suspend operator fun invoke() = session.process(context, SessionRequest(null))
}
