/*
 * Adapts a cached preview into a suspend callback: when invoked, it builds a PreviewSession from
 * the widget, the receiver class and the cached widget size and style, then passes it with the app
 * context to the updater's runSession.
 */
package app.glance.template

import android.content.Context
import app.preview.CachedPreviewAttributes
import app.preview.PreviewSession
import app.glance.session.WidgetUpdater

/**
 * Runs a session for the widget through the given [WidgetUpdater].
 */
class SuspendSizeLambda(
    private val appContext: Context,
    private val widget: TemplateAppWidget,
    private val receiverClass: Class<*>,
    private val widgetSize: CachedPreviewAttributes,
) : suspend (WidgetUpdater) -> Unit {

    override suspend fun invoke(updater: WidgetUpdater) {
        val sizeInfo = widgetSize.widgetSize
        val appInfo = widgetSize.widgetStyle
        val size1 = widget
        val bundle = receiverClass
        updater.runSession(appContext, PreviewSession(size1, bundle, sizeInfo, appInfo))
    }
}
