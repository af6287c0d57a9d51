package r3

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import b4.ThemeHolder

/**
 * The composition locals the widget layouts read, under the names the layouts use: Glance's
 * size, context and widget id (the fields of [j_2]), the template's flag, and the theme the
 * content is coloured with.
 */
object LocalThemeKeys {
    @JvmField
    val sizeKey: ProvidableCompositionLocal<DpSize> = j_2.a

    @JvmField
    val size: ProvidableCompositionLocal<DpSize> = j_2.a

    @JvmField
    val contextKey: ProvidableCompositionLocal<Context> = j_2.b

    @JvmField
    val idKey: ProvidableCompositionLocal<GlanceId> = j_2.d

    @JvmField
    val widgetId: ProvidableCompositionLocal<GlanceId> = j_2.d

    @JvmField
    val booleanKey: ProvidableCompositionLocal<Boolean> = j_2.f

    @JvmField
    val THEME: ProvidableCompositionLocal<ThemeHolder> = staticCompositionLocalOf { ThemeHolder() }

    @JvmField
    val theme: ProvidableCompositionLocal<ThemeHolder> = THEME

    @JvmField
    val themeHolder: ProvidableCompositionLocal<ThemeHolder> = THEME

    @JvmField
    val colors: ProvidableCompositionLocal<ThemeHolder> = THEME
}
