/*
 * Lays out, and creates on demand, a root folder under the app's internal files directory, holding
 * a files folder for unpacked notice content and a download folder for the zip. Each getter
 * rebuilds the root from the shared cloud context, so a deleted folder is made again on the next
 * call.
 */
package com.samsung.wearable.cloudhelper.privacynotice.files

import android.content.Context

import com.samsung.wearable.cloudhelper.CloudContext

import java.io.File

internal object PrivacyNoticeFile {
  private const val ROOT_DIR_NAME = "privacy_notice"
  private const val FILES_DIR_NAME = "files"
  private const val DOWNLOAD_DIR_NAME = "download"

  const val PRIVACY_NOTICE_ZIP_NAME = "wearable_privacy_notice_files.zip"
  const val PRIVACY_NOTICE_MAP_TABLE_NAME = "wearable_privacy_notice_map_table.json"

  class RootDir(context: Context): File("${context.filesDir.absolutePath}${File.separator}${ROOT_DIR_NAME}") {
    init {
      makeDir(this)
    }
  }

  private fun getPathFromFile(file: File): String {
    return "${file.absolutePath}${File.separator}"
  }

  private val rootPath get() = getPathFromFile(RootDir(CloudContext.get()))

  private fun makeDir(dir: File): File {
    // mkdir creates one level only; the child folders work because building RootDir creates the
    // root first, and the mkdir result is not checked.
    if (!dir.exists()) dir.mkdir()
    return dir
  }

  fun getFilesDir() = makeDir(File("$rootPath$FILES_DIR_NAME"))

  private fun getDownloadDir() = makeDir(File("$rootPath$DOWNLOAD_DIR_NAME"))

  fun getFilesPath() = getPathFromFile(getFilesDir())

  internal fun getDownloadPath() = getPathFromFile(getDownloadDir())

  internal fun getZipFile() = File("${getDownloadPath()}${PRIVACY_NOTICE_ZIP_NAME}")

  fun getMapTableFile() = File("${getFilesPath()}$PRIVACY_NOTICE_MAP_TABLE_NAME")

  fun getMapTableString() : String? {
    val file = getMapTableFile()
    return PrivacyNoticeFileParser.readText(file)
  }
}
