package app.glance.theme

import androidx.glance.color.ColorProviders
import androidx.glance.color.DynamicThemeColorProviders

/**
 * The colours template widgets are themed with: the system's dynamic colours.
 */
object TemplateColors {
    @JvmField
    val colors: ColorProviders = DynamicThemeColorProviders
}
