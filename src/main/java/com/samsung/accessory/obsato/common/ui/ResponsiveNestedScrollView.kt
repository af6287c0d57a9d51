/*
 * Caps a NestedScrollView's width at AgeUtils.getMaxWidth for the current configuration and keeps
 * over-scroll effects on. When the parent offers at least that width, or sets no limit, the view
 * is measured at exactly the maximum; a narrower offer passes through unchanged.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import screen.AgeUtils

class ResponsiveNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The over-scroll effect shows even when the content is too short to scroll.
        this.overScrollMode = OVER_SCROLL_ALWAYS
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val config = resources.configuration
        val maxWidth = AgeUtils.getMaxWidth(config)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
                // With maxWidth 600, an offer of 900 is measured at exactly 600 and an offer of
                // 500 passes through as given; an AT_MOST offer at or above the cap becomes
                // EXACTLY, so narrow content still gets the full 600.
                if (widthSize >= maxWidth) {
                    val newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                    super.onMeasure(newWidthSpec, heightMeasureSpec)
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }

            MeasureSpec.UNSPECIFIED -> {
                // With no limit from the parent, the width is fixed at the cap rather than left to
                // the content.
                val newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                super.onMeasure(newWidthSpec, heightMeasureSpec)
            }

            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
