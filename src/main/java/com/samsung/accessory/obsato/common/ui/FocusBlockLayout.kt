/*
 * Keeps one chosen child visible and hides the rest, animating its own height to the summed
 * heights of the children marked visible and fading children in or out. setView records the wanted
 * visibility of each child in visibilityMap; onMeasure records each child's natural height in
 * heightMap; getToHeight sums the heights of children marked VISIBLE. Animations run only while
 * the layout itself is VISIBLE, as tracked by onVisibilityChanged. initView applies the recorded
 * visibilities and height at once, without animation.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.animation.PathInterpolatorCompat
import layout.LayoutCallback
import logging.AppLog
import app.ui3.HeightAnimation
import app.ui3.VisibilityAnimationListener
import java.util.HashMap

class FocusBlockLayout : LinearLayout {
    private val visibilityMap: HashMap<View, Int> = HashMap()

    /**
     * A child never passed to setView defaults to GONE, so it adds nothing to getToHeight.
     */
    fun getViewVisibility(view: View): Int {
        return try {
            visibilityMap.getOrDefault(view, GONE)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            GONE
        }
    }

    /**
     * Each child's height from the last onMeasure; a child not yet measured counts as 0.
     */
    private val heightMap: HashMap<View, Int> = HashMap()

    /**
     * Last visibility reported to onVisibilityChanged; the initial 0 equals View.VISIBLE, so
     * setView animates until the first report says otherwise.
     */
    private var visibilityState = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    private fun getToHeight(): Int {
        var childHeight: Int
        var totalHeight = 0
        for (i in 0 until childCount) {
            if (getViewVisibility(getChildAt(i)) == VISIBLE) {
                childHeight = try {
                    heightMap.getOrDefault(getChildAt(i), 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                totalHeight += childHeight
            }
        }
        return totalHeight
    }

    fun setView(view: View?) {
        // The current laid-out height is where the height animation starts.
        val fromHeight = height
        val toHeight: Int
        // Every child is reset to GONE first, so afterwards only the passed view is marked
        // VISIBLE, and a null view marks them all hidden.
        for (i in 0 until childCount) {
            visibilityMap[getChildAt(i)] = GONE
        }
        if (view != null) visibilityMap[view] = VISIBLE
        // While the layout is not visible, the wanted state is only recorded, for initView or a
        // later setView to apply.
        if (visibilityState != VISIBLE) return
        toHeight = getToHeight()
        // Equal heights skip the height animation, but children may still fade in the loop below.
        if (fromHeight != toHeight) {
            AppLog.log(NAME + id, "update() $toHeight")
            clearAnimation()
            val progressAnimation: Animation = HeightAnimation(this, fromHeight, toHeight)
            progressAnimation.interpolator = PathInterpolatorCompat.create(
                0.4f, 0.6f, 0.0f, 1.0f
            )
            progressAnimation.duration = 400
            startAnimation(progressAnimation)
        }
        // A child fades only when its current visibility differs from the recorded one: the
        // outgoing child fades out over 100 ms, and the incoming one waits 100 ms and then fades
        // in over 200 ms, so the two fades do not overlap.
        for (i in 0 until childCount) {
            var type = 0x00
            val visibility = getViewVisibility(getChildAt(i))
            if (getChildAt(i).visibility != visibility) {
                type = if (visibility == VISIBLE) SHOW_VIEW_ANIM else HIDE_VIEW_ANIM
            }
            if (type != 0x00) {
                var innerAnimation: Animation
                val anim_target_view = getChildAt(i)
                anim_target_view.clearAnimation()
                if (type == HIDE_VIEW_ANIM) {
                    innerAnimation = AlphaAnimation(1f, 0f)
                    innerAnimation.duration = 100
                } else {
                    innerAnimation = AlphaAnimation(0f, 1f)
                    innerAnimation.startOffset = 100
                    innerAnimation.duration = 200
                }
                innerAnimation.interpolator = PathInterpolatorCompat.create(
                    0.0f,
                    0.0f,
                    1.0f,
                    1.0f
                )
                innerAnimation.setAnimationListener(
                    VisibilityAnimationListener(
                        anim_target_view,
                        type
                    )
                )
                anim_target_view.startAnimation(innerAnimation)
            }
        }
    }

    fun initView() {
        AppLog.log(NAME + id, "initView()")
        try {
            val toHeight: Int

            // Clears any running animation on this layout before its height is set directly below.
            clearAnimation()

            for (i in 0 until (childCount)) {
                val visibility = getViewVisibility(getChildAt(i))
                getChildAt(i).visibility = visibility
            }

            toHeight = getToHeight()
            // Needs layoutParams to exist, that is, the view must already have a parent; otherwise
            // the exception is caught and printed and nothing more is applied.
            layoutParams.height = toHeight

            requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // A height spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
            // height whatever this layout's current animated height is, which getToHeight relies
            // on.
            measureChild(child, widthMeasureSpec, 0)
            heightMap[child] = child.measuredHeight
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time the layout becomes visible, a new LayoutCallback is added to the view tree
        // observer.
        if (visibility == VISIBLE) {
            viewTreeObserver.addOnGlobalLayoutListener(
                LayoutCallback(
                    6,
                    this
                )
            )
        }
        visibilityState = visibility
    }

    companion object {
        private const val NAME = "Piano_FocusBlockLayout@"
        private const val SHOW_VIEW_ANIM = 0x01
        private const val HIDE_VIEW_ANIM = 0x02
    }
}
