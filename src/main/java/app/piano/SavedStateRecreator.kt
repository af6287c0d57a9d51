@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.piano

import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Waits for the lifecycle to start, then stops observing and asks the saved-state registry to
 * recreate the saved-state handles on the next recreation.
 */
class SavedStateRecreator(
    private val lifecycle: Lifecycle,
    private val registry: SavedStateRegistry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
        }
    }
}
