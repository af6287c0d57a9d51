package app.glance.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.text.TextDefaults

/**
 * Draws a widget text as its card describes it (text, colour, line limit, bold) at the given size
 * in sp and font weight (400 regular, 500 medium, 700 and above bold).
 */
object CardText {
    @JvmStatic
    @Composable
    fun draw(card: CardNewViewHolder, size: Float, weight: Int) {
        draw(card, size, weight, null, GlanceModifier)
    }

    /** The same, in the given colour (the card's own where none is given) and with a modifier. */
    @JvmStatic
    @Composable
    fun draw(card: CardNewViewHolder, size: Float, weight: Int, color: ColorProvider?, modifier: GlanceModifier) {
        val fontWeight = glanceWeight(if (card.bold) 700 else weight)
        val style = TextStyle(color = color ?: card.textStyle ?: TextDefaults.DEFAULT_COLOR, fontSize = size.sp, fontWeight = fontWeight)
        Text(card.text, modifier, style, card.maxLines)
    }

    /**
     * A plain text in a template text style: its colour and weight, at the given size in sp, at
     * most maxLines lines.
     */
    @JvmStatic
    @Composable
    fun drawText(text: String, modifier: GlanceModifier, style: app.text.TextStyle, maxLines: Int, size: Float) {
        val glanceStyle = TextStyle(color = style.color ?: TextDefaults.DEFAULT_COLOR, fontSize = size.sp, fontWeight = glanceWeight(style.fontWeight?.value ?: 400))
        Text(text, modifier, glanceStyle, maxLines)
    }

    private fun glanceWeight(weight: Int): FontWeight = when {
        weight >= 700 -> FontWeight.Bold
        weight >= 500 -> FontWeight.Medium
        else -> FontWeight.Normal
    }
}
