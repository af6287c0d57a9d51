/*
 * Reuses RoutineOnOffActivity for the touchpad lock routine setting, assigning titleRes before
 * super.onCreate runs.
 */
package com.samsung.accessory.obsato.core.bixbyroutine

import android.os.Bundle
import com.samsung.accessory.obsato.R
import routine.RoutineOnOffActivity

class RoutineLockTouchpadConfigActivity : RoutineOnOffActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        titleRes = R.string.settings_touchpad_menu1
        super.onCreate(savedInstanceState)
    }
}
