/*
 * Suspend lambda that wraps a bundle in an OptionsRequest and hands it to a target chosen by kind:
 * straight to an endpoint, or logged and forwarded to a MultiProcessSession's delegate.
 */
package app.glance.session

import android.os.Bundle
import app.core.AbstractSessionManager as ScopeReceiver
import intents.IntentFilterUtil
import app.session.MultiProcessSession
import com.bumptech.glide.c_2

internal class OptionsUpdateLambda(
    private val bundle: Bundle?,
    private val kind: Int,
) : suspend (ScopeReceiver, Any?) -> Unit {

    // kind 0 targets a plain session endpoint, any other kind a MultiProcessSession
    override suspend fun invoke(scope: ScopeReceiver, target: Any?) {
        if (kind == 0) {
            (target as SessionEndpoint).handle(OptionsRequest(bundle))
        } else {
            with(target as MultiProcessSession) {
                IntentFilterUtil.log(c_2.i, " ", "updateAppWidgetOptions-$delegate", "GWT:MultiProcessSession")
                // Only this path swaps a null bundle for Bundle.EMPTY; the kind-0 path passes null
                // through unchanged.
                delegate.handle(OptionsRequest(bundle ?: Bundle.EMPTY))
            }
        }
    }
}
