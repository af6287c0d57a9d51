/*
 * Sets up the cloud access layer and hands requests off for background execution. initialize puts
 * the HTTP/2 choice in a Bundle under CloudConstants.USE_HTTP2 and passes it, with the application
 * context, to AccessManager. Only after that does it store the context in CloudContext, so if
 * AccessManager throws, CloudContext stays unset. executeRequest passes a Request to
 * RequestManager, which runs it on another thread.
 */
package com.samsung.wearable.cloudhelper

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.samsung.scsp.framework.core.ScspException
import com.samsung.wearable.cloudhelper.basic.Request
import com.samsung.wearable.cloudhelper.basic.RequestManager
import com.samsung.wearable.cloudhelper.scsp.pam.AccessManager

object CloudHelper {

    const val TAG: String = "CloudHelper"

    @JvmStatic
    @Throws(ScspException::class)
    fun initialize(context: Context, appId: String) {
        // Defaults to HTTP/2 off.
        initialize(context, appId, false)
    }

    @JvmStatic
    @Throws(ScspException::class)
    fun initialize(context: Context, appId: String, useHttp2: Boolean) {
        Log.d(TAG, "initialize()")
        val options = Bundle()
        options.putBoolean(CloudConstants.USE_HTTP2, useHttp2)
        AccessManager.initialize(context.applicationContext, appId, options)
        CloudContext.initialize(context.applicationContext)
    }

    @JvmStatic
    fun executeRequest(request: Request) {
        Log.d(TAG, "executeRequest()")
        RequestManager.execute(request)
    }

}
