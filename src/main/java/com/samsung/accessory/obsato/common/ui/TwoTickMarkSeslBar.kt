/*
 * Seek bar that draws a tick mark only at the first, middle and last step, then draws the thumb
 * again so the marks never cover it. onDraw lets the base class draw first, then calls
 * drawTickMarks, then repaints the thumb at the padding-adjusted origin.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.SeslSeekBar
import app.resources2.DrawableIds

class TwoTickMarkSeslBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SeslSeekBar(context, attrs) {
    var mTickMark: Drawable? = context.getDrawable(DrawableIds.tick_mark_basic)

    // Draws tick marks only at the start, the middle and the end of the bar
    override fun drawTickMarks(canvas: Canvas) {
        mTickMark?.let {
            val max = getMax()
            // No marks are drawn when max is 0 or 1.
            if (max > 1) {
                val it_width = it.intrinsicWidth
                val it_height = it.intrinsicHeight
                // A drawable with no intrinsic size reports -1, so a half size of 1 is used
                // instead.
                val half_width = if (it_width >= 0) it_width / 2 else 1
                val half_height = if (it_height >= 0) it_height / 2 else 1
                it.setBounds(-half_width, -half_height, half_width, half_height)
                // Step distance between positions: a 300px bar with 10px padding on each side, a
                // 4px mark and max 10 gives (300-20-6-8)/10 = 26.6px.
                val width = ((getWidth() - getPaddingLeft() - getPaddingRight() - 3 * 2) - (2 * it_width)).toFloat() / max.toFloat()
                val saveCount = canvas.save()
                canvas.translate((getPaddingLeft() + it_width + 3).toFloat(), getHeight() / 2.toFloat())
                (0..max).forEach { index ->
                    if (index == 0 || index == max || index == max / 2) {
                        it.draw(canvas)
                    }
                    canvas.translate(width, 0.toFloat())
                }
                canvas.restoreToCount(saveCount)
            }
        }
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTickMarks(canvas)
        // Draw the thumb again so it stays above the tick marks
        thumb?.let {
            val saveCount = canvas.save()
            canvas.translate((getPaddingLeft() - thumbOffset).toFloat(), getPaddingTop().toFloat())
            it.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }
}
