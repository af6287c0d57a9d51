/*
 * Copy of an SDK resource listing that wraps each SDK ResourceFile in this package's ResourceFile,
 * keeping their order; a null SDK list leaves resources empty rather than null.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.resource

class ResourceInfo constructor(resourceInfo: com.samsung.scsp.odm.dos.resource.ResourceInfo){

    var id: String? = resourceInfo.id
    var conditionId: String? = resourceInfo.conditionId
    var requestAfter: Int = resourceInfo.requestAfter
    var etag: String? = resourceInfo.etag
    var status: Int = resourceInfo.status
    var resources: ArrayList<ResourceFile> = arrayListOf()

    init {
        resourceInfo.resources?.forEach {
            resources.add(ResourceFile(it))
        }
    }
}
