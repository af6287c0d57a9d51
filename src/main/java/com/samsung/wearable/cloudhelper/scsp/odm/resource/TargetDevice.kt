/*
 * Collects the device and app details a resource listing is aimed at and turns them into the SDK's
 * OdmDosTargetHeader. Builder starts from the app id and version, lets each other field be set by
 * chained calls, and build copies the values into a TargetDevice whose fields cannot change.
 * ResourceManager calls toResourceTargetRequester each time it lists resources for a target
 * device.
 */
package com.samsung.wearable.cloudhelper.scsp.odm.resource

import com.samsung.scsp.odm.dos.common.OdmDosTargetHeader

class TargetDevice(builder: Builder) {

    class Builder(appId: String, appVersion: String) {
        /**
         * Fields never set stay a single space rather than null; passing null to a setter replaces
         * that space with null, which is then handed to the header as is.
         */
        var deviceType: String? = " "
        var modelName: String? = " "
        var modelCode: String? = " "
        var platformVersion: String? = " "
        var countryCode: String? = " "
        var csc: String? = " "
        var osType: String? = " "
        var osVersion: String? = " "
        var appId: String? = appId
        var appVersion: String? = appVersion

        fun deviceType(deviceType: String?): Builder {
            this.deviceType = deviceType
            return this
        }

        fun modelName(modelName: String?): Builder {
            this.modelName = modelName
            return this
        }

        fun modelCode(modelCode: String?): Builder {
            this.modelCode = modelCode
            return this
        }

        fun platformVersion(platformVersion: String?): Builder {
            this.platformVersion = platformVersion
            return this
        }

        fun countryCode(countryCode: String?): Builder {
            this.countryCode = countryCode
            return this
        }

        fun csc(csc: String?): Builder {
            this.csc = csc
            return this
        }

        fun osType(osType: String?): Builder {
            this.osType = osType
            return this
        }

        fun osVersion(osVersion: String?): Builder {
            this.osVersion = osVersion
            return this
        }

        /**
         * The new TargetDevice copies the builder's current values, so later setter calls on the
         * builder do not change it.
         */
        fun build(): TargetDevice {
            return TargetDevice(this)
        }
    }

    private val deviceType: String? = builder.deviceType
    private val modelName: String? = builder.modelName
    private val modelCode: String? = builder.modelCode
    private val platformVersion: String? = builder.platformVersion
    private val countryCode: String? = builder.countryCode
    private val csc: String? = builder.csc
    private val osType: String? = builder.osType
    private val osVersion: String? = builder.osVersion
    private val appId: String? = builder.appId
    private val appVersion: String? = builder.appVersion

    /**
     * Builds a new header on each call from the stored values, passing single-space and null ones
     * through unchanged.
     */
    fun toResourceTargetRequester(): OdmDosTargetHeader {
        return OdmDosTargetHeader.Builder(
            appId,
            appVersion
        )
            .deviceType(deviceType)
            .modelName(modelName)
            .modelCode(modelCode)
            .platformVersion(platformVersion)
            .countryCode(countryCode)
            .csc(csc)
            .osType(osType)
            .osVersion(osVersion)
            .build()
    }
}
