package com.samsung.android.view

import android.view.View

/**
 * Stand-in for the maker's framework call View.semSetButtonShapeEnabled (the "button shapes"
 * accessibility option). The stock framework has no such option, so, as the call itself would be
 * on a stock device, it is not available here; callers catch this.
 */
fun View.semSetButtonShapeEnabled(enabled: Boolean) {
    throw UnsupportedOperationException("button shapes are not available on this platform")
}
