/*
 * Replaces the unpacked privacy notice content: execute first empties the files folder, then
 * extracts the downloaded zip into it. Extraction errors are logged, not thrown, so a partial or
 * empty folder can remain afterwards.
 */
package com.samsung.wearable.cloudhelper.privacynotice.files

import com.samsung.wearable.cloudhelper.privacynotice.util.PNLog

import java.io.File
import java.util.Collections
import java.util.Enumeration
import java.util.zip.ZipFile

internal class PrivacyNoticeFileUpdater {

  private fun deleteExistFiles() {
    // Walking bottom-up deletes children before their parents, so the files folder itself is
    // removed too and is recreated by the next getFilesDir call.
    PrivacyNoticeFile.getFilesDir().walkBottomUp().forEach { it.delete() }
  }

  private fun <E> Enumeration<E>.forEach(action: (E) -> Unit): Unit {
    for (element in Collections.list<E>(this)) action(element)
  }

  private fun unzip(zipFile: File, targetDir: String) {
    val zipFile = ZipFile(zipFile)
    val targetCanonicalPath = File(targetDir).canonicalPath + File.separator
    zipFile.use { zipFile.entries().forEach {
      it.run {
        if (!isDirectory) {
          val path = File(targetDir, name)
          // Rejects any entry whose resolved path leaves the target folder, such as a name with
          // ../ segments; the trailing separator keeps a sibling like files2 from matching the
          // prefix.
          if (!path.canonicalPath.startsWith(targetCanonicalPath)) {
            throw IllegalStateException("zip entry is outside of target dir : $name")
          }
          zipFile.getInputStream(this).use { input ->
            path.outputStream().use { output ->
              input.copyTo(output)
            }
          }
        }
      }
    } }
  }

  private fun unzipFiles() {
    try {
      unzip(PrivacyNoticeFile.getZipFile(), PrivacyNoticeFile.getFilesDir().absolutePath)
      PNLog.d(TAG,"unzip success")
    } catch (e: Exception) {
      PNLog.d(TAG,"unzip fail : $e")
    }
  }

  internal fun execute() {
    deleteExistFiles()
    unzipFiles()
  }

  companion object {
    val TAG = PrivacyNoticeFileUpdater::class.simpleName
  }
}
