/*
 * Draws a battery level as an open arc: a full-length background track with a progress arc over it
 * whose sweep is proportional to a value from 0 to 100. The setters store a value or color and
 * invalidate, and onDraw recomputes the bounds from the current size on every frame. The progress
 * color is picked in onDraw from the level, with a separate color at or below 10.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.resources2.ColorIds
import app.resources2.Dimens
import app.support.SupportUtils

class BatteryProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(ColorIds.bar_background_color)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = resources.getDimension(Dimens.battery_progressbar_stroke_width)
    }

    private var progress: Float = 0f

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Runs once during construction, when progress is still its initial 0.
        Log.i("Piano_BatteryProgressBar", "progress = $progress")
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(Dimens.battery_progressbar_stroke_width)
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()

    fun setProgress(value: Float) {
        // Stored on the 0 to 100 percentage scale that onDraw divides by 100.
        progress = SupportUtils.coerceInFloat(value, 0f, 100f)
        invalidate()
    }

    fun setBackGroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by the full stroke width keeps the round-capped stroke, which spreads half its
        // width beyond the path, inside the view on every side.
        val strokeWidth = resources.getDimension(Dimens.battery_progressbar_stroke_width)
        val left = strokeWidth
        val top = strokeWidth
        val right = width.toFloat() - strokeWidth
        val bottom = height.toFloat() - strokeWidth

        arcBounds.set(left, top, right, bottom)

        // Angles run clockwise from three o'clock, so the arc runs from 147.73 to 32.27 degrees
        // and leaves a 115.46 degree gap centred on the bottom.
        val startAngle = 147.73f
        val sweepAngle = 244.54f
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint)

        // At progress 50 the sweep is 0.5 × 244.54 = 122.27 degrees; at 100 it matches the
        // background arc exactly.
        val progressSweepAngle = (progress / 100) * sweepAngle

        // Set the paint color directly; invalidating from onDraw would redraw endlessly
        if (progress > 10) {
            progressPaint.color = resources.getColor(ColorIds.color_battery_progress)
        } else {
            progressPaint.color = resources.getColor(ColorIds.color_low_battery_progress)
        }

        canvas.drawArc(arcBounds, startAngle, progressSweepAngle, false, progressPaint)
    }

}
