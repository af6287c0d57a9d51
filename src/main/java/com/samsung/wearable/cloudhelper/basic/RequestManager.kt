/*
 * Runs each Request on a new CloudTask thread, logging around execute; execute returns at once
 * without waiting for the request to finish.
 */
package com.samsung.wearable.cloudhelper.basic

import android.util.Log
import com.samsung.wearable.cloudhelper.CloudHelper

object RequestManager {

    private val TAG : String = CloudHelper.TAG + "_" + RequestManager::class.java.simpleName

    private fun executeWithLogs(request: Request) {
        Log.d(TAG, "execute() -- start")
        request.execute()
        Log.d(TAG, "execute() -- end")
    }

    fun execute(request: Request) {
        val task = CloudTask(Runnable { executeWithLogs(request) })
        task.start()

    }
}
