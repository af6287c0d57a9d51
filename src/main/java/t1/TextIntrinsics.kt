package t1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** The measured facts of a paragraph of text (widths, fonts) before it is laid out at a width. */
class TextIntrinsics(
    style: TextStyle,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
    text: String,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
) {
    @JvmField
    val intrinsics: ParagraphIntrinsics =
        ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)
}
