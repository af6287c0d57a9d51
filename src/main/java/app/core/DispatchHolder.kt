/*
 * Holds three untyped slots, first, second and third, whose contents are fixed by the constructor,
 * and an integer kind that records which mode the object is in. Each method casts the slots to the
 * types its mode needs, so a caller must use only the methods that match the constructor it
 * called; a mismatched slot fails with ClassCastException. Modes in this class include an
 * instance-id preferences store, a view model provider, a constraint layout measurer, an object
 * pool wrapper, image header probing, a Room tag DAO, a reflective instance allocator, a neck
 * posture message parser and an analytics agreement sender. The methods construct, decodeBitmap,
 * getIndexOfMatch and getImageType read kind to choose a branch, while most other methods assume
 * their mode without checking kind.
 */
package app.core

import analytics.AnalyticsClient
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.HandlerThread
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.picker.widget.d_2
import androidx.work.multiprocess.RemoteListenableWorker
import com.airbnb.lottie.value.LottieFrameInfo
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import com.bumptech.glide.util.ByteBufferUtil as BufferUtil
import androidx.collection.ArrayMap
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.s_2
import com.google.gson.internal.t_2
import com.google.gson.internal.u_2
import com.samsung.android.fotaagent.FotaRegisterJobIntentService
import common.AgreementTask
import common.ValueBuffer
import androidx.core.content.ContextCompat
import app.tracker.TrackerConfig
import content.FlagSource
import androidx.room.RoomDatabase as Database
import androidx.room.EntityInsertionAdapter as InsertAdapter
import androidx.room.RoomSQLiteQuery as Query
import descriptor.Descriptor
import dispatch.WorkDispatcher
import dma.DmaSender
import com.google.firebase.encoders.EncodingException as EncodeFailure
import encoding.ValueEncoder
import events.DispatchReceiver
import executor.QueuedTask
import executor.TaskExecutor
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import font.ResolveResult
import font.ResolvedValue
import fota.RegisterCallback
import accessory.core.NeckPostureManagerImpl
import accessory.core.NeckPostureCallback
import helpers.ResetHandler
import imaging.ImageSource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import input.ContentInfoImpl
import installations.AuthToken
import installations.TokenStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.scheduling.a_2
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import androidx.compose.runtime.State
import parcel.WorkerRequest
import com.bumptech.glide.load.ImageHeaderParserUtils
import androidx.core.util.Pools
import pools.ItemFactory
import pools.PooledItem
import posture.InitialPose
import app.calibration.NeckPostureTracker
import prefs.AnalyticsPrefs
import proto.EncoderContext
import register.AgreementCallback
import register.RegisterAction
import app.work.ipc.RemoteOperation
import app.work.ipc.WorkCallbackStub
import app.work.ipc.WorkRequest
import resolve.Resolver
import schedule.DelayConfig
import state.LifecycleHost
import sender.SenderFactory
import spp.RecvHelper
import spp.SendHelper
import com.google.gson.internal.UnsafeAllocator
import androidx.room.util.query
import com.google.gson.JsonIOException
import track.TrackSource
import track.Tracker
import hpt.HptLog
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkTag

/**
 * Implements several unrelated interfaces so one object can be passed wherever a mode needs it;
 * interface methods that do not belong to the active mode return fixed values or fail on a cast.
 */
open class DispatchHolder : ContentInfoImpl, FlagSource, RemoteOperation, ImageSource, Pools.Pool<Any>,
    ObjectConstructor<Any>, QueuedTask {

    /**
     * Mode selector, set once in each constructor and read by the branching interface methods; 11
     * and 19 are the only values those branches test explicitly, and every other value takes their
     * else branch.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Meaning depends on kind: for example SharedPreferences in the instance-id mode, a
     * ViewModelStore in mode 6, a BufferPool in mode 12 and a LottieFrameInfo in mode 10.
     */
    @JvmField
    var first: Any? = null
    /**
     * Meaning depends on kind: for example the application context, a view model factory, the
     * reusable BasicMeasure.Measure in mode 4 or the image header parser list.
     */
    @JvmField
    var second: Any? = null
    /**
     * Meaning depends on kind: for example the in-memory ArrayMap cache, the root
     * ConstraintWidgetContainer, a ParcelFileDescriptorRewinder or a fixed Lottie value.
     */
    @JvmField
    var third: Any? = null

    /**
     * Kind 21 builds a screen-state broadcast receiver; every other kind builds the instance-id
     * preferences store, so passing a different kind here still yields that store.
     */
    @Throws(IOException::class)
    constructor(context: Context, kind: Int) {
        this.kind = kind
        if (kind != 21) {
            third = ArrayMap<String, Any?>()
            second = context
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's uid.
            first = context.getSharedPreferences("com.google.android.gms.appid", 0)
            val appContext = second as Context
            // The no-backup directory is excluded from backups, so the marker survives only on the
            // device that created it and is absent after a restore onto a new device.
            val noBackupDir = ContextCompat.getNoBackupFilesDir(appContext)
            val marker = File(noBackupDir, "com.google.android.gms.appid-no-backup")
            // A missing marker with stored entries means the data came from a restore.
            if (!marker.exists()) {
                try {
                    // createNewFile returns false when the file appeared in the meantime, and then
                    // nothing is cleared.
                    if (marker.createNewFile()) {
                        // Locks on this, the same monitor clearState holds, so the emptiness check
                        // cannot interleave with a clear.
                        val empty = synchronized(this) {
                            (first as SharedPreferences).all.isEmpty()
                        }
                        if (!empty) {
                            Log.i("FirebaseInstanceId", "App restored, clearing state")
                            clearState()
                        }
                    }
                } catch (e: IOException) {
                    // Level 3 is Log.DEBUG; a failure to create the marker is only logged and
                    // construction still completes.
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        // e.message may be null, in which case toString yields the text null
                        // rather than throwing.
                        val message = e.message.toString()
                        Log.d("FirebaseInstanceId",
                            if (message.length != 0) "Error creating file in no backup dir: " + message
                            else "Error creating file in no backup dir: ")
                    }
                }
            }
            // Returning here keeps the receiver setup below exclusive to kind 21.
            return
        }
        // The receiver gets this holder as its target; second starts as an empty set and first
        // keeps the context used for registration.
        third = DispatchReceiver(12, this)
        first = context
        second = HashSet<Any>()
        val appContext = first as Context
        val receiver = third as BroadcastReceiver
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_OFF")
        filter.addAction("android.intent.action.USER_PRESENT")
        // Null permission lets any sender deliver the broadcast, and a null scheduler makes
        // onReceive run on the main thread.
        ContextCompat.registerReceiver(appContext, receiver, filter, null, null, 2)
    }

    /**
     * Delegates through the flags overload, which ignores flags and uses CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Kind 6: first is the store searched by getViewModelForKey, second the factory that creates
     * misses, third the base extras copied for each creation.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 6
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Uses the owner's default factory when it offers one, otherwise the shared
     * NewInstanceFactory, which calls the class's no-argument constructor.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory.instance,
        LifecycleHost.creationExtrasOf(owner)
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) :
        this(owner.viewModelStore, factory, LifecycleHost.creationExtrasOf(owner))

    /**
     * Generic slot constructor that takes third first in its parameter list; the caller picks
     * kind.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        third = thirdValue
        first = firstValue
        second = secondValue
    }

    /**
     * Same as the four-argument form but with parameters in slot order; extra is not stored
     * anywhere.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int, extra: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    constructor(argumentRange: IntRange, methods: Array<Method>, method: Method) {
        kind = 25
        first = argumentRange
        second = methods
        third = method
    }

    /**
     * Kind 3: third snapshots the resolved value at construction and second links to the next
     * holder, forming the chain that checkChain walks.
     */
    constructor(resolveResult: ResolveResult, next: DispatchHolder?) {
        kind = 3
        first = resolveResult
        second = next
        third = (resolveResult as ResolvedValue).value
    }

    /**
     * Kind 26: the resolver and descriptor are paired with a ConcurrentHashMap in third that may
     * be read and written from several threads.
     */
    constructor(resolver: Resolver, descriptor: Descriptor) {
        kind = 26
        first = resolver
        second = descriptor
        third = ConcurrentHashMap<Any, Any>()
    }

    constructor(name: String, dispatcher: WorkDispatcher, scheduler: a_2) {
        kind = 15
        third = name
        first = dispatcher
        second = scheduler
    }

    /**
     * Kind 9: second records source.current() once, at construction time, and is not refreshed by
     * this constructor.
     */
    constructor(tracker: Tracker, source: TrackSource) {
        kind = 9
        first = tracker
        third = source
        second = source.current()
    }

    /**
     * Kind 0 DAO: first is the database, second the insert adapter used by insertTags, third a
     * prepared delete statement bound to the same database.
     */
    constructor(database: Database) {
        kind = 0
        first = database
        second = EntityAdapter(this, database, 6)
        third = SystemIdInfoDeleteQuery(this, database, 2)
    }

    /**
     * Kind 10 with a fixed value in third; getValue returns it for every frame unless a subclass
     * overrides getValue.
     */
    constructor(value: Any?) {
        kind = 10
        first = LottieFrameInfo<Any?>()
        third = value
    }

    /**
     * Kind 10 matches the one-argument value constructor with a null value; 14 and 18 leave every
     * slot null; 24 prepares the neck posture state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                first = LottieFrameInfo<Any?>()
                third = null
            }
            14, 18 -> {}
            24 -> {
                second = HashMap<String, Boolean>()
                third = NeckPostureTracker()
            }
            else -> {
                first = ArrayList<Any>()
                second = ValueBuffer()
                third = FloatArray(64)
            }
        }
    }

    /**
     * The flags value is ignored; the view model provider gets empty default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, flags: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * Kind 4: first collects children for collectWrapContentChildren, second is the single Measure
     * reused by measureChild, third is the root container laid out by setLayoutSize.
     */
    constructor(container: ConstraintWidgetContainer) {
        kind = 4
        first = ArrayList<Any>()
        second = BasicMeasure.Measure()
        third = container
    }

    /**
     * Kind 12: checkNotNull throws NullPointerException on a null pool or parser list before any
     * slot is written; the rewinder lets each probe restart at offset 0 of the descriptor.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>, pool: BufferPool) {
        kind = 12
        com.bumptech.glide.util.Preconditions.checkNotNull(pool)
        first = pool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers)
        second = parsers
        third = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Kind 22 stores the same callback in both first and second.
     */
    constructor(service: FotaRegisterJobIntentService, callback: RegisterCallback) {
        kind = 22
        third = service
        second = callback
        first = callback
    }

    /**
     * Kind 19: chooses an allocation strategy once, so construct can create objects of type
     * without running any of their constructors.
     */
    constructor(requestManager: ConstructorConstructor, type: Class<*>) {
        kind = 19
        third = requestManager
        second = type
        // Uses the first instance allocation strategy this runtime supports.
        val allocator: UnsafeAllocator = try {
            // First attempt: sun.misc.Unsafe.allocateInstance, reached by reading the private
            // static theUnsafe field.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            s_2(allocateInstance, unsafe)
        } catch (e: Exception) {
            try {
                // Second attempt: hidden ObjectStreamClass methods; the constructor id is looked
                // up once for Object and kept for later calls.
                val getConstructorId = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Integer.TYPE)
                newInstance.isAccessible = true
                t_2(constructorId, newInstance)
            } catch (e2: Exception) {
                try {
                    // Third attempt: the hidden two-class ObjectInputStream.newInstance method.
                    val newInstance = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    u_2(newInstance)
                } catch (e3: Exception) {
                    // Reached only when all three reflective lookups throw.
                    com.google.gson.internal.v_2()
                }
            }
        }
        first = allocator
    }

    companion object {

        /**
         * Example: event name login gives login|S|cre, and the capacity 5 + 6 = 11 equals the
         * result length; a null name is appended as the text null.
         */
        @JvmStatic
        fun buildCreateKey(eventName: String?): String {
            return StringBuilder(eventName.toString().length + 6).append(eventName).append("|S|cre").toString()
        }

        /**
         * Example: a, e and b give a|T|e|b; the extra 4 covers the three-character |T| separator
         * plus the single bar, so capacity 1 + 4 + 1 + 1 = 7 equals the result length.
         */
        @JvmStatic
        fun buildTripleKey(srcId: String?, eventName: String?, dstId: String?): String {
            return StringBuilder(srcId.toString().length + 4 + eventName.toString().length + dstId.toString().length)
                .append(srcId).append("|T|").append(eventName).append("|").append(dstId).toString()
        }
    }

    /**
     * Only kind 19 builds an object; any other kind throws JsonIOException using first as the
     * message.
     */
    override fun construct(): Any? {
        when (kind) {
            19 -> {
                try {
                    // Any allocator failure is rethrown as RuntimeException that names the type
                    // and keeps the original cause.
                    return (first as UnsafeAllocator).newInstance(second as Class<*>)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + (second as Class<*>)
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e)
                }
            }
            else -> {
                throw JsonIOException(first as String?)
                throw NullPointerException()
            }
        }
    }

    /**
     * Copies the child's behaviours and size into the shared Measure in second, lets measurer size
     * it, writes the measured size and baseline back to the child, and returns whether the
     * measurer asked for a solver pass; the single Measure means calls must not overlap.
     */
    fun measureChild(index: Int, child: ConstraintWidget, measurer: BasicMeasure.Measurer): Boolean {
        val measure = second as BasicMeasure.Measure
        val behaviors = child.mListDimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = child.width
        (second as BasicMeasure.Measure).verticalDimension = child.height
        val current = second as BasicMeasure.Measure
        current.measuredNeedsSolverPass = false
        current.measureStrategy = index
        val horizontalMatch = current.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = current.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatch && child.mDimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && child.mDimensionRatio > 0.0f
        val defaults = child.mResolvedMatchConstraintDefault
        // A MATCH_CONSTRAINT side with a positive dimension ratio and resolved default 4 is
        // presented to the measurer as FIXED, so the child's current dimension on that side is
        // what the measurer sees.
        if (horizontalUseRatio && defaults[0] == 4) {
            current.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (verticalUseRatio && defaults[1] == 4) {
            current.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        // The measurer fills measuredWidth, measuredHeight, the baseline fields and
        // measuredNeedsSolverPass in the same Measure object.
        measurer.measure(child, current)
        child.width = (second as BasicMeasure.Measure).measuredWidth
        child.height = (second as BasicMeasure.Measure).measuredHeight
        val result = second as BasicMeasure.Measure
        child.setHasBaseline(result.measuredHasBaseline)
        child.baselineDistance = result.measuredBaseline
        // A baseline distance of 0 or less switches hasBaseline off again, overriding the measured
        // flag set just above.
        child.setHasBaseline(child.baselineDistance > 0)
        // Reset so the shared Measure starts the next call at strategy 0 unless another index is
        // passed.
        result.measureStrategy = 0
        return result.measuredNeedsSolverPass
    }

    /**
     * Kind 24: records the callback and the address flag, starts a new handler thread on each call
     * and posts message 0 to a handler on that thread's looper, so tracker work runs off the
     * caller's thread.
     */
    fun onCreate(callback: NeckPostureCallback, address: String?, enabled: Boolean) {
        HptLog.log("hpt_NeckPostureTracking", "onCreate() : " + callback + ", " + address + ", " + enabled)
        // The address map is a HashMap, so a null address is a valid key and a repeated address
        // overwrites its earlier flag.
        first = callback
        (second as MutableMap<String?, Boolean>)[address] = enabled
        val impl = third as NeckPostureTracker
        HptLog.log("NeckPostureTrackingImpl", "onCreate() : " + callback + ", " + address + ", " + enabled)
        impl.callback = callback
        val thread = HandlerThread(":hptCoreThread")
        impl.sensorThread = thread
        thread.start()
        // The handler is stored on the tracker as picker; onSppMessageReceived later posts its
        // parsed results to it.
        val handler = d_2(impl, thread.looper, 6)
        impl.picker = handler
        impl.deviceAddress = address
        val context = (callback.target as NeckPostureManagerImpl).context
        handler.sendEmptyMessage(0)
    }

    /**
     * Records the connected address on the tracker and sends the one-byte command 11 to it through
     * SendHelper with the tracker's callback.
     */
    fun onSppConnected(address: String) {
        HptLog.log("hpt_NeckPostureTracking", "onSppConnected() : " + address)
        val impl = third as NeckPostureTracker
        impl.deviceAddress = address
        val callback = impl.callback
        val command = byteArrayOf(11)
        HptLog.log("hpt_SppSendHelper", "Connect to Galaxy Wearable")
        SendHelper.send(address, callback, command)
        HptLog.log("NeckPostureTrackingImpl", "onSppConnected(), gwPhoneConn : " + address)
    }

    /**
     * Clears only the stored address; the handler thread started in onCreate keeps running.
     */
    fun onSppDisconnected(address: String) {
        HptLog.log("hpt_NeckPostureTracking", "onSppDisconnected() : " + address)
        (third as NeckPostureTracker).deviceAddress = null
        HptLog.log("NeckPostureTrackingImpl", "onSppDisconnected, gwPhoneDisconnected " + address)
    }

    /**
     * Handles only message id -58 and only when the tracker has a RecvHelper; parses fixed-size
     * blocks into the helper's fields, then forwards the last parsed result to the tracker's
     * handler according to its type and sub type.
     */
    fun onSppMessageReceived(address: String?, messageId: Byte, payload: ByteArray?) {
        HptLog.log("hpt_NeckPostureTracking", "onSppMessageReceived() : " + address + ", " + messageId.toInt())
        val recv = (third as NeckPostureTracker).recvHelper
        if (recv != null && messageId.toInt() == -58) {
            val count: Int
            // The size byte is signed, so values above 127 read as negative; any first byte below
            // 4 leaves no room for the header, sets count to -1 and only a parsing error is
            // logged.
            if (payload != null && payload.isNotEmpty() && payload[0] >= 4) {
                // The first byte is the size of each block; each block holds a type, a sub type, a sequence and values.
                val blockSize = payload[0]
                val valueBytes = blockSize - 4
                // Example: a 25-byte payload with block size 12 gives count 2 by integer division
                // and valueBytes 8; block 0 has type at 1, sub type at 2, sequence at 3 and four
                // shorts at 4, 6, 8 and 10, and block 1 starts at 13.
                count = payload.size / blockSize
                // At least five slots because the sub type 13 and context branches read index 4
                // even for short blocks; slots a block does not fill keep 0 or a value from an
                // earlier block.
                val values = ShortArray(maxOf(blockSize / 2, 5))
                // Three floats per block; only sub type 14 fills them, so other blocks leave their
                // entries at 0.
                recv.samples = FloatArray(count * 3)
                var index = 0
                while (index < count) {
                    val typeOffset = index * blockSize + 1
                    val subTypeOffset = typeOffset + 1
                    val type = payload[typeOffset]
                    recv.messageType = type
                    val sequenceOffset = subTypeOffset + 1
                    val subType = payload[subTypeOffset]
                    recv.subType = subType
                    recv.sequence = payload[sequenceOffset]
                    // Types other than 10 and 11 are per-block records handled by sub type before
                    // the loop moves to the next block.
                    if (type.toInt() != 10 && type.toInt() != 11) {
                        when (subType.toInt()) {
                            13 -> {
                                for (i in 0 until valueBytes / 2) {
                                    values[i] = RecvHelper.readShort(payload, i * 2 + sequenceOffset + 1).toShort()
                                }
                                // Roll and pitch arrive in hundredths and the init values in
                                // thousandths, so a raw roll of 1234 becomes 12.34.
                                val roll = values[1] / 100.0f
                                recv.roll = roll
                                recv.pitch = values[2] / 100.0f
                                recv.initX = values[3] / 1000.0f
                                recv.initY = values[4] / 1000.0f
                                // 57.295776 is degrees per radian, so a stored roll of 1.0 is
                                // logged as 57.296.
                                HptLog.log("hpt_SppRecvHelper",
                                    String.format("RECV ROLL=%.3f, PITCH=%.3f, INIT_X=%.3f, INIT_Y=%.3f",
                                        roll * 57.295776f, recv.pitch * 57.295776f,
                                        recv.initX, recv.initY))
                            }
                            14 -> {
                                // At most three shorts per block, stored at index * 3 to index * 3
                                // + 2 and scaled by 1/1000, so a raw 1500 becomes 1.5.
                                for (i in 0 until minOf(valueBytes / 2, 3)) {
                                    val sample = RecvHelper.readShort(payload, i * 2 + sequenceOffset + 1).toShort()
                                    values[i] = sample
                                    recv.samples[index * 3 + i] = sample / 1000.0f
                                }
                            }
                            15 -> {
                                // Echo 1 sets echoOk true and 0 sets it false; any other value
                                // leaves echoOk as it was and logs a null text.
                                val echo = RecvHelper.readShort(payload, sequenceOffset + 1).toShort()
                                val text: String?
                                if (echo.toInt() == 1) {
                                    recv.echoOk = true
                                    text = String.format("   GET ECHO_OK FROM EARBUD")
                                } else if (echo.toInt() == 0) {
                                    recv.echoOk = false
                                    text = String.format("   GET ECHO_RETRY FROM EARBUD")
                                } else {
                                    text = null
                                }
                                HptLog.log("hpt_SppRecvHelper", text)
                            }
                            else -> {}
                        }
                        index++
                        continue
                    }
                    // Context types 10 and 11 take only the first such block: the loop breaks
                    // afterwards, while count still reflects every block in the payload.
                    for (i in 0 until valueBytes / 2) {
                        values[i] = RecvHelper.readShort(payload, i * 2 + sequenceOffset + 1).toShort()
                    }
                    recv.roll = values[0] / 100.0f
                    recv.pitch = values[1] / 100.0f
                    recv.contextState = values[2]
                    recv.firstContextValue = values[3] / 10.0f
                    recv.secondContextValue = values[4] / 10.0f
                    break
                }
            } else {
                count = -1
            }
            // With several blocks, only the type and sub type of the last one parsed decide what
            // is forwarded, and earlier pose values are overwritten.
            if (count == -1) {
                HptLog.log("hpt_SppRecvHelper", "recv : parsing error, mid:" + messageId.toInt())
            } else {
                val type = recv.messageType
                val listener = recv.listener
                if (type.toInt() == 12) {
                    val subType = recv.subType
                    if (subType.toInt() == 13) {
                        val roll = recv.roll
                        val pitch = recv.pitch
                        val initX = recv.initX
                        val initY = recv.initY
                        val impl = listener.tracker as NeckPostureTracker
                        impl.started = true
                        // Pitch is negated before the initial pose goes to the tracker as handler
                        // message 7.
                        val pose = InitialPose(roll, -pitch, initX, initY)
                        impl.picker.obtainMessage(7, pose).sendToTarget()
                    } else if (subType.toInt() == 14) {
                        val samples = recv.samples
                        val impl = listener.tracker as NeckPostureTracker
                        // sampleCount is the block count, so the handler can read sampleCount * 3
                        // floats from samples.
                        impl.sampleCount = count
                        impl.picker.obtainMessage(13, samples).sendToTarget()
                    } else if (subType.toInt() == 15) {
                        val echoOk = recv.echoOk
                        (listener.tracker as NeckPostureTracker).picker.obtainMessage(14, echoOk).sendToTarget()
                    }
                } else if (type.toInt() == 10) {
                    // Only type 10 forwards the context state, as message 15; type 11 below is
                    // logged and nothing is sent.
                    val contextState = recv.contextState
                    (listener.tracker as NeckPostureTracker).picker.obtainMessage(15, contextState).sendToTarget()
                    HptLog.log("hpt_SppRecvHelper",
                        String.format("Recv(%d) Context %.2f, %.2f, %d, %.2f, %.2f", recv.sequence,
                            recv.roll, recv.pitch, recv.contextState, recv.firstContextValue,
                            recv.secondContextValue))
                } else if (type.toInt() == 11) {
                    HptLog.log("hpt_SppRecvHelper",
                        String.format("Recv(%d) Context_DEBUG %.2f, %.2f, %d, %.2f, %.2f", recv.sequence,
                            recv.roll, recv.pitch, recv.contextState, recv.firstContextValue,
                            recv.secondContextValue))
                }
            }
        }
    }

    /**
     * Sets the container's size with its minimums cleared, restores them with any negative saved
     * minimum raised to 0, and then runs a layout pass on the root container held in third.
     */
    fun setLayoutSize(container: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        val prevWidth: Int = container.minWidth
        val prevHeight: Int = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.width = width
        container.height = height
        container.minWidth = if (prevWidth < 0) 0 else prevWidth
        container.minHeight = if (prevHeight < 0) 0 else prevHeight
        val root = third as ConstraintWidgetContainer
        root.setPass(pass)
        root.layout()
    }

    /**
     * Clears first, gathers every child with MATCH_CONSTRAINT on either axis, and invalidates the
     * dependency graph so the next solve rebuilds it from the current children.
     */
    fun collectWrapContentChildren(container: ConstraintWidgetContainer) {
        (first as ArrayList<Any>).clear()
        var i = 0
        val count: Int = container.children.size

        while (i < count) {
            val child: ConstraintWidget = container.children[i] as ConstraintWidget
            val behaviors = child.mListDimensionBehaviors
            if (behaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                (first as ArrayList<Any>).add(child)
            }

            ++i
        }

        container.mDependencyGraph.invalidateGraph()
    }

    /**
     * The first call for an event stores the current time as text and returns it; later calls
     * return the stored value, or 0 when it is null or not a number, such as the text abc.
     */
    fun getOrCreateTimestamp(eventName: String?): Long {
        val now = System.currentTimeMillis()
        val createKey = buildCreateKey(eventName)
        if (!(first as SharedPreferences).contains(createKey)) {
            val editor = (first as SharedPreferences).edit()
            editor.putString(buildCreateKey(eventName), now.toString())
            // commit writes synchronously, so the stored time is on disk before the method
            // returns.
            editor.commit()
            return now
        } else {
            val saved = (first as SharedPreferences).getString(buildCreateKey(eventName), null)
            if (saved != null) {
                try {
                    return saved.toLong()
                } catch (_: NumberFormatException) {}
            }
            return 0L
        }
    }

    /**
     * Kind 11 decodes from the byte buffer rewound to position 0; every other kind decodes from
     * the descriptor in third after rewinding it.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (kind) {
            11 -> {
                val buffer = BufferUtil.rewind(first as ByteBuffer)
                BitmapFactory.decodeStream(BufferUtil.toStream(buffer), null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor((third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options)
            }
        }
    }

    override fun getClipDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * Returns 0 for every mode.
     */
    override fun getFlags(): Int {
        return 0
    }

    /**
     * Marks a pooled item released, clears it as a list unless the reset handler in second has
     * kind 28, and returns whether the inner pool in third accepted it.
     */
    override fun release(instance: Any): Boolean {
        if (instance is PooledItem) {
            instance.getStateVerifier().released = true
        }
        // Any kind other than 28 assumes the instance is a mutable list; a different type fails
        // the cast before the pool sees it.
        when ((second as ResetHandler).kind) {
            28 -> {}
            else -> {
                (instance as MutableList<*>).clear()
            }
        }
        return (third as Pools.Pool<Any>).release(instance)
    }

    override fun release() {}

    /**
     * Returns the orientation reported by the parsers; the slot order differs by mode, with the
     * buffer in first for kind 11 and the pool in first otherwise.
     */
    @Throws(IOException::class)
    override fun getIndexOfMatch(): Int {
        return when (kind) {
            11 -> {
                val parsers = second as List<*>
                val buffer = BufferUtil.rewind(first as ByteBuffer)
                val pool = third as BufferPool
                // A null rewound buffer yields -1 without consulting any parser.
                if (buffer == null) -1 else ImageHeaderParserUtils.getOrientation(parsers as List<ImageHeaderParser>, buffer, pool)
            }
            else -> {
                val parsers = second as List<*>
                val rewinder = third as ParcelFileDescriptorRewinder
                val pool = first as BufferPool
                // Descriptor path: ImageHeaderParserUtils probes each parser through the rewinder
                // in turn, using the pool for read buffers.
                ImageHeaderParserUtils.getOrientation(parsers as List<ImageHeaderParser>, rewinder, pool)
            }
        }
    }

    /**
     * Looks up the work spec by the id in second, where a missing spec throws at the non-null
     * assertion, marshals the worker class name with its parameters, and sends them to the remote
     * worker.
     */
    @Throws(RemoteException::class)
    override fun perform(workerImpl: WorkRequest, callback: WorkCallbackStub) {
        val spec = (first as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(second as String)!!
        val worker = third as RemoteListenableWorker
        val parameters = worker.F
        val requestBytes = LifecycleHost.marshall(WorkerRequest(spec.workerClassName, parameters))
        val proxy = workerImpl
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken("androidx.work.multiprocess.IListenableWorkerImpl")
            data.writeByteArray(requestBytes)
            data.writeStrongInterface(callback)
            // Transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, returns without waiting for the
            // remote side, which is why no reply parcel is passed.
            proxy.asBinder().transact(1, data, null, 1)
        } finally {
            // The parcel goes back to the pool whether or not transact throws.
            data.recycle()
        }
    }

    /**
     * Kind 11 asks the parser utilities once over the rewound buffer; otherwise each parser is
     * tried on a fresh stream over the descriptor.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            11 -> return ImageHeaderParserUtils.getType(second as List<ImageHeaderParser>, BufferUtil.rewind(first as ByteBuffer))
            else -> {
                val parsers = second as List<*>
                val rewinder = third as ParcelFileDescriptorRewinder
                val pool = first as BufferPool
                val size = parsers.size
                var index = 0
                // Returns the first type that is not UNKNOWN, or UNKNOWN when no parser matches or
                // the list is empty.
                while (true) {
                    if (index >= size) {
                        return ImageHeaderParser.ImageType.UNKNOWN
                    }
                    val parser = parsers[index] as ImageHeaderParser
                    var stream: RecyclableBufferedInputStream? = null
                    val type: ImageHeaderParser.ImageType
                    try {
                        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        type = parser.getType(stream)
                    } catch (e: Throwable) {
                        // On failure the stream's buffer is returned and the descriptor rewound
                        // before rethrowing, so the next reader starts at offset 0.
                        stream?.release()
                        rewinder.rewindAndGet()
                        throw e
                    }
                    stream!!.release()
                    rewinder.rewindAndGet()
                    // The descriptor was rewound after this attempt, so a following parser also
                    // reads from the start.
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    /**
     * Takes an instance from the inner pool in third and falls back to the factory in first when
     * the pool is empty; level 2 is Log.VERBOSE.
     */
    override fun acquire(): Any? {
        var instance: Any? = (third as Pools.Pool<Any>).acquire()
        if (instance == null) {
            instance = (first as ItemFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        // Pairs with release: an acquired pooled item is marked live again.
        if (instance is PooledItem) {
            instance.getStateVerifier().released = false
        }
        return instance
    }

    /**
     * Builds the config only when all three slots are set; every missing name is collected so one
     * exception lists them all, for example only second null gives Missing required properties:
     * maxAllowedDelay.
     */
    fun buildProperties(): DelayConfig {
        var missing = ""
        if (first as Long? == null) {
            missing += " delta"
        }

        if (second as Long? == null) {
            missing += " maxAllowedDelay"
        }

        if (third as Set<*>? == null) {
            missing += " flags"
        }

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return DelayConfig(first as Long, second as Long, third as Set<*>)
    }

    /**
     * Only the expiration timestamp in second is required; first and third may be null in the
     * built token.
     */
    fun buildToken(): AuthToken {
        var missing = ""
        if (second as Long? == null) {
            missing += " tokenExpirationTimestamp"
        }

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return AuthToken(
                first as String?,
                second as Long, third as TokenStatus?)
    }

    override fun getData3(): Any? {
        return null
    }

    override fun getUri(): Uri? {
        return first as Uri?
    }

    override fun requestPermission() {}

    /**
     * Clears the in-memory map in third and every stored preference, committing synchronously;
     * synchronized on this, the monitor the constructor's emptiness check uses.
     */
    @Synchronized
    fun clearState() {
        (third as MutableMap<*, *>).clear()
        (first as SharedPreferences).edit().clear().commit()
    }

    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val encoders = first as Map<*, *>
        val context = EncoderContext(stream, encoders, second as Map<*, *>, third as ValueEncoder)
        // The lookup uses the value's exact runtime class, so a subclass without its own entry
        // throws even when its parent has an encoder.
        val encoder = encoders[value.javaClass] as ValueEncoder?
        if (encoder == null) {
            throw EncodeFailure("No encoder for " + value.javaClass)
        }
        // The encoder writes into stream through the context, which carries both encoder maps and
        // the encoder held in third.
        encoder.encode(value, context)
    }

    /**
     * Does nothing unless the analytics client in third is ready; otherwise it stores
     * configuration once, resends stored agreements, and may broadcast the request and send a new
     * agreement.
     */
    override fun run() {
        if (AnalyticsClient.isReady(third as AnalyticsClient)) {
            // The stored app version key marks that initialization ran, so configuration and
            // version are saved only on the first ready run.
            if (!AnalyticsPrefs.hasKey((third as AnalyticsClient).context, "appVersionForInit")) {
                AnalyticsPrefs.storeConfiguration((third as AnalyticsClient).context, first as TrackerConfig)
                AnalyticsPrefs.storeAppVersion((third as AnalyticsClient).context, first as TrackerConfig)
            }
            val application = second as Application
            val config = first as TrackerConfig
            Trace.beginSection("RegisterLogSender sendLog")
            val logSender = RegisterLogSender(application, config)
            // Each entry in SATerms is a stored agreement keyed by name; each one is resent with
            // its own saved timestamp on the task executor.
            val iterator = application.getSharedPreferences("SATerms", 0).all.entries.iterator()
            val senderConfig = logSender.config as TrackerConfig
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                // Every SATerms value is cast to Long, so a value of another type throws
                // ClassCastException and ends the loop.
                val timestamp = entry.value as Long
                c0_2.f("Send previous agreement, timestamp : " + timestamp)
                TaskExecutor.getInstance().execute(
                    AgreementTask(senderConfig.trackingId, key, timestamp, AgreementCallback(logSender, key, timestamp)))
            }
            val action = logSender.requestType as RegisterAction
            // The previous-registration request only resends stored agreements and skips both the
            // broadcast and the new agreement below.
            if (action != RegisterAction.SEND_PREVIOUS_REGISTRATION_INFO) {
                // The broadcast goes out only when dmaLevel is 2 or more; the new agreement below
                // is sent at every level.
                if (AnalyticsPrefs.dmaLevel >= 2) {
                    c0_2.f(String.format("Send broadcast for %s, tid : %s", action.action, senderConfig.trackingId))
                    val intent = Intent()
                    intent.setPackage("com.sec.android.diagmonagent")
                    intent.setAction((logSender.requestType as RegisterAction).action)
                    intent.putExtra("tid", senderConfig.trackingId)
                    // The agree extra is false for every request sent from here.
                    intent.putExtra("agree", false)
                    if (logSender.requestType as RegisterAction == RegisterAction.DELETE_SENSITIVE_APP_DATA) {
                        // Only the sensitive data deletion request attaches the event type list,
                        // with values 10 and 11.
                        val eventTypes = ArrayList<Int>()
                        eventTypes.add(10)
                        eventTypes.add(11)
                        intent.putIntegerArrayListExtra("event_type", eventTypes)
                    }
                    application.sendBroadcast(intent)
                    // At level exactly 2 the sender built by SenderFactory is also marked as
                    // agreed.
                    if (AnalyticsPrefs.dmaLevel == 2) {
                        (SenderFactory.create(application, 2, senderConfig) as DmaSender).agreed = true
                    }
                }
                // The new agreement is stamped with the current time and the sender's agreement
                // key.
                val now = System.currentTimeMillis()
                c0_2.f("Send agreement, timestamp : " + now)
                val key = logSender.agreementKey as String
                TaskExecutor.getInstance().execute(
                    AgreementTask(senderConfig.trackingId, key, now, AgreementCallback(logSender, key, now)))
            }
            Trace.endSection()
            return
        }
    }

    override fun getLinkUri2(): Uri? {
        return third as Uri?
    }

    /**
     * Local and anonymous classes have no canonical name; otherwise the key is the default prefix
     * plus the name, so class a.b.Foo maps to the key ending in DefaultKey:a.b.Foo and has one
     * default instance per store.
     */
    fun getViewModel(modelClz: Class<*>): ViewModel {
        val canonicalName = modelClz.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelForKey(modelClz, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Returns the stored view model when it is an instance of the requested class; otherwise
     * creates one with a copy of the base extras plus VIEW_MODEL_KEY and stores it under key.
     */
    fun getViewModelForKey(modelClz: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val viewModel = store.get(key)
        // A null or differently typed entry fails isInstance and falls through to creation,
        // replacing that entry.
        if (modelClz.isInstance(viewModel)) {
            val factory = second as ViewModelProvider.Factory
            val requeryFactory: ViewModelProvider.OnRequeryFactory? = if (factory is ViewModelProvider.OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                // The saved-state factory re-attaches the view model's state handle here.
                requeryFactory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }

        // The extras are copied, so adding the key never changes the base extras held in third.
        val mutableExtras = MutableCreationExtras(third as CreationExtras)
        mutableExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key

        var created: ViewModel
        try {
            created = (second as ViewModelProvider.Factory).create(modelClz as Class<ViewModel>, mutableExtras)
        } catch (e: AbstractMethodError) {
            // Factories that implement only the one-argument create throw AbstractMethodError on
            // the two-argument call, so the older method is used instead.
            created = (second as ViewModelProvider.Factory).create(modelClz as Class<ViewModel>)
        }

        // put clears any view model stored before under key.
        (first as ViewModelStore).put(key, created)
        return created
    }

    /**
     * Returns the distinct tags stored for a work spec id, empty when none exist.
     */
    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val statement = Query.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        // A null id binds SQL NULL, and work_spec_id = NULL matches no row, so the result is
        // empty.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }

        (first as Database).assertNotMainThread()
        // Runs on the database in first; Room's assertNotMainThread throws on the main thread
        // before the query starts.
        val cursor: Cursor = query(first as Database, statement, false, null)

        try {
            val result = ArrayList<String?>(cursor.count)

            while (cursor.moveToNext()) {
                result.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return result
        } finally {
            // The cursor is closed and the statement released even when reading a row throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns the fixed value in third; open so a subclass can compute a value from frameInfo
     * instead.
     */
    open fun getValue(frameInfo: LottieFrameInfo<Any?>): Any? {
        return third
    }

    /**
     * Fills the single LottieFrameInfo in first and passes it on, so the frame info a caller
     * receives is overwritten by the next call.
     */
    fun getValueInternal(startFrame: Float, endFrame: Float, startValue: Any?, endValue: Any?,
                         linearKeyframeProgress: Float, interpolatedKeyframeProgress: Float,
                         overallProgress: Float): Any? {
        val frameInfo = first as LottieFrameInfo<Any?>
        frameInfo.set(startFrame, endFrame, startValue, endValue,
            linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress)
        return getValue(frameInfo)
    }

    /**
     * Each tag is inserted in its own transaction, so a failure leaves earlier tags committed; an
     * empty set does nothing, and a null id throws NullPointerException at the first tag.
     */
    fun insertTags(id: String?, tags: Set<String>) {
        for (tag in tags) {
            val entry = WorkTag(tag, id!!)
            (first as Database).assertNotMainThread()
            (first as Database).beginTransaction()
            try {
                (second as InsertAdapter<WorkTag>).insert(entry)
                (first as Database).setTransactionSuccessful()
            } finally {
                (first as Database).endTransaction()
            }
        }
    }

    /**
     * Returns true when some holder along the chain has a current value that differs from its
     * snapshot in third.
     */
    fun checkChain(): Boolean {
        if ((first as State<*>).value === third) {
            // While values match, the answer comes from the next holder, and the end of the chain
            // yields false; for example two linked holders that are both unchanged give false,
            // while a changed second one gives true.
            val next = second as DispatchHolder?
            if (next == null || !next.checkChain()) {
                return false
            }
        }

        return true
    }
}
