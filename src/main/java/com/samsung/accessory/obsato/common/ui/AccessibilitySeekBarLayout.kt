/*
 * Wraps a sound-balance control in a FrameLayout that reports itself to accessibility services as
 * a SeekBar and turns two accessibility action ids into one-step moves of the activity's
 * soundBalanceSeekBar. The init block installs an ActionDelegate on the root view.
 * performAccessibilityAction first lets the framework handle an action and only then falls back to
 * the listener stored by setOnPerformAccessibilityActionListener, so that listener must be set
 * before the custom steps can work.
 */
package com.samsung.accessory.obsato.common.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import accessibility.ActionDelegate
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity
import com.samsung.accessory.obsato.module.mainmenu.SoundBalanceActionListener
import androidx.core.view.ViewCompat as ViewHelper
import widget.AccessibilityActionListener
import kotlin.math.max
import kotlin.math.min

class AccessibilitySeekBarLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    private var accessibilityActionListener: AccessibilityActionListener? = null

    /**
     * Returning the SeekBar class name makes accessibility services present this layout as a
     * slider rather than a plain container.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return SeekBar::class.java.name
    }

    init {
        val createAccessibilityDelegateHighContrastKeyboard = ActionDelegate(1)
        ViewHelper.setAccessibilityDelegate(
            rootView,
            createAccessibilityDelegateHighContrastKeyboard
        )
    }

    override fun performAccessibilityAction(i: Int, bundle: Bundle?): Boolean {
        var z = true
        if (super.performAccessibilityAction(i, bundle)) {
            return true
        }
        // With no listener set, any action the superclass did not handle returns false; the
        // listener must be a SoundBalanceActionListener, or the cast throws.
        val listener =
            accessibilityActionListener ?: return false
        (listener as SoundBalanceActionListener).activity.apply {
            when (i) {
                // Steps up by one, capped at max: progress 10 of max 10 stays 10.
                4096 -> {
                    this.soundBalanceSeekBar.progress =
                        min(
                            this.soundBalanceSeekBar.max,
                            this.soundBalanceSeekBar.progress + 1
                        )
                }

                // Steps down by one, floored at 0: progress 0 stays 0.
                8192 -> {
                    this.soundBalanceSeekBar.progress = max(
                        0,
                        this.soundBalanceSeekBar.progress - 1
                    )
                }

                else -> z = false
            }
        }
        // True only when one of the two step actions ran; any other action id leaves progress
        // untouched and returns false.
        return z
    }

    fun setOnPerformAccessibilityActionListener(accessibilityActionListener: AccessibilityActionListener?) {
        this.accessibilityActionListener = accessibilityActionListener
    }
}
