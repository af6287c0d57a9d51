package glance.widget

import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.glance.appwidget.ExperimentalGlanceRemoteViewsApi
import androidx.glance.appwidget.GlanceRemoteViews
import app.glance.template.CompositionLocals
import app.glance.template.WidgetStyle
import app.widget.WidgetPreview
import b4.ThemeHolder
import layout.Dimension

/**
 * Shows a widget's Glance layout inside a Compose screen (the widget settings screen's preview):
 * the layout, rooted as d_2.g roots a widget, is composed into RemoteViews at the size of the size
 * class dimension, as a widget host would get them, and the views are applied into a frame with the
 * application's context, whose inflater makes plain views as a widget host's does (the activity's
 * makes AppCompat views, which RemoteViews can't set). Until the first views are ready the frame
 * stays empty.
 */
@OptIn(ExperimentalGlanceRemoteViewsApi::class)
@Composable
fun WidgetPreviewHost(
    widgetId: Int,
    dimension: Int,
    name: String,
    style: WidgetStyle,
    colors: ThemeHolder?,
    content: Function2<Any?, Any?, Any?>
) {
    val context = LocalContext.current
    val size = x1.e_2(WidgetPreview.fontSizeFor(dimension))
    val views by produceState<RemoteViews?>(null, widgetId, dimension, style, colors, content) {
        value = GlanceRemoteViews().compose(context, size) {
            CompositionLocalProvider(CompositionLocals.highContrastLocal provides Dimension(dimension)) {
                com.bumptech.glide.d_2.g(name, style, colors, null, null, content, currentComposer, 0, 0)
            }
        }.remoteViews
    }
    androidx.compose.ui.viewinterop.AndroidView(
        factory = { FrameLayout(it) },
        update = { frame ->
            frame.removeAllViews()
            views?.let { frame.addView(it.apply(frame.context.applicationContext, frame)) }
        }
    )
}
