package app.util2

import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.compose.ui.unit.dp

/** Glance padding for Java callers, which cannot pass Dp values; sides in dp. */
object GlancePadding {
    @JvmStatic
    fun padding(modifier: GlanceModifier, start: Float, top: Float, end: Float, bottom: Float): GlanceModifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
