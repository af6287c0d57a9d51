package b0

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A line of plain text for Java composition code, in the argument order of the design-system
 * text: colour as a packed colour value; only colour, overflow, wrapping and the line limit are
 * used, the other styling arguments are left at the theme's.
 */
object TextComposable {
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: Any? = null,
        fontFamily: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        textAlign: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        onTextLayout: Any? = null,
        style: Any? = null,
    ) {
        val textColor = if (color == 0L) Color.Unspecified else Color(color.toULong())
        BasicText(
            text = text,
            modifier = modifier,
            style = TextStyle(color = textColor),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap,
            maxLines = maxLines,
        )
    }
}
