/*
 * Builds the finish and force-update actions for a session and passes them in a GlanceJob to
 * coroutineScope, so invoke returns only after that job and its children finish.
 */
package app.session

import android.content.Context
import kotlinx.coroutines.coroutineScope

class SessionStarter(
    private val context: Context,
    private val session: WidgetSession
) : suspend (String) -> Unit {
    override suspend fun invoke(sessionName: String) {
        val finishAction = SessionFinisher(context, session)
        val forceUpdateAction = ForceUpdateAction(session, sessionName, context)
        coroutineScope(GlanceJob(sessionName, null, finishAction, forceUpdateAction))
    }
}
