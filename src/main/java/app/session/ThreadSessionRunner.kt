/*
 * Runs the session block on the dispatcher it was launched with and logs the session's end if the
 * block throws. The dispatcher is closed afterwards in every case.
 */
package app.session

import android.util.Log
import logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ThreadSessionRunner(
    private val block: suspend (String) -> Unit,
    private val sessionName: String,
    private val thread: ExecutorCoroutineDispatcher
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(cs: CoroutineScope) {
        try {
            block(sessionName)
        } catch (e: Exception) {
            AppLog.log(ProcessUtil.tag, "End $sessionName multi-process coroutine block / $thread")
        } finally {
            // The dedicated thread is shut down once the block ends.
            Log.i(ProcessUtil.tag, "${com.bumptech.glide.c_2.i} $sessionName thread is closed")

            // This close pairs with newSingleThreadContext in SessionStateManager and releases
            // that thread.
            thread.close()
        }
    }
}
