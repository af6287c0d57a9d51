/*
 * Text view that turns on the platform button-shape highlight during construction when
 * MultiWindowUtil.isSupported is true, swallowing any Throwable so construction still succeeds.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import platform.MultiWindowUtil
import com.samsung.android.view.semSetButtonShapeEnabled

class HighlightTextView (context: Context, attr: AttributeSet?) :
    AppCompatTextView(context, attr) {
    init {
        try {
            if (MultiWindowUtil.isSupported) {
                semSetButtonShapeEnabled(true)
            }
        } catch (e: Throwable) {
            // do nothing
        }
    }
}
