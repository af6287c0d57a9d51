/*
 * Suspend lambda that fetches the given key from a target, with kind choosing whether the target
 * is the endpoint itself or a MultiProcessSession whose delegate is used.
 */
package app.glance.session

import android.util.Log
import app.core.AbstractSessionManager as ScopeReceiver
import app.session.MultiProcessSession
import com.bumptech.glide.c_2

internal class KeyRunLambda(
    private val key: String,
    private val kind: Int,
) : suspend (ScopeReceiver, Any?) -> Unit {

    // kind 0 targets a plain session endpoint, any other kind a MultiProcessSession
    override suspend fun invoke(scope: ScopeReceiver, target: Any?) {
        // If kind and target do not match, the cast fails with ClassCastException.
        if (kind == 0) {
            (target as SessionEndpoint).fetch(key)
        } else {
            with(target as MultiProcessSession) {
                Log.d("GWT:MultiProcessSession", "${c_2.i} runLambda")
                delegate.fetch(key)
            }
        }
    }
}
