package blocks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The semantics block of a widget preview: it gives the preview the text captured with it as its
 * content description. kind is the block's number among the app's captured-text blocks.
 */
class CapturedTextBlock(val text: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}
