package com.samsung.wearable.cloudhelper.scsp.odm.resource.filter

import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceInfo

/**
 * Holds a request's filters in the order they were added. apply() keeps only the files that
 * every filter accepts; with no filters the list is left as it is.
 */
class FilterManager {
    private val filters = ArrayList<ResourceFilter>()

    fun add(filter: ResourceFilter) {
        filters.add(filter)
    }

    fun apply(resourceInfo: ResourceInfo) {
        resourceInfo.resources.retainAll { file -> filters.all { it.describe(file) } }
    }
}
