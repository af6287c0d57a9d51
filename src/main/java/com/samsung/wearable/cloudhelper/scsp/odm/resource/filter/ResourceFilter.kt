package com.samsung.wearable.cloudhelper.scsp.odm.resource.filter

import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceFile

/**
 * Decides whether one listed resource file is kept for download: true keeps it.
 */
interface ResourceFilter {
    fun describe(resource: ResourceFile): Boolean
}
