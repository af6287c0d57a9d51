/*
 * Mutable copy of one SDK resource file entry; filePath starts null, and ResourceRequest fills it
 * with a location under its folder just before downloading the file.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.resource

import com.google.gson.JsonObject

class ResourceFile constructor(resourceFile: com.samsung.scsp.odm.dos.resource.ResourceFile) {
    var name: String = resourceFile.name
    var downloadApi: String = resourceFile.downloadApi
    var extension: String = resourceFile.extension
    var size: Long = resourceFile.size
    var revision: Int = resourceFile.revision
    var endDate: Long = resourceFile.endDate
    var tag: JsonObject? = resourceFile.tag
    var filePath: String? = null
}
