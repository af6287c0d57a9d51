package r3

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize

/**
 * Glance's composition locals as fields: the widget size, the context and the widget id; and
 * the template's flag local, off unless a template provides it on.
 */
object j_2 {
    @JvmField
    val a: ProvidableCompositionLocal<DpSize> = LocalSize

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val d: ProvidableCompositionLocal<GlanceId> = LocalGlanceId

    @JvmField
    val f: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
