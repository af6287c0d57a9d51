/*
 * Runs the session's composition over the proxy's content and, if composition throws, logs the
 * failure with the session key instead of rethrowing it.
 */
package app.session

import android.content.Context
import intents.IntentFilterUtil

class SessionFinisher(
    private val context: Context,
    private val session: WidgetSession
) : suspend (SessionProxy) -> Unit {
    override suspend fun invoke(proxy: SessionProxy) {
        try {
            session.runComposition(context, ProxyContent(proxy))
        } catch (e: Exception) {
            IntentFilterUtil.logFailure(
                com.bumptech.glide.c_2.i,
                " ",
                "MultiProcessSession ${session.key} is finished by $e,",
                ProcessUtil.tag
            )
        }
    }
}
