package label

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.glance.unit.ColorProvider
import app.glance.template.CardNewViewHolder
import fonts.FontStyle
import ui.widgets.TextViewFactoryLambda

/**
 * The widgets' styled text where Compose draws it (the widget as the app shows it): a TextView
 * holding the text card's text and line limit, at the font style's size and weight (bold where
 * the card is bold), in the given colour.
 */
object AppLog {
    /** The card's text at the font style's size and weight, in the colour of the given provider. */
    @JvmStatic
    @Composable
    fun label(card: CardNewViewHolder, fontStyle: FontStyle, color: ColorProvider, modifier: Modifier = Modifier) {
        val value = color.getColor(LocalContext.current).value.toLong()
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = TextViewFactoryLambda(card, fontStyle, value, 0) as (Context) -> TextView,
            modifier = modifier,
            update = TextViewFactoryLambda(card, fontStyle, value, 1) as (TextView) -> Unit,
        )
    }

    /** The card's text at the given size in sp and font weight. */
    @JvmStatic
    @Composable
    fun styledText(card: CardNewViewHolder, size: Float, weight: Int, color: ColorProvider, modifier: Modifier = Modifier) {
        label(card, FontStyle(size, weight), color, modifier)
    }

    /** Sets the view to the card's text at the font style's size and weight in the colour (a Compose colour value). */
    @JvmStatic
    fun bindTextView(view: TextView, card: CardNewViewHolder, fontStyle: FontStyle, color: Long) {
        val weight = if (card.bold) 700 else fontStyle.weight
        view.text = card.text
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontStyle.size)
        view.setTextColor(Color(color.toULong()).toArgb())
        view.maxLines = card.maxLines
        view.ellipsize = TextUtils.TruncateAt.END
        view.typeface = if (Build.VERSION.SDK_INT >= 28) {
            Typeface.create(Typeface.DEFAULT, weight, false)
        } else if (weight >= 600) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }
}
