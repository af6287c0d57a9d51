/*
 * Builds in code a horizontal row of a previous arrow, a "current/max" counter and a next arrow.
 * Each arrow gets a PageIndicatorClickListener built with this view and 0 for previous or 1 for
 * next, while clickListener holds the PageIndicatorListener set from outside. setMaxPage resets to
 * page 1, and setPage wraps a page past either end around to the other end, so paging cycles
 * instead of stopping. The text and both arrows are updated only through setPage.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import colors.ContextColorUtil
import logging.AppLog
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import common.CommonUtil
import app.ui3.PageIndicatorClickListener
import app.ui3.PageIndicatorListener

class PageTextIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        private const val TAG = "Piano_PageTextIndicatorView"
        const val DEFAULT_INDEX = 0
    }

    var mPageIndicatorPrev: ImageView? = null
    var mPageIndicatorNext: ImageView? = null
    var mPageIndicatorText: TextView? = null
    @JvmField var clickListener: PageIndicatorListener? = null

    /**
     * One-based page shown in the counter; it stays 0 until setMaxPage or setPage is called.
     */
    @JvmField var currentPage = 0
    @JvmField var maxPage = 0

    init {
        mPageIndicatorPrev = ImageView(context)
        mPageIndicatorNext = ImageView(context)

        mPageIndicatorPrev!!.run {
            setBackgroundResource(DrawableIds.background_button_ripple)
        }
        mPageIndicatorNext!!.run {
            setBackgroundResource(DrawableIds.background_button_ripple)
        }

        mPageIndicatorPrev!!.run {
            contentDescription = context.getString(StringIds.tips_va_previous_page)
        }
        mPageIndicatorNext!!.run {
            contentDescription = context.getString(StringIds.tips_va_next_page)
        }

        mPageIndicatorPrev!!.setOnClickListener(
            PageIndicatorClickListener(
                this,
                0
            )
        )
        mPageIndicatorNext!!.setOnClickListener(
            PageIndicatorClickListener(
                this,
                1
            )
        )

        mPageIndicatorPrev!!.setImageResource(DrawableIds.tw_ic_ab_back_mtrl)

        // Both arrows use the same back icon; one is turned 180 degrees below so the pair points
        // opposite ways.
        mPageIndicatorNext!!.setImageResource(DrawableIds.tw_ic_ab_back_mtrl)

        val params = LinearLayout.LayoutParams(
            CommonUtil.dpToPx(24f).toInt(),
            CommonUtil.dpToPx(24f).toInt()
        )

        mPageIndicatorPrev!!.layoutParams = params
        mPageIndicatorNext!!.layoutParams = params

        val iconColor = ContextColorUtil.getColor(context, ColorIds.color_subheader_text)
        mPageIndicatorPrev!!.setColorFilter(iconColor)
        mPageIndicatorNext!!.setColorFilter(iconColor)

        val padding = CommonUtil.dpToPx(4f).toInt()
        mPageIndicatorPrev!!.setPadding(padding, padding, padding, padding)
        mPageIndicatorNext!!.setPadding(padding, padding, padding, padding)

        // In right-to-left layouts the previous arrow is rotated instead of the next, swapping
        // which icon points each way.
        val isRtl =
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (isRtl) {
            mPageIndicatorPrev!!.rotation = 180f

        } else {
            mPageIndicatorNext!!.rotation = 180f
        }


        mPageIndicatorText = TextView(context)
        mPageIndicatorText!!.run {
            // The counter's layout direction is fixed to left-to-right, so it does not follow an
            // RTL locale.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            setTextColor(ContextColorUtil.getColor(context, ColorIds.color_subheader_text))
            textSize = 16f
            val textPadding = CommonUtil.dpToPx(6f).toInt()
            setPadding(textPadding, 0, textPadding, 0)
        }


        this.orientation = HORIZONTAL
        addView(mPageIndicatorPrev)
        addView(mPageIndicatorText)
        addView(mPageIndicatorNext)
    }

    /**
     * This overload takes a PageIndicatorListener and only stores it in clickListener; it does not
     * call View.setOnClickListener.
     */
    fun setOnClickListener(pageIndicatorListener: PageIndicatorListener?) {
        clickListener = pageIndicatorListener
    }

    fun setMaxPage(maxPage: Int) {
        // A value below 1 is logged and ignored, so the previous maxPage and page stay in place.
        if (maxPage < 1) {
            AppLog.log(TAG, "max page must higher then 1")
            return
        }
        this.maxPage = maxPage
        // Every accepted maximum restarts the counter at page 1.
        setPage(1)
    }

    fun setPage(page: Int) {
        var nPage = page
        // Wraps only one step: with maxPage 5, page 0 shows 5/5 and page 12 shows 1/5. Before any
        // setMaxPage, maxPage is 0, so page 0 shows 0/0 and page 1 shows 1/0.
        if (nPage < 1) {
            nPage = maxPage
        } else if (nPage > maxPage) {
            nPage = 1
        }
        AppLog.log(TAG, "setPage : $nPage / $maxPage")
        currentPage = nPage

        mPageIndicatorText!!.text = "$nPage/$maxPage"
        // Both arrows stay visible on every page, since paging wraps instead of stopping at the
        // ends.
        mPageIndicatorPrev!!.visibility = VISIBLE
        mPageIndicatorNext!!.visibility = VISIBLE
    }

}
