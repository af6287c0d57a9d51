/*
 * Renders the widget's composition into one RemoteViews per packed size key and passes all of
 * them, with combined column and dimension masks, to an AppWidgetManager method found by
 * reflection. A packed key is split into a column and a dimension, and the views are ordered by
 * dimension value. After the push, the state in result is cached under the session key and
 * CancelSessionEvent ends the session. While the composition runs, await forwards global snapshot
 * writes as apply notifications. PreviewStateUpdater fills result through buildPreviewMap, which
 * opens one data store for each size in packedSizes.
 */
package app.preview

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.Snapshot
import androidx.datastore.preferences.core.Preferences
import androidx.glance.EmittableWithChildren
import androidx.glance.appwidget.RemoteViewsRoot
import androidx.glance.state.GlanceState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.glance.template.CompositionLocals
import app.glance.template.TemplateAppWidget
import app.handle.SessionHandle
import app.render.ComposeRenderer
import app.session.CancelSessionEvent
import app.session.WidgetSession
import layout.Column
import layout.Dimension
import app.util.findWidgetProvider
import app.util.previewName
import app.util.skipRendering
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

// Session that renders the widget's previews and hands them to the widget host.
class PreviewSession(
    val widget: TemplateAppWidget,
    val receiver: Class<*>,
    val packedSizes: Int,
    val maxSize: Int
) : WidgetSession(widget::class.java.name) {

    // State definition used for the preview data stores.
    val previewStrategy: GlanceStateDefinition<Preferences> = PreferencesGlanceStateDefinition

    var result: PreviewGlanceState? = null

    override fun close() {
        super.close()
    }

    override suspend fun runComposition(context: Context, root: EmittableWithChildren?): Boolean {
        if (skipRendering(root) || receiver == null) return false

        val generatedViews = ComposeRenderer.renderRoot(context, root as RemoteViewsRoot)
        // The shift width is the number of dimensions in Dimension.ALL. With three dimensions and
        // ALL equal to 0b111, a packed value of 21 (0b10101) gives column 2 and dimension 5.
        val previews = generatedViews.map { (packed, remoteViews) ->
            // The packed value holds the column above the dimension bits.
            val column = Column(packed shr Dimension.unpack(Dimension.ALL).size)
            val dimension = Dimension(packed and Dimension.ALL)
            Triple(dimension, column, remoteViews)
        }
        val message = "Generated previews : $previews"
        Log.i("PreviewSession", "${com.bumptech.glide.c_2.i} $message")

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Without a registered provider there is nothing to update, so no preview is pushed.
        val provider = findWidgetProvider(context, receiver)?.provider
            ?: return false

        // Views are sorted by ascending dimension value, so the array order follows the dimension
        // bits and not the renderer's map order.
        val views = previews.sortedWith(compareBy { it.first.value }).map { it.third }.toTypedArray()
        // Each mask is the OR of all values, so dimensions 1 and 4 give a mask of 5.
        val (dimensions, columns) = previews.fold(0 to 0) { (dimensionMask, columnMask), (dimension, column, _) ->
            (dimensionMask or dimension.value) to (column.value or columnMask)
        }
        val previewMessage = "setTemplatePreview / $columns, $dimensions, ${views.size}"
        Log.i("GWT:AppWidgetManagerRf", "${com.bumptech.glide.c_2.i} $previewMessage")

        // Hidden host API, looked up by name.
        val result = runCatching {
            // first throws if no method has this name, and runCatching turns that into a failure.
            val method = appWidgetManager.javaClass.declaredMethods.first {
                it.isAccessible = true
                it.name == "hidden_semSetTemplateWidgetPreview"
            }
            method.invoke(appWidgetManager, provider, dimensions, columns, views)
        }

        // A failed call is only printed, and the method still caches the state and returns true.
        result.onFailure { it.printStackTrace() }

        // Stores the session's result property, not the local result of the reflective call.
        PreviewStateCache.states[key] = this.result
        sendEvent(CancelSessionEvent)
        return true
    }

    override fun provideContent(context: Context): ComposableLambda =
        composableLambdaInstance(-651899732, true, PreviewContent(context, this))

    override fun handle(): SessionHandle = this

    // Sends snapshot apply notifications whenever global state is written, until cancelled.
    override suspend fun await() {
        // The capacity of one and the pending flag merge bursts of writes into a single queued
        // notification.
        val channel = Channel<Unit>(1)
        val pending = AtomicBoolean(false)
        val observer: (Any) -> Unit = {
            if (pending.compareAndSet(false, true)) {
                channel.trySend(Unit)
            }
        }
        val handle = Snapshot.registerGlobalWriteObserver(observer)
        try {
            channel.consumeEach {
                // The flag is cleared before notifying, so writes made during the notification
                // queue another round.
                pending.set(false)
                Snapshot.sendApplyNotifications()
            }
        } finally {
            Log.d("PreviewSession", "${com.bumptech.glide.c_2.i} PreviewGlobalSnapshotMonitor disposed")
            // consumeEach only ends on cancellation, so the observer is removed here.
            handle.dispose()
        }
    }

    suspend fun buildPreviewMap(context: Context): PreviewGlanceState = PreviewGlanceState(
        Dimension.unpack(packedSizes).associateWith {
            GlanceState.getDataStore(
                context,
                previewStrategy,
                previewName(it.value, widget::class.java)
            )
        }.toMap(LinkedHashMap())
    )

    @Composable
    fun renderPreviews(
        context: Context,
        sizes: List<Pair<Column, Dimension>>,
        content: @Composable () -> Unit
    ) {
        // Content is composed once per pair, with the column in mediumLocal and the dimension in
        // highContrastLocal.
        for ((vCol, vDim) in sizes) {
            CompositionLocalProvider(
                CompositionLocals.mediumLocal provides vCol,
                CompositionLocals.highContrastLocal provides vDim
            ) {
                content()
            }
        }
    }
}
