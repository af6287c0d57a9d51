/*
 * Wraps one ScspConfiguration: requestContentInfo downloads a content key's configuration to a
 * path, passing the eTag, and wraps the SDK result in ContentInfo; close releases the SDK object
 * afterwards.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.configuration

import android.util.Log
import com.samsung.scsp.odm.dos.configuration.ScspConfiguration

class ConfigurationManager {

    companion object {
        val TAG = "CloudHelper_ConfigurationManager"
    }

    private val configuration = ScspConfiguration()

    fun close() {
        configuration.close()
    }

    fun requestContentInfo(
        contentKey: String,
        eTag: String,
        path: String
    ): ContentInfo {
        Log.d(TAG, "requestContentInfo()")
        return ContentInfo(configuration.download(contentKey, eTag, path))
    }
}
