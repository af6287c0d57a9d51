/*
 * Fetches the privacy notice archive from the cloud at most once per ignore window and reports the
 * current local files to every waiting callback. State shared by all instances (isRunning and the
 * callbacks set) is changed under the callbacks lock. Concurrent executes therefore merge: only
 * the first does the work, and the rest just queue their callback. A run validates local files
 * (forcing a fetch when they are invalid) and checks the saved timestamp, then sends a
 * ResourceRequest with the saved etag. The response handler saves the timestamp, on status 200
 * also saves the etag and updates and revalidates the files, and finally onExecuteEnd clears
 * isRunning and notifies.
 */
package com.samsung.wearable.cloudhelper.privacynotice

import com.samsung.wearable.cloudhelper.basic.Request
import com.samsung.wearable.cloudhelper.privacynotice.files.PrivacyNoticeFile
import com.samsung.wearable.cloudhelper.privacynotice.files.PrivacyNoticeFileUpdater
import com.samsung.wearable.cloudhelper.privacynotice.files.PrivacyNoticeFileValidator
import com.samsung.wearable.cloudhelper.privacynotice.util.PNLog
import com.samsung.wearable.cloudhelper.privacynotice.util.Preferences
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceFile
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceInfo
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceRequest
import com.samsung.wearable.cloudhelper.scsp.odm.resource.filter.ResourceFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrivacyNoticeRequest(private val contentKey: String) : Request() {
    private var callback: Callback? = null
    /**
     * Days between fetches; default 1, and onExecuteStart sets it to 0 when validation fails, so
     * any elapsed time triggers a fetch.
     */
    private var ignoreDay = 1
    private val fileNameFilter: ResourceFilter = object : ResourceFilter {
        override fun describe(resource: ResourceFile): Boolean {
            val fileName = resource.name + "." + resource.extension
            PNLog.d(TAG, "name= $fileName, tag=" + resource.tag)
            // Only the resource whose name plus extension equals this zip name passes the filter.
            return "wearable_privacy_notice_files.zip" == fileName
        }
    }

    interface Callback {
        fun onComplete(info: PrivacyNoticeInfo?)
    }

    private fun addCallback() {
        val callback = this.callback
        if (callback != null) {
            callbacks.add(callback)
        }
    }

    private fun executeCallback() {
        PNLog.d(TAG, "executeCallback() : " + callbacks.size)
        sendAllCallbacks(currentPrivacyNoticeInfo)
    }

    private fun flushCallbacks() {
        callbacks.clear()
    }

    private val currentPrivacyNoticeInfo: PrivacyNoticeInfo
        get() = PrivacyNoticeInfo(PrivacyNoticeFile.getMapTableString(), PrivacyNoticeFile.getFilesPath())

    private val currentTimestamp: Long
        get() = System.currentTimeMillis()

    private fun hasIgnoreDayPassed(): Boolean {
        val lastCheckTime = Preferences.getLong("timestamp", 0)
        val currentTime = currentTimestamp
        val timeDifferent = currentTime - lastCheckTime
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault())
        val time = Date(lastCheckTime)
        val timeStamp = simpleDateFormat.format(time)

        PNLog.i(
            TAG, "hasIgnoreDayPassed() last check time = " + timeStamp +
                    " (passed " + timeDifferent / (60 * 60 * 24 * 1000) + "days)"
        )

        // Example: ignoreDay 1 gives 86,400,000 ms; with no saved timestamp, lastCheckTime is 0,
        // the difference is the full current epoch time, and the check passes.
        return timeDifferent > this.ignoreDay * 60L * 60L * 24L * 1000L
    }

    private fun isRunning(): Boolean {
        PNLog.d(TAG, "isRunning : $isRunning")
        return isRunning
    }

    private fun onExecuteEnd() {
        synchronized(callbacks) {
            isRunning = false
            executeCallback()
        }
    }

    private fun onExecuteStart() {
        isRunning = true
        if (!PrivacyNoticeFileValidator().execute()) {
            this.ignoreDay = 0
        }
        PNLog.i(TAG, "onExecuteStart() ignoreDay=" + this.ignoreDay)
    }

    private fun onResponseComplete() {
        // Called for any completed response, not only status 200, so the next window starts from
        // this time.
        Preferences.putLong("timestamp", currentTimestamp)
    }

    private fun onResponseSuccess(etag: String?) {
        Preferences.putString("etag", etag)
        PrivacyNoticeFileUpdater().execute()
        PrivacyNoticeFileValidator().execute()
    }

    private fun sendAllCallbacks(info: PrivacyNoticeInfo) {
        // Snapshots and empties the set before invoking, so each queued callback is called once
        // per run; since it is a HashSet, the same callback queued twice is called once.
        val pending = synchronized(callbacks) {
            val copy = callbacks.toList()
            flushCallbacks()
            copy
        }
        for (callback in pending) {
            callback.onComplete(info)
        }
    }

    override fun execute() {

        // Check and set happen under one lock, so a concurrent execute only adds its callback and
        // returns, and is notified when the running one ends.
        synchronized(callbacks) {
            addCallback()

            if (isRunning()) {
                return
            }
            isRunning = true
        }

        onExecuteStart()

        // Inside the window no network call is made; callbacks receive the current local info.
        if (!hasIgnoreDayPassed()) {
            PNLog.i(TAG, "hasIgnoreDayPassed() It's not passed ignore time")
            onExecuteEnd()
            return
        }

        val request = ResourceRequest(
            contentKey,
            PrivacyNoticeFile.getDownloadPath()
        )
        request.addFilter(fileNameFilter)
        // The saved etag is passed along, or EMPTY when none is stored.
        request.setEtag(Preferences.getString("etag") ?: EMPTY)
        request.setCallback(object : ResourceRequest.Callback {
            override fun onComplete(resourceInfo: ResourceInfo) {
                PNLog.i(TAG, "status = " + resourceInfo.status)
                this@PrivacyNoticeRequest.onResponseComplete()
                // Only status 200 saves the new etag and updates files; other statuses still
                // record the timestamp above.
                if (resourceInfo.status == RESOURCE_DOWNLOAD_SUCCESS) {
                    this@PrivacyNoticeRequest.onResponseSuccess(resourceInfo.etag)
                }
                this@PrivacyNoticeRequest.onExecuteEnd()
            }

            override fun onError(code: Int, msg: String) {
                PNLog.w(TAG, "onError code:$code, msg:$msg")
                // On error the timestamp is not saved, so the next execute tries again; waiting
                // callbacks still receive the local info.
                this@PrivacyNoticeRequest.onExecuteEnd()
            }
        })
        request.execute()
    }

    /**
     * Returns this for chaining; only the last callback set here is queued when execute runs.
     */
    fun setCallback(callback: Callback): PrivacyNoticeRequest {
        this.callback = callback
        return this
    }

    /**
     * Overridden to 0 in onExecuteStart when the local files fail validation.
     */
    fun setRequestIgnoreTime(ignoreDay: Int) {
        this.ignoreDay = ignoreDay
    }

    companion object {

        val TAG: String = PrivacyNoticeRequest::class.java.simpleName
        private const val EMPTY: String = ""
        private const val RESOURCE_DOWNLOAD_SUCCESS: Int = 200
        /**
         * Shared across all instances, so requests with different content keys also share one
         * running flag and one callback set.
         */
        private val callbacks = HashSet<Callback>()
        private var isRunning = false
    }
}
