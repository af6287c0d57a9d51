/*
 * Checks that the unpacked content is usable by parsing the map table JSON, logging its version,
 * and confirming that each file named in its file map exists in the files folder. A missing table,
 * a parse error or a missing file makes the result false and clears the stored ETag.
 */
package com.samsung.wearable.cloudhelper.privacynotice.files

import com.samsung.wearable.cloudhelper.privacynotice.util.PNLog
import com.samsung.wearable.cloudhelper.privacynotice.util.Preferences

import java.io.File

import org.json.JSONObject

internal class PrivacyNoticeFileValidator {
  /**
   * Outcome of the last execute; changed only by onValidateFail and onValidateSuccess.
   */
  private var result = false

  private fun checkMapTableVersion(mapTable: JSONObject) {
    // getInt throws if the key is absent or not numeric, and execute turns that into a failure.
    val value = mapTable.getInt(KEY_VERSION)
    PNLog.i(TAG,"map table version=$value")
  }

  private fun checkAllFilesExist(mapTable: JSONObject) {
    val filesMap = mapTable.getJSONObject(KEY_FILES_MAP_TABLE)
    val keys = filesMap.keys()

    while(keys.hasNext()) {
      // The values, not the keys, are the file names, resolved relative to the files folder; the
      // first missing one ends the check.
      filesMap.getString(keys.next()).let {
        val file = File("${PrivacyNoticeFile.getFilesPath()}$it")
        if (!file.exists()) {
          PNLog.w(TAG,"there is no file =$it")
          onValidateFail()
          return
        }
      }
    }
    onValidateSuccess()
  }

  private fun onValidateFail() {
    PNLog.i(TAG,"onValidateFail()")
    result = false
    Preferences.putString(Preferences.KEY_ETAG, "")
  }

  private fun onValidateSuccess() {
    PNLog.i(TAG,"onValidateSuccess()")
    result = true
  }

  internal fun execute(): Boolean {
    try {
      val mapTableString = PrivacyNoticeFile.getMapTableString()
      if (mapTableString != null) {
        val mapTable = JSONObject(mapTableString)
        checkMapTableVersion(mapTable)
        checkAllFilesExist(mapTable)
      } else {
        PNLog.d(TAG,"map_table file is not exist!")
        onValidateFail()
      }
    } catch (e: Exception) {
      PNLog.e(TAG, e.toString())
      onValidateFail()
    }
    return result
  }

  companion object {
    val TAG = PrivacyNoticeFileValidator::class.simpleName
    private const val KEY_VERSION = "version"
    private const val KEY_FILES_MAP_TABLE = "file_map_table"
  }
}
