/*
 * Wraps one private shared preferences file, opened from the shared cloud context, with typed
 * getters and setters.
 */
package com.samsung.wearable.cloudhelper.privacynotice.util

import android.content.Context

import com.samsung.wearable.cloudhelper.CloudContext

internal object Preferences {
  const val KEY_TIMESTAMP = "timestamp"
  const val KEY_ETAG = "etag"

  private const val PREFERENCE = "wpn_preference"

  /**
   * Initialised on first access to the object, so the cloud context must already be available
   * before any call.
   */
  private val preferences = CloudContext.get().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE)

  fun getString(key: String, def: String?) : String? {
    return preferences.getString(key, def)
  }

  fun getString(key: String) : String? {
    return preferences.getString(key, null)
  }

  fun getBoolean(key: String, def: Boolean) : Boolean {
    return preferences.getBoolean(key, def)
  }

  fun getLong(key: String, def: Long) : Long {
    return preferences.getLong(key, def)
  }

  fun putBoolean(key: String, value: Boolean) {
    preferences.edit()?.putBoolean(key, value)?.apply()
  }

  fun putLong(key: String, value: Long) {
    preferences.edit()?.putLong(key, value)?.apply()
  }

  /**
   * apply writes asynchronously; a null value removes the key.
   */
  fun putString(key: String, value: String?) {
    preferences.edit()?.putString(key, value)?.apply()
  }
}
