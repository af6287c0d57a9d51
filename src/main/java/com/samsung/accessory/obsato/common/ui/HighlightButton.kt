/*
 * Button that turns on the platform button-shape highlight during construction when
 * MultiWindowUtil.isSupported is true; any Throwable from that check or call is swallowed, so the
 * button is still created.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import platform.MultiWindowUtil
import com.samsung.android.view.semSetButtonShapeEnabled

class HighlightButton (context: Context, attr: AttributeSet?) :
    AppCompatButton(context, attr) {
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
