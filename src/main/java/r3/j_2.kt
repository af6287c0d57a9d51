package r3

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize

/**
 * Glance's composition locals as fields: the widget size, the context and the widget id.
 */
object j_2 {
    @JvmField
    val a: ProvidableCompositionLocal<DpSize> = LocalSize

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val d: ProvidableCompositionLocal<GlanceId> = LocalGlanceId
}
