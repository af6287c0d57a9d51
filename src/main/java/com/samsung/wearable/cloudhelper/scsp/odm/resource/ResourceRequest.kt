/*
 * Lists the resources for a content key, filters them, downloads each one into a folder, and
 * reports the outcome through a Callback posted to the main thread. execute runs the whole
 * sequence on the calling thread with one ResourceManager that is closed in every case. Any
 * failure, including a file path that leaves the folder, stops the remaining downloads and is
 * reported as onError.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.resource

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.samsung.scsp.framework.core.ScspException
import com.samsung.wearable.cloudhelper.basic.Request
import com.samsung.wearable.cloudhelper.scsp.exception.ErrorCode
import com.samsung.wearable.cloudhelper.scsp.odm.resource.filter.FilterManager
import com.samsung.wearable.cloudhelper.scsp.odm.resource.filter.ResourceFilter
import java.io.File

class ResourceRequest(private val contentKey: String, private val folderPath: String) : Request() {

    companion object {
        val TAG = "CloudHelper_" + ResourceRequest::class.simpleName

        /** Hands a result to request's callback, as execute posts it to the main thread. */
        @JvmStatic
        fun a(request: ResourceRequest, resourceInfo: ResourceInfo) {
            request.callback?.onComplete(resourceInfo)
        }

        /** Hands the server's error to request's callback. */
        @JvmStatic
        fun b(request: ResourceRequest, e: ScspException) {
            request.callback?.onError(e.rcode, e.rmsg)
        }

        /** Hands any other failure to request's callback, with its stack trace as the message. */
        @JvmStatic
        fun c(request: ResourceRequest, e: Exception) {
            request.callback?.onError(ErrorCode.JAVA_EXCEPTION, e.stackTraceToString())
        }
    }

    interface Callback {
        fun onComplete(resourceInfo: ResourceInfo)
        fun onError(rcode: Int, rmsg: String)
    }

    private var etag = ""
    /**
     * Filters added here are applied to the listing in execute before any file is downloaded.
     */
    private val filterManager = FilterManager()
    private var callback: Callback? = null
    private var targetDevice: TargetDevice? = null

    fun addFilter(filter: ResourceFilter): ResourceRequest {
        filterManager.add(filter)
        return this
    }

    private fun download(resourceManager: ResourceManager, resourceInfo: ResourceInfo) {
        for (file in resourceInfo.resources) {
            Log.d(TAG, "download start : ${file.name}")
            updateFilePath(file)
            val result = resourceManager.requestDownload(file.downloadApi, file.filePath)
            Log.d(TAG, "download complete result : $result")
        }
    }

    private fun printDownloadInfo(resourceInfo: ResourceInfo) {
        Log.i(TAG, "printDownloadInfo()")
        for(file in resourceInfo.resources){
            Log.i(TAG, "name : ${file.name}.${file.extension}, size : ${file.size}")
        }
    }

    // Files without an explicit path are stored in the folder as "<name>.<extension>"
    private fun updateFilePath(file: ResourceFile) {
        // A path that is already set is used unchanged.
        if (file.filePath == null) {
            // folderPath is joined with no separator, so it needs a trailing one: "/data/res/"
            // with name "a" and extension "txt" gives "/data/res/a.txt", while "/data/res" gives
            // "/data/resa.txt", whose parent is /data and fails the check below.
            val path = "${folderPath}${file.name}.${file.extension}"
            if (!isInsideFolder(path)) {
                throw SecurityException("Resource path is outside of the folder : ${file.name}.${file.extension}")
            }
            file.filePath = path
        }
    }

    /**
     * Resolves both paths canonically, which removes ".." segments, then walks up the file's
     * ancestors to the root looking for the folder; an empty folderPath stands for the current
     * working directory. For example a name of "../x" resolves to a file beside the folder, so no
     * ancestor matches and the result is false.
     */
    private fun isInsideFolder(path: String): Boolean {
        val base = File(folderPath.ifEmpty { "." }).canonicalFile
        var parent = File(path).canonicalFile.parentFile
        while (parent != null) {
            if (parent == base) return true
            parent = parent.parentFile
        }
        return false
    }

    override fun execute() {
        var resourceManager: ResourceManager? = null
        try {
            resourceManager = ResourceManager()
            val resourceInfo = resourceManager.requestResourceInfo(contentKey, etag, targetDevice)
            Log.d(TAG, "contentKey : $contentKey, etag : $etag")
            // Runs before printing and downloading, so whatever the filters change in resources
            // decides what is logged and fetched.
            filterManager.apply(resourceInfo)
            printDownloadInfo(resourceInfo)
            download(resourceManager, resourceInfo)
            // Posted only after every file has downloaded; an exception on any file skips this and
            // posts onError instead, and nothing here removes files already downloaded.
            Handler(Looper.getMainLooper()).post {
                callback?.onComplete(resourceInfo)
            }

        } catch (e: ScspException) {
            Log.e(TAG, e.stackTraceToString())
            Handler(Looper.getMainLooper()).post {
                callback?.onError(e.rcode, e.rmsg)
            }

        } catch (e: Exception) {
            Log.e(TAG, e.stackTraceToString())
            Handler(Looper.getMainLooper()).post {
                callback?.onError(ErrorCode.JAVA_EXCEPTION, e.stackTraceToString())
            }
        } finally {
            resourceManager?.close()
        }
    }

    fun setCallback(callback: Callback): ResourceRequest {
        this.callback = callback
        return this
    }

    fun setEtag(etag: String) {
        this.etag = etag
    }

    fun setTargetDevice(targetDevice: TargetDevice): ResourceRequest {
        this.targetDevice = targetDevice
        return this
    }
}
