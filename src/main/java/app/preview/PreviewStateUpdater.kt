package app.preview

import android.content.Context
import androidx.compose.runtime.MutableState

// Builds the preview state when the widget has a state definition, then marks the state as ready.
class PreviewStateUpdater(
    val session: PreviewSession,
    val context: Context
) {
    suspend operator fun invoke(state: MutableState<Boolean>): Unit {
        // Without a state definition the previous result is kept unchanged.
        if (session.widget.stateDefinition != null) {
            session.result = session.buildPreviewMap(context)
        }

        // Set in every case, so anything waiting on the state is released even when no map was
        // built.
        state.value = true
    }
}
