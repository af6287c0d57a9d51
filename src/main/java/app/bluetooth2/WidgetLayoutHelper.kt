/*
 * Gathers small helpers used by the widget and Bluetooth code, each tied to one of the many
 * interfaces the class implements. Since the class has no instance fields, every companion
 * instance and every new one behaves the same. Bitmap requests allocate fresh bitmaps and put
 * recycles them, so nothing is pooled. The companion holds shared mutable references, preset
 * alignments and static helpers: building the layout DataStore, deleting a widget's stale layout
 * file, deleting emoji around a collapsed cursor, and building JVM member signature sets.
 * loadLayoutConfiguration reads the stored layout proto through GlanceState and falls back to an
 * empty default when the file is corrupt or unreadable.
 */
package app.bluetooth2

import android.bluetooth.BluetoothA2dp
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.InputConnection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import androidx.compose.ui.BiasAlignment

import app.lottie.parser.JsonValues
import app.lottie.parser.ValueFactory

import contracts.Contract

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory

import descriptors.ClassModality
import descriptors.ClassNode

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import com.google.firebase.encoders.config.EncoderConfig


import androidx.datastore.dataStoreFile

import function.ValueFunction as Action

import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors

import hooks.Hook

import images.BitmapStore

import java.io.IOException
import java.util.Collections


import com.airbnb.lottie.parser.moshi.JsonReader

import keys.LayoutKeys

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.k_2

import listeners.Listener

import metadata.ProtoModality

import options.IntOption

import producers.FileProducer

import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.proto.LayoutProtoSerializer


import java.io.Closeable

import androidx.glance.state.GlanceState

import storage.StoreHandle

import widget.LayoutFileSource
import widget.LayoutStateDefinition
import androidx.glance.appwidget.AppWidgetId
import widget.WidgetLayoutConfig

open class WidgetLayoutHelper : BitmapStore, Hook, ViewModelProvider.Factory, Listener, Neighbors<Any?>, ValueFactory, Contract, Action {

    constructor()

    constructor(variant: Int)

    /**
     * A variant in 1..10, 12, 13 or 20..26 is passed on unchanged and anything else becomes 0; for
     * example 11 gives 0 and 22 gives 22.
     */
    constructor(variant: Int, flags: Int) : this(
        when (variant) {
            in 1..10, 12, 13, in 20..26 -> variant
            else -> 0
        }
    )

    constructor(context: Context)

    /**
     * Companion initializers run in textual order, so each field below is built after the ones
     * above it.
     */
    companion object {
        // These five references start null and nothing in this class assigns them. As @JvmField
        // statics they have no accessors and no synchronization.
        @JvmField
        var appContext: Context? = null

        @JvmField
        var a2dpProfile: BluetoothA2dp? = null

        @JvmField
        var dataStore: DeviceDataStore? = null

        @JvmField
        var fallbackInstance: WidgetLayoutHelper? = null

        @JvmField
        var instance: WidgetLayoutHelper? = null

        @JvmField
        val defaultInstance = WidgetLayoutHelper()

        @JvmField
        val PRIORITY_HANDLER = PriorityHandler(0)

        @JvmField
        val NO_OP_CALLBACK = k_2(0)

        @JvmField
        val EMPTY_LAZY_HOLDER = k_2(4)

        // Runs after NO_OP_CALLBACK and EMPTY_LAZY_HOLDER are built and before DEFAULT_CALLBACK;
        // its result is discarded.
        init {
            k_2(5)
        }

        @JvmField
        val DEFAULT_CALLBACK = k_2(1)

        // Each named instance here and below is a separate object of this stateless class, so
        // which one a caller picks changes no behavior.
        @JvmField
        val floatParser = WidgetLayoutHelper()

        @JvmField
        val bitmapStore = WidgetLayoutHelper()

        // BiasAlignment takes (horizontal, vertical) biases from -1 to 1, where -1 is start/top
        // and 1 is end/bottom. These four match Compose's TopStart, TopCenter, Center and
        // BottomCenter.
        @JvmField
        val PLANE_START_START = BiasAlignment(-1.0f, -1.0f)

        @JvmField
        val PLANE_CENTER_START = BiasAlignment(0.0f, -1.0f)

        @JvmField
        val PLANE_CENTER_CENTER = BiasAlignment(0.0f, 0.0f)

        @JvmField
        val PLANE_CENTER_END = BiasAlignment(0.0f, 1.0f)

        // Horizontal(-1) is Start and Horizontal(0) is CenterHorizontally; the Vertical pair below
        // is Top and CenterVertically.
        @JvmField
        val LINE_START_BIAS = BiasAlignment.Horizontal(-1.0f)

        @JvmField
        val LINE_CENTER_BIAS = BiasAlignment.Horizontal(0.0f)

        @JvmField
        val AXIS_START_BIAS = BiasAlignment.Vertical(-1.0f)

        @JvmField
        val AXIS_CENTER_BIAS = BiasAlignment.Vertical(0.0f)

        @JvmField
        val DEFAULT_OPTION = IntOption(5)

        @JvmField
        val modelFactory = WidgetLayoutHelper()

        @JvmField
        val encoderConfigurator = WidgetLayoutHelper()

        @JvmField
        val KEY_VALUE_FIELDS = arrayOf("keyField", "keyValue")

        @JvmField
        val resourceCloser = WidgetLayoutHelper()

        @JvmField
        val neighborProvider = WidgetLayoutHelper()

        @JvmField
        val emojiHelper = WidgetLayoutHelper()

        // Wraps each JVM parameter descriptor in a constructor descriptor, keeping input order.
        // For example, "Ljava/lang/String;I" becomes "<init>(Ljava/lang/String;I)V", and no
        // arguments give an empty array.
        @JvmStatic
        fun constructorSignatures(vararg parameterLists: String): Array<String> {
            val list = ArrayList<String>(parameterLists.size)
            for (parameters in parameterLists) {
                list.add("<init>($parameters)V")
            }
            return list.toTypedArray()
        }

        // fileSource has no default and follows defaulted parameters, so Kotlin callers that rely
        // on the defaults must pass it by name. The default scope runs on the IO dispatcher with a
        // SupervisorJob, so one failed child job does not cancel the store's scope.
        @JvmStatic
        fun createDataStore(
            corruptionHandler: ReplaceFileCorruptionHandler<LayoutProto.LayoutConfig>? = null,
            scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            fileSource: LayoutFileSource
        ): StoreHandle {
            // No migrations are registered, so a stored file is read as it is.
            val migrations = emptyList<androidx.datastore.core.DataMigration<LayoutProto.LayoutConfig>>()

            val serializer = LayoutProtoSerializer
            val produceFile = FileProducer(fileSource, 4)

            // The factory gives a null handler a no-op one and wraps the (empty) migration list,
            // so the store is never built without them.
            val store = DataStoreFactory.create(serializer, corruptionHandler, migrations, scope, produceFile)
            return StoreHandle(store)
        }

        // Only an AppWidgetId can lead to a deletion; null returns at once.
        @JvmStatic
        fun deleteStaleLayoutFile(context: Context, appWidgetId: AppWidgetId?) {
            if (appWidgetId is AppWidgetId) {
                val raw = appWidgetId.appWidgetId
                // ids from Int.MIN_VALUE up to -2 are skipped
                if (!(Int.MIN_VALUE <= raw && raw < -1)) {
                    val dataStoreFile = context.dataStoreFile(LayoutKeys.fileKey(raw))
                    try {
                        // A missing file only makes delete return false, which is ignored. Only a
                        // thrown exception reaches the debug log, and it is not rethrown.
                        dataStoreFile.delete()
                    } catch (e: Exception) {
                        val msg = "Could not delete LayoutConfiguration dataStoreFile when cleaning up" +
                                "old appwidget id $appWidgetId"
                        Log.d("GWT:WidgetLayout", "${com.bumptech.glide.c_2.i} $msg", e)
                    }
                }
            }
        }

        // Returns true only when it deleted text. Null arguments, a negative count, a missing
        // selection or a non-collapsed selection all return false without touching the text.
        @JvmStatic
        fun deleteEmojiAroundSelection(
            inputConnection: InputConnection?,
            editable: Editable?,
            leftGraphemeCount: Int,
            rightGraphemeCount: Int,
            deleteEntireEmoji: Boolean
        ): Boolean {
            androidx.emoji2.text.EmojiCompat.isConfigured()
            val NOT_FOUND = -1
            if (editable == null || inputConnection == null || leftGraphemeCount < 0 || rightGraphemeCount < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == NOT_FOUND || selectionEnd == NOT_FOUND || selectionStart != selectionEnd) {
                return false
            }
            // In this branch each count step covers one code point: a single char, or a high and
            // low surrogate pair.
            if (deleteEntireEmoji) {
                // walk back over whole code points without splitting a surrogate pair
                var remainingLeft = max(leftGraphemeCount, 0)
                if (selectionStart < 0 || editable.length < selectionStart || remainingLeft < 0) {
                    selectionStart = NOT_FOUND
                } else {
                    var waitingHighSurrogate = false
                    // Example: text "a" plus one emoji pair (indices 0, 1, 2) with the cursor at 3
                    // and a left count of 1. Index 2 is a low surrogate, so the loop waits; index
                    // 1 is high, so the count drops to 0 and the start becomes 1.
                    while (remainingLeft != 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            // Running off the front is fine if no pair is half read: the start
                            // clamps to 0 even if fewer code points were found than asked.
                            selectionStart = if (waitingHighSurrogate) NOT_FOUND else 0
                            break
                        }
                        val c = editable[selectionStart]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                selectionStart = NOT_FOUND
                                break
                            }
                            remainingLeft--
                            waitingHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingLeft--
                        } else if (Character.isHighSurrogate(c)) {
                            selectionStart = NOT_FOUND
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // walk forward over whole code points without splitting a surrogate pair
                var remainingRight = max(rightGraphemeCount, 0)
                val length = editable.length
                if (selectionEnd < 0 || length < selectionEnd || remainingRight < 0) {
                    selectionEnd = NOT_FOUND
                } else {
                    var waitingLowSurrogate = false
                    while (remainingRight != 0) {
                        // Reaching the end stops early without error unless a high surrogate is
                        // still waiting for its low half.
                        if (selectionEnd >= length) {
                            if (waitingLowSurrogate) {
                                selectionEnd = NOT_FOUND
                            }
                            break
                        }
                        val c = editable[selectionEnd]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                selectionEnd = NOT_FOUND
                                break
                            }
                            remainingRight--
                            selectionEnd++
                            waitingLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingRight--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(c)) {
                            selectionEnd = NOT_FOUND
                            break
                        } else {
                            // Steps past the high surrogate; the count drops only once the
                            // matching low surrogate follows.
                            selectionEnd++
                            waitingLowSurrogate = true
                        }
                    }
                }

                // A malformed surrogate on either side cancels the whole deletion, not just that
                // side.
                if (selectionStart == NOT_FOUND || selectionEnd == NOT_FOUND) {
                    return false
                }
            } else {
                // Here the counts are raw char offsets clamped to the text. For example, cursor 5,
                // left 2, right 3 and length 6 give the range 3..6.
                selectionStart = max(selectionStart - leftGraphemeCount, 0)
                selectionEnd = min(selectionEnd + rightGraphemeCount, editable.length)
            }

            // Only emoji spans (EmojiSpan) trigger a deletion. When no such span overlaps the range,
            // nothing is deleted, not even plain text.
            val spans = editable.getSpans(selectionStart, selectionEnd, androidx.emoji2.text.EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                // Grows the range to cover each overlapping span fully. For example, range 3..4
                // and a span at 2..6 give 2..6.
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    selectionStart = min(spanStart, selectionStart)
                    selectionEnd = max(spanEnd, selectionEnd)
                }
                // Clamping keeps the delete within the current text bounds.
                val start = max(selectionStart, 0)
                val end = min(selectionEnd, editable.length)
                // The edit goes straight to the Editable; the batch brackets let the connected
                // editor treat it as one change.
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        // Prefixes each signature with the class name and a dot. For example, ("java/lang/String",
        // "length()I") gives "java/lang/String.length()I". The LinkedHashSet keeps input order and
        // drops duplicates.
        @JvmStatic
        fun toMemberSet(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                set.add("$internalName.$signature")
            }
            return set
        }

        // For example, className "Object" yields entries starting "java/lang/Object.".
        @JvmStatic
        fun javaLangMemberSet(className: String, vararg signatures: String): LinkedHashSet<String> {
            return WidgetLayoutHelper.toMemberSet("java/lang/".plus(className), *signatures)
        }

        @JvmStatic
        fun javaUtilMemberSet(className: String, vararg signatures: String): LinkedHashSet<String> {
            return WidgetLayoutHelper.toMemberSet("java/util/".plus(className), *signatures)
        }

        // Null and any value not listed below fall through to FINAL.
        @JvmStatic
        fun modalityOf(protoModality: ProtoModality?): ClassModality {
            return when (protoModality) {
                ProtoModality.FINAL -> ClassModality.FINAL
                ProtoModality.OPEN -> ClassModality.OPEN
                ProtoModality.ABSTRACT -> ClassModality.ABSTRACT
                ProtoModality.SEALED -> ClassModality.SEALED
                else -> ClassModality.FINAL
            }
        }
    }

    open fun setOverlappingRendering(enabled: Boolean) {}
    fun getTransformation(method: TransformationMethod): TransformationMethod {
        return method
    }
    /**
     * Reads one number from the reader and multiplies it by scale. For example, 2.0 at scale 1.5
     * gives 3.0.
     */
    override fun create(reader: JsonReader, scale: Float): Any {
        return JsonValues.floatValue(reader) * scale
    }
    /**
     * The value must be a non-null Closeable, or the cast throws; the result is always null.
     */
    override fun apply(value: Any?): Any? {
        (value as Closeable).close()
        return null
    }
    /**
     * Each call allocates a new bitmap. Because put recycles its argument, a bitmap must not be
     * drawn after it is handed back.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }
    /**
     * Needs a no-argument constructor that can be reached by reflection. The three listed
     * reflection failures become a RuntimeException naming the class, while an exception thrown
     * inside the constructor is not caught here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
    /**
     * Behaves like get: the bitmap is new, not reused, so its contents are not stale.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    /**
     * Nothing is cached, so there is nothing to trim or clear.
     */
    override fun trimMemory(level: Int) {}
    override fun clearMemory() {}

    fun configure(config: EncoderConfig<*>) {
        // The cct library's own configurator registers one encoder for each report type and its
        // implementation.
        AutoBatchedLogRequestEncoder.CONFIG.configure(config)
    }
    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }
    /**
     * Always throws, whatever info is passed.
     */
    fun getProviderInfo(info: ResolveInfo): ProviderInfo {
        throw IllegalStateException(
            "Unable to get provider info prior to API 19")
    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and the returned
     * signatures array may be null.
     */
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }
    /**
     * The node must be a ClassNode, or the cast throws. Its neighbors are the supertype nodes of
     * its type.
     */
    override fun getNeighbors(node: Any?): Iterable<*> {
        return (node as ClassNode).typeNode().superNodes()
    }
    fun isEnabled(): Boolean {
        return false
    }
    /**
     * Corruption and I/O errors are logged and replaced by the default proto, whose list is empty
     * and whose next index is 0. Any other exception reaches the caller.
     */
    suspend fun loadLayoutConfiguration(context: Context, appWidgetId: Int): WidgetLayoutConfig {
        val config = try {
            GlanceState.getValue(
                context,
                LayoutStateDefinition.INSTANCE,
                LayoutKeys.fileKey(appWidgetId)
            ) as LayoutProto.LayoutConfig
        } catch (e: CorruptionException) {
            val msg = "Set of layout structures for App Widget id $appWidgetId is corrupted"
            Log.e("GWT:WidgetLayout", "${com.bumptech.glide.c_2.i} $msg", e)
            LayoutProto.LayoutConfig.getDefaultInstance()
        } catch (e: IOException) {
            val msg = "I/O error reading set of layout structures for App Widget id $appWidgetId"
            Log.e("GWT:WidgetLayout", "${com.bumptech.glide.c_2.i} $msg", e)
            LayoutProto.LayoutConfig.getDefaultInstance()
        }
        // associate keeps the last entry when two entries share a layout, so that layout maps to
        // the later index.
        val layouts = config.getLayoutList()
            .associate { it.layout to it.layoutIndex }
            .toMutableMap()
        return WidgetLayoutConfig(
            context,
            layouts,
            config.getNextIndex(),
            appWidgetId,
            layouts.values.toSet()
        )
    }
    /**
     * Always returns an empty list and never queries the PackageManager.
     */
    fun queryProviders(packageManager: PackageManager, resolveIntent: Intent): List<*> {
        return Collections.emptyList<Any>()
    }
    fun setEnabled(enabled: Boolean) {}
}
