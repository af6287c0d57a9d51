/*
 * Caps the width of a FrameLayout at AgeUtils.getMaxWidth for the current configuration by
 * rewriting the width spec before the normal measure. An offer at or above the cap, or no limit at
 * all, becomes exactly the cap; a narrower offer is used as given.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import screen.AgeUtils

class ResponsiveWidthLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val config = resources.configuration
        val maxWidth = AgeUtils.getMaxWidth(config)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
                // With maxWidth 720, an offer of 1080 is measured at exactly 720 even under
                // AT_MOST, while an offer of 400 stays at 400.
                if (widthSize >= maxWidth) {
                    val newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                    super.onMeasure(newWidthSpec, heightMeasureSpec)
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }

            // With no width limit, the layout still takes exactly the cap.
            MeasureSpec.UNSPECIFIED -> {
                val newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                super.onMeasure(newWidthSpec, heightMeasureSpec)
            }

            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
