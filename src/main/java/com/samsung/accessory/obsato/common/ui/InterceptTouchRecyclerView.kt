/*
 * RecyclerView subclass whose intercept hook checks the masked action but does nothing in any
 * branch, so TouchScrollRecyclerView alone decides interception.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.ui3.TouchScrollRecyclerView

class InterceptTouchRecyclerView : TouchScrollRecyclerView {
    /**
     * A null context throws at construction because of the non-null assertion.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_UP -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }
}
