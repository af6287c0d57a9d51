package com.samsung.android.view

import android.view.View

/**
 * Stand-in for the maker's framework call View.semSetDisplayCutoutBackgroundColor (the colour
 * drawn behind the display cutout in landscape). The stock framework draws the window itself there
 * in short-edges mode and has no separate colour, so there is nothing to set.
 */
@Suppress("UNUSED_PARAMETER")
fun View.semSetDisplayCutoutBackgroundColor(color: Int) {
}
