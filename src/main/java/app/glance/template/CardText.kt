package app.glance.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.text.TextDefaults

/**
 * Draws a widget text as its card describes it (text, colour, line limit, bold) at the given size
 * in sp and font weight (400 regular, 500 medium, 700 and above bold).
 */
object CardText {
    @JvmStatic
    @Composable
    fun draw(card: CardNewViewHolder, size: Float, weight: Int) {
        val fontWeight = when {
            card.bold || weight >= 700 -> FontWeight.Bold
            weight >= 500 -> FontWeight.Medium
            else -> FontWeight.Normal
        }
        val style = TextStyle(color = card.textStyle ?: TextDefaults.DEFAULT_COLOR, fontSize = size.sp, fontWeight = fontWeight)
        Text(card.text, GlanceModifier, style, card.maxLines)
    }
}
