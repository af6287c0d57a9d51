package app.util2

import androidx.compose.ui.input.pointer.PointerInputChange

/** A pointer's position for Java callers: x in the high 32 bits, y in the low 32 bits, as float bits. */
object PointerPositions {
    @JvmStatic
    fun packed(change: PointerInputChange): Long {
        val position = change.position
        return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
    }
}
