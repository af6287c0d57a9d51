/*
 * Read-only copy of the SDK's configuration ContentInfo: each field is read once from the SDK
 * object at construction, so later reassignments there are not seen here.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.configuration

import com.samsung.scsp.odm.dos.configuration.ConfigurationFile

class ContentInfo constructor(contentInfo: com.samsung.scsp.odm.dos.configuration.ContentInfo){

    val id: String? = contentInfo.id
    val conditionId: String? = contentInfo.conditionId
    val requestAfter: Int = contentInfo.requestAfter
    val etag: String? = contentInfo.etag
    val status: Int = contentInfo.status
    val file: ConfigurationFile? = contentInfo.file
}
