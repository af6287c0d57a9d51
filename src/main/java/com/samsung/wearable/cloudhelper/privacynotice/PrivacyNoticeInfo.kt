/*
 * Result handed to callbacks: the map table string and files path, either possibly null.
 */
package com.samsung.wearable.cloudhelper.privacynotice

data class PrivacyNoticeInfo(val mapTable: String?, val path: String?)
