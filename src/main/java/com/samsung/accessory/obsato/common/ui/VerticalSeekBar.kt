/*
 * Seek bar drawn and measured with width and height swapped, so it runs from bottom to top and
 * turns the touch's y coordinate into progress. Measuring, sizing and drawing all rely on the same
 * swap, and setProgress reruns the swapped sizing after each change.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import app.resources2.DrawableIds

class VerticalSeekBar(context: Context?, attrs: AttributeSet?) : AppCompatSeekBar(context!!, attrs) {

    private var touchEnabled: Boolean = true

    // Rotate the canvas so the horizontal bar is drawn bottom-to-top
    override fun onDraw(c: Canvas) {
        c.rotate(-90f)
        // After the -90° rotation, shifting by -height brings the start of the bar to the bottom
        // edge.
        c.translate(-height.toFloat(), 0f)

        super.onDraw(c)
    }

    // Measure with swapped dimensions to match the rotated drawing
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While touch is disabled, events are consumed without changing progress.
        if (!touchEnabled) {
            return true
        }

        if (!this.isEnabled) {
            return false
        }

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                this.parent?.requestDisallowInterceptTouchEvent(true)
                // The top of the bar maps to max and the bottom to 0, so with max 100 and height
                // 200, y 50 gives 100 - 25 = 75.
                progress = max - (event.y * max / height).toInt()
                super.onSizeChanged(height, width, 0, 0)
            }

            MotionEvent.ACTION_MOVE -> {
                progress = max - (event.y * max / height).toInt()
                super.onSizeChanged(height, width, 0, 0)
            }

            MotionEvent.ACTION_UP -> {
                progress = max - (event.y * max / height).toInt()
                super.onSizeChanged(height, width, 0, 0)
            }
        }
        return true
    }

    fun setOnTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Each change reloads the progress drawable and reruns base sizing with swapped
        // dimensions, so its bounds fit the rotated bar.
        progressDrawable = context.getDrawable(DrawableIds.seekbar_progress_equalizer)
        super.onSizeChanged(height, width, 0, 0)
    }
}
