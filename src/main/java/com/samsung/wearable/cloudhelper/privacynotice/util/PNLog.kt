/*
 * Forwards messages to Android logging under one shared prefix joined to the caller's tag; a null
 * tag appears as the text null.
 */
package com.samsung.wearable.cloudhelper.privacynotice.util

import android.util.Log

internal object PNLog {
  private const val TAG = "CloudHelper_[PN]"

  fun d(tag: String?, msg: String) {
    Log.d(TAG + tag, msg)
  }

  fun e(tag: String?, msg: String) {
    Log.e(TAG + tag, msg)
  }
  fun i(tag: String?, msg: String) {
    Log.i(TAG + tag, msg)
  }
  fun w(tag: String?, msg: String) {
    Log.w(TAG + tag, msg)
  }
}
