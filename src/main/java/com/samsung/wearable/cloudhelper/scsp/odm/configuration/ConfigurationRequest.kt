/*
 * Runs one configuration download for a content key into a file path and reports the outcome
 * through a Callback on the main thread. execute creates a ConfigurationManager, asks it for the
 * content info, and closes it in every case. setEtag must come before execute for the eTag to be
 * sent, while the callback field is read only when the posted block runs on the main thread.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.configuration

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.samsung.scsp.framework.core.ScspException
import com.samsung.wearable.cloudhelper.basic.Request
import com.samsung.wearable.cloudhelper.scsp.exception.ErrorCode

class ConfigurationRequest(
    private val contentKey: String,
    private val filePath: String
) : Request() {

    companion object {
        val TAG = "CloudHelper_" + ConfigurationRequest::class.simpleName

        /** Hands a result to request's callback, as execute posts it to the main thread. */
        @JvmStatic
        fun a(request: ConfigurationRequest, contentInfo: ContentInfo) {
            request.callback?.onComplete(contentInfo)
        }

        /** Hands the server's error to request's callback. */
        @JvmStatic
        fun b(request: ConfigurationRequest, e: ScspException) {
            request.callback?.onError(e.rcode, e.rmsg)
        }

        /** Hands any other failure to request's callback, with its stack trace as the message. */
        @JvmStatic
        fun c(request: ConfigurationRequest, e: Exception) {
            request.callback?.onError(ErrorCode.JAVA_EXCEPTION, e.stackTraceToString())
        }
    }

    interface Callback {
        fun onComplete(contentInfo: ContentInfo)
        fun onError(rcode: Int, rmsg: String?)
    }

    private var etag = ""
    private var callback: Callback? = null

    /**
     * Returns this so it can be chained after the constructor; setEtag returns nothing and cannot
     * be chained.
     */
    fun setCallback(callback: Callback): ConfigurationRequest {
        this.callback = callback
        return this
    }

    fun setEtag(etag: String) {
        this.etag = etag
    }

    override fun execute() {
        var manager: ConfigurationManager? = null
        try {
            // Created inside try so a failing constructor also ends in onError; manager then stays
            // null and finally skips close.
            manager = ConfigurationManager()
            val result = manager.requestContentInfo(contentKey, etag, filePath)
            Log.d(TAG, "contentKey : $contentKey")
            // Callbacks are always delivered on the main thread
            Handler(Looper.getMainLooper()).post {
                callback?.onComplete(result)
            }

        } catch (e: ScspException) {
            Log.e(TAG, e.stackTraceToString())
            Handler(Looper.getMainLooper()).post {
                callback?.onError(e.rcode, e.rmsg)
            }

        } catch (e: Exception) {
            Log.e(TAG, e.stackTraceToString())
            Handler(Looper.getMainLooper()).post {
                // Non-server failures carry JAVA_EXCEPTION and the full stack trace in place of a
                // server message.
                callback?.onError(ErrorCode.JAVA_EXCEPTION, e.stackTraceToString())
            }
        } finally {
            manager?.close()
        }
    }
}
