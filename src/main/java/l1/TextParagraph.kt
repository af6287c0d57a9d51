package l1

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import t1.TextIntrinsics

/** A paragraph of text laid out within packed layout constraints, at most maxLines lines. */
class TextParagraph(intrinsics: TextIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Long) {
    @JvmField
    val paragraph: Paragraph = Paragraph(intrinsics.intrinsics, Constraints(constraints), maxLines, ellipsis)
}
