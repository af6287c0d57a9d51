/*
 * Wraps one ScspResource for listing and downloading resources; ResourceRequest lists first,
 * downloads each file, then calls close.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.resource

import android.util.Log
import com.samsung.scsp.odm.dos.resource.ScspResource

class ResourceManager {

    companion object {
        val TAG = "CloudHelper_ResourceManager"
    }

    private val resource = ScspResource()

    /**
     * Picks the SDK call by targetDevice: non-null uses listForTargetDevice with a header built
     * from it, null uses plain list. The two-argument call resolves to the private overload, not
     * to this method, and since the target-device path never returns null, ?: only fires when
     * targetDevice is null.
     */
    fun requestResourceInfo(contentKey: String, etag: String, targetDevice: TargetDevice?) =
        targetDevice?.let {
            requestResourceInfoForTargetDevice(contentKey, etag, it)
        } ?: requestResourceInfo(contentKey, etag)

    private fun requestResourceInfo(contentKey: String, eTag: String): ResourceInfo {
        Log.d(TAG, "requestResourceInfo()")
        return ResourceInfo(resource.list(contentKey, eTag))
    }

    private fun requestResourceInfoForTargetDevice(
        contentKey: String,
        eTag: String,
        targetDevice: TargetDevice
    ): ResourceInfo {
        Log.d(TAG, "requestResourceInfoForTargetDevice()")
        return ResourceInfo(
            resource.listForTargetDevice(
                contentKey,
                eTag,
                targetDevice.toResourceTargetRequester()
            )
        )
    }

    fun close() {
        resource.close()
    }

    fun requestDownload(downloadApi: String?, filePath: String?) =
        resource.download(downloadApi, filePath)
}
