/*
 * Clips its children to a rectangle whose two end corners are rounded with a 26 dp radius, the end
 * being the right side in left-to-right layouts and the left side in right-to-left ones. The clip
 * path is rebuilt on each dispatchDraw from the canvas size and the layout direction.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

class RoundedCornerEndOnlyLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var path = Path()
    private val radius = 26f
    private var cornerRadii = FloatArray(8)
    private var rectF = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        // Converted on each draw from the display density: at density 3, 26 dp becomes 78 px.
        val radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.resources.displayMetrics)
        path.reset()

        rectF.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        // Radii are x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so the
        // RTL array rounds the left corners and the other array rounds the right ones.
        if (isRtl) {
            cornerRadii = floatArrayOf(radiusPx, radiusPx, 0f, 0f, 0f, 0f, radiusPx, radiusPx)
        } else {
            cornerRadii = floatArrayOf(0f, 0f, radiusPx, radiusPx, radiusPx, radiusPx, 0f, 0f)
        }

        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
        canvas.clipPath(path)
        // Clipping before super.dispatchDraw keeps the children inside the shape.
        super.dispatchDraw(canvas)
    }
}
