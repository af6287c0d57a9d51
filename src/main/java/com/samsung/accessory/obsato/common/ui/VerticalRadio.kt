/*
 * Frame layout that inflates a vertical radio item layout into itself. It forwards text, text
 * color, image, background and checked-state calls to the text view, image view and radio button
 * found inside that layout.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.resources2.Layout2
import app.resources2.ViewIds

class VerticalRadio : FrameLayout {
    /**
     * The inflated view is added as a child here, and the view lookups below depend on it being
     * present.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        val inflater: LayoutInflater? = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        addView(inflater!!.inflate(Layout2.item_radio_image_text_button_vertical, this, false))
    }

    fun setText(textId: Int) {
        textView.setText(textId)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    /**
     * The background goes on the inner image view, not on this layout.
     */
    override fun setBackgroundResource(resid: Int) {
        imageView.setBackgroundResource(resid)
    }

    fun setImageResource(resid: Int) {
        imageView.setImageResource(resid)
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * The view is looked up again on every access, and the !! throws if the inflated layout lacks
     * this id.
     */
    val textView: TextView
        get() = this.findViewById(ViewIds.text_radio_option)!!

    val imageView: ImageView
        get() = this.findViewById(ViewIds.image_radio_option)!!

    val radioButton: RadioButton
        get() = this.findViewById(ViewIds.radio_option)!!

    fun setChecked(checked: Boolean) {
        radioButton.isChecked = checked
    }
}
