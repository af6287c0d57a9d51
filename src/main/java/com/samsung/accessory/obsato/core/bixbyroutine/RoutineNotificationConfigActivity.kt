/*
 * Reuses RoutineOnOffActivity for the read-notifications-aloud routine setting, assigning titleRes
 * before super.onCreate runs.
 */
package com.samsung.accessory.obsato.core.bixbyroutine

import android.os.Bundle
import com.samsung.accessory.obsato.R
import routine.RoutineOnOffActivity

class RoutineNotificationConfigActivity : RoutineOnOffActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        titleRes = R.string.read_notifications_aloud
        super.onCreate(savedInstanceState)
    }
}
