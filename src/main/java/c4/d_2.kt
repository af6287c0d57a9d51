package c4

import androidx.glance.layout.Alignment

/**
 * Glance's layout alignments for Java callers. Glance's horizontal and vertical alignments are
 * value classes that Java sees as their int values (0 start or top, 1 centre, 2 end or bottom),
 * as the widget layouts pass them.
 */
object d_2 {
    /** The horizontal alignments. */
    @JvmField
    val c: Horizontal = Horizontal()

    /** Centred vertically (Alignment.CenterVertically). */
    @JvmField
    val j: Int = 1

    /** Centred both ways (Alignment.Center). */
    @JvmField
    val f: Alignment = Alignment.Center

    /** Top start (Alignment.TopStart). */
    @JvmField
    val g: Alignment = Alignment.TopStart

    /** Glance's horizontal alignments as int values. */
    class Horizontal {
        /** Centred horizontally (Alignment.CenterHorizontally). */
        fun i(): Int = 1

        /** At the start (Alignment.Start). */
        fun k(): Int = 0
    }
}
