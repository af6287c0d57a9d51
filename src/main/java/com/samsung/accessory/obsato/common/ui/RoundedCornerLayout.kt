/*
 * Frame layout that clips everything its children draw to a rounded rectangle, recomputed from the
 * canvas size on each draw pass.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

class RoundedCornerLayout : FrameLayout {

    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // The corner radius is 26dp converted to pixels, so at a density of 2.0 the radius is
        // 52px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, context.resources.displayMetrics)

        // Clip all children to a rounded rectangle covering the whole canvas
        clipPath.reset()
        bounds.set(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)

        super.dispatchDraw(canvas)
    }
}
