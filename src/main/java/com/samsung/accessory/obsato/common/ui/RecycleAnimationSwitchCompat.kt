package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch for card rows that a RecyclerView recycles. A state set while the switch is off screen
 * (a row being bound) jumps to place; only a change on screen animates, so a recycled row never
 * shows the previous row's switch sliding over.
 */
class RecycleAnimationSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (!isAttachedToWindow) {
            jumpDrawablesToCurrentState()
        }
    }
}
