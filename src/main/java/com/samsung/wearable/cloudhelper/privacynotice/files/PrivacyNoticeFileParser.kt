/*
 * Reads a whole file as text, returning null instead of throwing when the file is missing or
 * unreadable.
 */
package com.samsung.wearable.cloudhelper.privacynotice.files

import java.io.File

internal object PrivacyNoticeFileParser {
  fun readText(file: File): String? {
    return try {
      file.bufferedReader().use { it.readText() }
    } catch (e: Exception) {
      null
    }
  }
}
