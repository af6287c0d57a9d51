/*
 * Gathers unrelated static helpers in one companion object, next to abstract instance members that
 * subclasses implement. The helpers form groups that call each other: null and state checks that
 * throw with a stack trace cut past the companion; coroutine thread-context entry, restore and
 * yield logic built on kotlinx internals; ConstraintLayout direct resolution, which places widgets
 * from their resolved anchors and recurses through anchor dependents; lookups into Kotlin
 * reflection metadata; credential building and auth-type mapping; and copy, merge and reset
 * routines for nested message state and command lists. Shared state is limited to the companion
 * constants, such as the NO_THREAD_ELEMENTS sentinel that enterThreadContext returns and
 * restoreThreadContext expects back. The command-list helpers follow one rule: appendCommand nests
 * into the innermost open atomic or sequence block, and closeCommand closes that same block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.samsung.accessory.obsato.Application
import dalvik.system.PathClassLoader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.intercepted
import torritix.resources.StringRes

abstract class CommonUtils {
    constructor()

    /**
     * The mode argument is neither stored nor read, so both constructors build the same empty
     * instance.
     */
    constructor(mode: Int)

    /**
     * Holds no mutable fields of its own; the vals below are created once, when the companion is
     * first used, and are shared by every caller.
     */
    companion object {
        // A single Measure object shared by all callers; the resolve methods in this companion
        // create a fresh Measure for each measure call instead.
        val SHARED_MEASURE = androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure()
        // Passed as the pool to BitmapResource.obtain by convertDrawable when the bitmap came
        // straight from a BitmapDrawable or the drawable was Animatable, so that bitmap is wrapped
        // without using the caller's BitmapPool.
        val NO_RECYCLE_POOL = g9.r_2()
        // Sentinel returned by enterThreadContext when the context has no thread elements.
        // restoreThreadContext and dispatchResume test for it by identity (===), so only this
        // exact object counts.
        val NO_THREAD_ELEMENTS = kotlinx.coroutines.internal.Symbol("NO_THREAD_ELEMENTS")
        val XYZ_TO_CONE_MATRIX = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )
        val CONE_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )
        // lightnessToArgb scales its x, y and z ratios by these three entries in order before
        // calling argbFromXyz, so a y ratio of 1.0 becomes 100.0.
        val WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)
        val SRGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
        // the pools' resetter that leaves a released object as it is
        val DEFAULT_FACTORY = com.bumptech.glide.util.pool.FactoryPools.Resetter<com.bumptech.glide.util.pool.FactoryPools.Poolable> { }

        /** The key of an app widget's session, as Glance keys them: "appWidget-" and the id. */
        @JvmStatic
        fun getSubtitle(id: androidx.glance.appwidget.AppWidgetId): String = getSubtitleForId(id.appWidgetId)

        // getSubtitle forwards its id here. The id is written in decimal with its sign, so 7 gives
        // "appWidget-7" and -1 gives "appWidget--1".
        @JvmStatic
        fun getSubtitleForId(appWidgetId: Int): String = "appWidget-$appWidgetId"

        // Undoes enterThreadContext for the same context, taking the value it returned. Three
        // shapes are handled: the NO_THREAD_ELEMENTS sentinel needs nothing; a ThreadState,
        // produced when a count of elements was updated, restores them itself; any other value is
        // the old state of a single element, which is found again by folding the context with
        // ak.c_2.L and asked to restore it. The context passed here must be the one given to
        // enterThreadContext.
        @JvmStatic
        fun restoreThreadContext(context: kotlin.coroutines.CoroutineContext, oldState: Any?) {
            if (oldState === NO_THREAD_ELEMENTS) {
                return
            }
            // A ThreadState with no recorded elements has nothing to restore and returns;
            // otherwise oldState.restore(context) does the work.
            if (oldState is kotlinx.coroutines.internal.ThreadState) {
                val elements = oldState.elements
                val lastIndex = elements.size - 1
                if (lastIndex >= 0) {
                    val element = elements[lastIndex]
                    return oldState.restore(context)
                    throw NullPointerException()
                }
                return
            }
            // When the fold finds no element, the method throws NullPointerException with the cast
            // message below instead of returning.
            val element = context.fold(null, ak.c_2.L)
            if (element != null) {
                return (element as kotlinx.coroutines.ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
                throw NullPointerException()
            }
            throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        }

        // Builds the credential string for an auth type. Type 0 is Base64 of "header:account".
        // Type 1 hashes "header:account" with MD5, Base64-encodes it, appends ":" and the raw body
        // bytes, and returns the Base64 MD5 of that. Types 2 and 3 join the Base64 MD5 of
        // "header:account", the body as text and the Base64 MD5 of the nonce with ":" and hash the
        // result again: Base64 for 2, raw digest bytes read as text for 3. Other types log and
        // return null. bodyLength and nonceLength are only checked to be positive; the whole
        // arrays are used.
        @JvmStatic
        fun buildAuthCredential(authType: Int, packetHeader: String?, accountName: String?, packetBody: ByteArray?, bodyLength: Int, nonce: ByteArray?, nonceLength: Long): String? {
            var ret: String? = null
            // Validation comes first and differs per type: type 0 needs only header and account;
            // type 1 also needs a body and a positive bodyLength; types 2 and 3 also need a nonce
            // and a positive nonceLength. Any missing input logs and returns null before any
            // hashing starts.
            if (authType != 0) {
                if (authType != 1) {
                    if (authType != 2 && authType != 3) {
                        log.FotaLog.info("Not Support Auth Type")
                        return null
                    }
                    if (TextUtils.isEmpty(packetHeader) || TextUtils.isEmpty(accountName) || packetBody == null || bodyLength <= 0 || nonce == null || nonceLength <= 0L) {
                        log.FotaLog.error("userName or passWord or nonce or nonceLength or packetBody or bodyLength is NULL")
                        return null
                    }
                } else if (TextUtils.isEmpty(packetHeader) || TextUtils.isEmpty(accountName) || packetBody == null || bodyLength <= 0) {
                    log.FotaLog.error("userName or passWord or nonce or nonceLength is NULL")
                    return null
                }
            } else if (TextUtils.isEmpty(packetHeader) || TextUtils.isEmpty(accountName)) {
                log.FotaLog.error("userName or passWord is NULL")
                return null
            }
            // A second dispatch on the same type does the work; the checks above ensure that the
            // !! operators below see a non-null header and body.
            if (authType != 0) {
                if (authType != 1) {
                    if (authType == 2 || authType == 3) {
                        val messageDigest = try {
                            MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            log.FotaLog.error(e.toString())
                            null
                        }
                        if (messageDigest == null) {
                            return null
                        }
                        // Worked case for types 2 and 3: header "u" and account "p" hash "u:p";
                        // the Base64 text of that digest, the body text and the Base64 nonce
                        // digest are then joined as credentialHash:body:bodyHash before the final
                        // digest.
                        val credential = packetHeader!! + ":" + accountName
                        messageDigest.reset()
                        val credentialHash = Base64.encodeToString(messageDigest.digest(credential.toByteArray(Charset.defaultCharset())), Base64.NO_WRAP)
                        // Reusing one MessageDigest works because digest() resets it after each
                        // call, so each hash here starts from an empty state.
                        val bodyHash = Base64.encodeToString(messageDigest.digest(nonce), Base64.NO_WRAP)
                        val digestInput = credentialHash + ":" + String(packetBody!!, Charset.defaultCharset()) + ":" + bodyHash
                        // Type 2 returns printable Base64. Type 3 turns the raw MD5 bytes straight
                        // into a String with the default charset, so its result depends on that
                        // charset.
                        ret = if (authType == 2) {
                            Base64.encodeToString(messageDigest.digest(digestInput.toByteArray(Charset.defaultCharset())), Base64.NO_WRAP)
                        } else {
                            String(messageDigest.digest(digestInput.toByteArray(Charset.defaultCharset())), Charset.defaultCharset())
                        }
                    }
                } else {
                    // The digest is held in a Ref so that the try block can set it and the code
                    // after it can read it.
                    val digestHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val credential = packetHeader!! + ":" + accountName
                    try {
                        val messageDigest = MessageDigest.getInstance("MD5")
                        digestHolder.element = messageDigest
                        messageDigest.reset()
                    } catch (e: NoSuchAlgorithmException) {
                        log.FotaLog.error(e.toString())
                    }
                    // md5Nonce is the Base64 MD5 of "header:account" followed by ":". Its bytes,
                    // then the body bytes, are copied into one array, which is hashed again and
                    // Base64-encoded. For header "u", account "p" and body "abc", the hashed bytes
                    // are Base64(MD5("u:p")) + ":abc".
                    val md5Nonce = Base64.encodeToString((digestHolder.element as MessageDigest).digest(credential.toByteArray(Charset.defaultCharset())), Base64.NO_WRAP) + ":"
                    val length = md5Nonce.toByteArray(Charset.defaultCharset()).size
                    val nonceBytes = ByteArray(packetBody!!.size + length)
                    System.arraycopy(md5Nonce.toByteArray(Charset.defaultCharset()), 0, nonceBytes, 0, length)
                    System.arraycopy(packetBody, 0, nonceBytes, length, packetBody.size)
                    ret = Base64.encodeToString((digestHolder.element as MessageDigest).digest(nonceBytes), Base64.NO_WRAP)
                    log.FotaLog.debug("XDM_CRED_TYPE_MD5 nonce= " + String(packetBody, Charset.defaultCharset()))
                }
            } else {
                // Type 0 does no hashing: header "u" and account "p" give Base64 of "u:p", which
                // is "dTpw". NO_WRAP keeps the result on one line.
                val credential = packetHeader + ":" + accountName
                ret = Base64.encodeToString(credential.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
                log.FotaLog.debug("XDM_CRED_TYPE_BASIC")
            }
            return ret
        }

        // Builds the Kotlin-style message for a null non-null parameter, naming the caller instead
        // of this helper. The stack is scanned to the first frame whose class is the companion,
        // then past every consecutive companion frame, and the frame after that is reported. For a
        // call from Foo.bar into checkParameterNotNull, the buildNullMessage and
        // checkParameterNotNull frames are skipped and the message reads "...: method Foo.bar,
        // parameter x". The first loop needs a companion frame on the stack, which the companion
        // callers supply.
        @JvmStatic
        fun buildNullMessage(paramName: String): String {
            val stackTrace = Thread.currentThread().stackTrace
            val name = CommonUtils.Companion::class.java.name
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            return StringBuilder("Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter ").append(paramName).toString()
        }

        // Completes a DispatchedTask by resuming delegate with its outcome. takeState consumes the
        // stored state, which becomes Result.failure when getExceptionalResult finds an exception
        // and Result.success otherwise. With undispatched true, delegate must be a
        // DispatchedContinuation; its inner continuation is resumed in place on the current
        // thread, inside the coroutine's thread context. Otherwise delegate.resumeWith is called
        // directly.
        @JvmStatic
        fun dispatchResume(task: kotlinx.coroutines.DispatchedTask<*>, delegate: kotlin.coroutines.Continuation<*>, undispatched: Boolean) {
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }
            if (undispatched) {
                val dispatched = delegate as kotlinx.coroutines.internal.DispatchedContinuation<*>
                val continuation = dispatched.continuation
                val context = continuation.context
                val oldState = enterThreadContext(context, dispatched.countOrElement)
                // enterThreadContext installs the context's thread elements using the cached
                // countOrElement. When something was installed, updateUndispatchedCompletion may
                // return a completion, and the restore in the finally block then runs only if that
                // completion is null or its clearThreadContext() returns true.
                val completion = if (oldState !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldState)
                } else {
                    null
                }
                try {
                    (dispatched.continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(result)
                } finally {
                    // The finally block runs the restore even when resumeWith throws, so the
                    // thread is not left with the coroutine's elements installed.
                    if (completion == null || completion.clearThreadContext()) {
                        restoreThreadContext(context, oldState)
                    }
                }
            } else {
                (delegate as kotlin.coroutines.Continuation<Any?>).resumeWith(result)
            }
        }

        // Evaluates ((50 + 16) / 116)^3 x 100, the cube branch that lightnessToArgb applies to fy,
        // at lightness 50: 66/116 is about 0.5690, its cube about 0.1842, giving about 18.42.
        @JvmStatic
        fun getLabEpsilonValue(): Float {
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        // Reads a function's return type from metadata. The two has* checks are packed into bits 8
        // and 16 and tested in order: an inline returnType wins; otherwise returnTypeId is looked
        // up in typeTable; with neither present it throws IllegalStateException.
        // getPropertyReturnType, getValueParameterType, getFunctionReceiverType and
        // getExpandedType follow the same inline-then-table order with their own bits, and the
        // last two return null instead of throwing.
        @JvmStatic
        fun getFunctionReturnType(function: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function, typeTable: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type {
            checkParameterNotNull(function, "<this>")
            checkParameterNotNull(typeTable, "typeTable")
            val flags = (if (function.hasReturnType()) 8 else 0) or (if (function.hasReturnTypeId()) 16 else 0)
            val returnType: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
            if ((flags and 8) == 8) {
                returnType = function.returnType
                checkValueNotNull(returnType, "returnType")
            } else {
                if ((flags and 0x10) != 16) {
                    throw IllegalStateException("No returnType in ProtoBuf.Function")
                }
                returnType = typeTable.get(function.returnTypeId)
            }
            return returnType
        }

        // Yields the current coroutine once, returning COROUTINE_SUSPENDED when it has been handed
        // back to its dispatcher and Unit when it goes on at once. ensureActive first throws if
        // the job is already cancelled. A continuation that does not intercept to a
        // DispatchedContinuation returns Unit without yielding. Before each dispatchYield, the
        // continuation's state is set to Unit and its resumeMode to 1.
        @JvmStatic
        fun awaitSuspend(continuation: kotlin.coroutines.Continuation<*>): Any? {
            val context = continuation.context
            context.ensureActive()
            val intercepted = continuation.intercepted()
            val dispatched = intercepted as? kotlinx.coroutines.internal.DispatchedContinuation<Any?>
            val unit = Unit
            val result: Any?
            if (dispatched != null) {
                val dispatcher = dispatched.dispatcher
                var suspended = true
                // A dispatcher that needs dispatching gets the continuation back through
                // dispatchYield, and the caller suspends.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatched._state = unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    result = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                } else {
                    // Otherwise dispatchYield runs with a YieldContext added. When its
                    // dispatcherWasUnconfined flag comes back true, the thread's event loop is
                    // used below; otherwise the result is COROUTINE_SUSPENDED.
                    val yieldContext = kotlinx.coroutines.YieldContext()
                    val newContext = context.plus(yieldContext)
                    dispatched._state = unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(newContext, dispatched)
                    if (yieldContext.dispatcherWasUnconfined) {
                        val eventLoop = kotlinx.coroutines.ThreadLocalEventLoop.eventLoop
                        val queueEmpty = eventLoop.isUnconfinedQueueEmpty
                        // With other unconfined work queued, the continuation either joins the
                        // running unconfined loop, which suspends, or, when no loop is active,
                        // runs itself and drains the queue while holding a use count, and then
                        // returns Unit. An empty queue leaves nothing to yield to, so Unit is
                        // returned.
                        if (!queueEmpty) {
                            if (eventLoop.isUnconfinedLoopActive) {
                                dispatched._state = unit
                                dispatched.resumeMode = 1
                                eventLoop.dispatchUnconfined(dispatched)
                            } else {
                                eventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        dispatched.handleFatalException(e)
                                    } catch (e2: Throwable) {
                                        eventLoop.decrementUseCount(true)
                                        throw e2
                                    }
                                }
                                eventLoop.decrementUseCount(true)
                                suspended = false
                            }
                        } else {
                            suspended = false
                        }
                        result = if (suspended) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else unit
                    } else {
                        result = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }
                }
            } else {
                result = unit
            }
            if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                return result
            }
            return unit
        }

        // Same inline-then-table lookup as getFunctionReturnType, for a property's returnType and
        // returnTypeId; it throws IllegalStateException when neither is set.
        @JvmStatic
        fun getPropertyReturnType(property: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property, typeTable: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type {
            checkParameterNotNull(property, "<this>")
            checkParameterNotNull(typeTable, "typeTable")
            val flags = (if (property.hasReturnType()) 8 else 0) or (if (property.hasReturnTypeId()) 16 else 0)
            val returnType: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
            if ((flags and 8) == 8) {
                returnType = property.returnType
                checkValueNotNull(returnType, "returnType")
            } else {
                if ((flags and 0x10) != 16) {
                    throw IllegalStateException("No returnType in ProtoBuf.Property")
                }
                returnType = typeTable.get(property.returnTypeId)
            }
            return returnType
        }

        // Cuts the exception's stack trace just below the last frame that belongs to className, so
        // the trace starts at that class's caller. For frames [A, X, X, B, C] and className X, the
        // last match is index 2 and the kept trace is [B, C]. With no match, lastIndex stays -1,
        // becomes 0, and the whole trace is kept; when the last frame matches, the trace becomes
        // empty.
        @JvmStatic
        fun trimStackTrace(className: String, exception: RuntimeException) {
            val stackTrace = exception.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (i in 0 until length) {
                if (className == stackTrace[i].className) {
                    lastIndex = i
                }
            }
            lastIndex++
            exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
        }

        // Writes at error level under one fixed log tag, with the caller's tag in brackets:
        // logError("Conn", "lost") logs "[Conn] [Error] lost". The overload below does the same
        // and passes the throwable, so its stack trace is logged too.
        @JvmStatic
        fun logError(tag: String, message: String) {
            Log.e("SA_SDK-1.5.24", "[" + tag + "] " + ("[Error] " + message))
        }

        @JvmStatic
        fun logError(tag: String, message: String, throwable: Throwable) {
            Log.e("SA_SDK-1.5.24", "[" + tag + "] " + "[Error] " + message, throwable)
        }

        // Queries scope for descriptors, with mode acting as a mask of defaults: bit value 1
        // replaces the given kind filter with DescriptorKindFilter.ALL, and bit value 2 supplies
        // MemberScope's ALL_NAME_FILTER. With mode 3 the collectionFactory argument is ignored
        // entirely.
        @JvmStatic
        fun collectWithDefaults(scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope, collectionFactory: kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter?, mode: Int): Collection<*> {
            var kindFilter = collectionFactory
            if ((mode and 1) != 0) {
                kindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.ALL
            }
            val nameFilter = if ((mode and 2) != 0) {
                kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion.ALL_NAME_FILTER
            } else {
                null
            }
            return scope.getContributedDescriptors(kindFilter!!, nameFilter!!)
        }

        // Returns an immutable one-element set from Collections.singleton, which also accepts a
        // null element.
        @JvmStatic
        fun singletonSetOf(element: Any?): Set<*> {
            val set = Collections.singleton(element)
            checkValueNotNull(set, "singleton(...)")
            return set
        }

        // No arguments give the shared EmptySet; otherwise toSet keeps the first occurrence of
        // each element in argument order, so (a, b, a) gives {a, b}.
        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<*> {
            return if (elements.size > 0) elements.toSet() else kotlin.collections.EmptySet
        }

        // owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException. Each
        // call builds a new LoaderManagerImpl over the owner's viewModelStore.
        @JvmStatic
        fun getViewModelProvider(owner: androidx.lifecycle.LifecycleOwner): app.loader.LoaderManagerImpl {
            return app.loader.LoaderManagerImpl(owner, (owner as androidx.lifecycle.ViewModelStoreOwner).viewModelStore)
        }

        // Loads className through loader, running its static initialisation (initialize is true),
        // and looks up a public method, inherited ones included, with exactly these parameter
        // types. A missing class or method is logged and gives null; other reflection errors are
        // not caught and reach the caller.
        @JvmStatic
        fun findMethod(loader: PathClassLoader, className: String, methodName: String, vararg parameterTypes: Class<*>): Method? {
            var method: Method? = null
            val type: Class<*>? = try {
                Class.forName(className, true, loader)
            } catch (e: ClassNotFoundException) {
                Log.e("SeslPathClassReflector", "Fail to get class", e)
                null
            }
            if (type != null) {
                try {
                    method = type.getMethod(methodName, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    Log.e("SeslPathClassReflector", methodName + " NoSuchMethodException", e)
                }
            }
            return method
        }

        // The host is assembled from three parts. The first and last parts are each chosen by a
        // separate isChinaModel() call: one prefix and suffix pair when it returns true, another
        // when it returns false. The middle part is fixed.
        @JvmStatic
        fun getServerHost(): String {
            return StringBuilder().append(if (app.selloff.DeviceUtils.isChinaModel()) "chn" else "www").append(".updateserver")
                .append(if (app.selloff.DeviceUtils.isChinaModel()) ".cn.example" else ".example").toString()
        }

        // Reads the pinned_edge_width system setting. The overload without a default throws
        // SettingNotFoundException when the key is absent; that case is logged as a warning and
        // reported as 0.
        @JvmStatic
        fun getEdgeWidth(context: Context): Int {
            try {
                return Settings.System.getInt(context.contentResolver, "pinned_edge_width")
            } catch (e: Settings.SettingNotFoundException) {
                Log.w("SeslDisplayUtils", "Failed get EdgeWidth " + e.toString())
                return 0
            }
        }

        // Places a widget between two resolved targets by bias, then resolves its own dependents
        // one level deeper. With left target 0, right target 100, margins 10, width 40 and bias
        // 0.5: start 10, end 90, space 40, offset 0.5 x 40 + 0.5 = 20.5 truncated to 20, so the
        // widget spans 30..70. Adding 0.5 rounds only positive space; negative space truncates
        // toward zero.
        @JvmStatic
        fun resolveHorizontalCentered(level: Int, widget: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?, isRtl: Boolean) {
            var bias = widget.horizontalBiasPercent
            val left = widget.mLeft
            var start = left.mTarget.finalValue
            val right = widget.mRight
            var end = right.mTarget.finalValue
            val startWithMargin = left.margin + start
            val endWithMargin = end - right.margin
            // When both targets sit at the same value, margins are ignored and bias is forced to
            // 0.5, so the widget is centred on that point.
            if (start == end) {
                bias = 0.5f
            } else {
                start = startWithMargin
                end = endWithMargin
            }
            val width = widget.width
            var space = end - start - width
            // For reversed targets (start past end), space is measured the other way round, and
            // setFinalHorizontal takes position - width as the second edge instead of position +
            // width.
            if (start > end) {
                space = start - end - width
            }
            val position = (if (space > 0) bias * space + 0.5f else bias * space).toInt() + start
            widget.setFinalHorizontal(position, if (start > end) position - width else position + width)
            resolveHorizontal(level + 1, widget, measurer, isRtl)
        }

        // Uses the string resources of Application.instance, not a caller-supplied context.
        @JvmStatic
        fun getAppString(id: Int): String {
            return Application.instance.getString(id)
        }

        // Sizes and places a match-constraint widget whose anchors are both resolved; layout is
        // the widget whose anchor led to this call. Nothing happens when end lies before start.
        // Example: start 10, end 90, spread default (0), min 0, max 0 and bias 0.5 give width 80
        // and position 10 + (0.5 x 0 + 0.5) truncated = 10, so 10..90.
        @JvmStatic
        fun resolveHorizontalMatch(level: Int, layout: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?, widget: androidx.constraintlayout.core.widgets.ConstraintWidget, isRtl: Boolean) {
            val bias = widget.horizontalBiasPercent
            val left = widget.mLeft
            val leftPosition = left.mTarget.finalValue
            val start = left.margin + leftPosition
            val right = widget.mRight
            val end = right.mTarget.finalValue - right.margin
            if (end >= start) {
                var width = widget.width
                // Visibility 8 is GONE: a gone widget keeps its current width and skips the
                // default-size and min/max rules.
                if (widget.visibility != 8) {
                    val defaultWidth = widget.mMatchConstraintDefaultWidth
                    if (defaultWidth == 2) {
                        // layout is used as the parent when it is a androidx.constraintlayout.core.widgets.ConstraintWidgetContainer; otherwise the width of
                        // its S is used.
                        val parentWidth = if (layout is androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) layout.width else layout.parent.width
                        width = (widget.horizontalBiasPercent * 0.5f * parentWidth).toInt()
                    } else if (defaultWidth == 0) {
                        width = end - start
                    }
                    // The minimum is applied before the maximum, so a max below the min wins; a
                    // max of 0 or less means no maximum.
                    width = Math.max(widget.mMatchConstraintMinWidth, width)
                    val maxWidth = widget.mMatchConstraintMaxWidth
                    if (maxWidth > 0) {
                        width = Math.min(maxWidth, width)
                    }
                }
                // Unlike the centred case, 0.5 is added before truncation in every case here, and
                // there is no reversed-target handling because end >= start was checked above.
                val position = start + (bias * (end - start - width) + 0.5f).toInt()
                widget.setFinalHorizontal(position, width + position)
                resolveHorizontal(level + 1, widget, measurer, isRtl)
            }
        }

        // Vertical form of resolveHorizontalCentered, with the same margin, bias and rounding
        // rules. Example: top target 0, bottom target 200, margins 0, height 50 and bias 0.3 give
        // space 150 and offset 0.3 x 150 + 0.5 = 45.5, truncated to 45, so the widget spans
        // 45..95. Its own dependents are then resolved one level deeper through resolveVertical.
        @JvmStatic
        fun resolveVerticalCentered(level: Int, widget: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?) {
            var bias = widget.verticalBiasPercent
            val top = widget.mTop
            var start = top.mTarget.finalValue
            val bottom = widget.mBottom
            var end = bottom.mTarget.finalValue
            val startWithMargin = top.margin + start
            val endWithMargin = end - bottom.margin
            if (start == end) {
                bias = 0.5f
            } else {
                start = startWithMargin
                end = endWithMargin
            }
            val height = widget.height
            var space = end - start - height
            if (start > end) {
                space = start - end - height
            }
            val offset = (if (space > 0) bias * space + 0.5f else bias * space).toInt()
            var topPosition = start + offset
            var bottomPosition = topPosition + height
            // For reversed targets, the offset is measured back from start and the bottom edge
            // lies height above the top edge. With start 200, end 0, height 50 and bias 0.5: space
            // 150, offset 75, top 125, bottom 75.
            if (start > end) {
                topPosition = start - offset
                bottomPosition = topPosition - height
            }
            widget.setFinalVertical(topPosition, bottomPosition)
            resolveVertical(level + 1, widget, measurer)
        }

        // Vertical form of resolveHorizontalMatch: a match-constraint widget with resolved top and
        // bottom gets a height from its default mode, is clamped by its min and by a positive max,
        // and is placed by bias. All of this happens only when the bottom is not above the top.
        @JvmStatic
        fun resolveVerticalMatch(level: Int, layout: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?, widget: androidx.constraintlayout.core.widgets.ConstraintWidget) {
            val bias = widget.verticalBiasPercent
            val top = widget.mTop
            val topPosition = top.mTarget.finalValue
            val start = top.margin + topPosition
            val bottom = widget.mBottom
            val end = bottom.mTarget.finalValue - bottom.margin
            if (end >= start) {
                var height = widget.height
                if (widget.visibility != 8) {
                    val defaultHeight = widget.mMatchConstraintDefaultHeight
                    if (defaultHeight == 2) {
                        height = (bias * 0.5f * (if (layout is androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) layout.height else layout.parent.height)).toInt()
                    } else if (defaultHeight == 0) {
                        height = end - start
                    }
                    height = Math.max(widget.mMatchConstraintMinHeight, height)
                    val maxHeight = widget.mMatchConstraintMaxHeight
                    if (maxHeight > 0) {
                        height = Math.min(maxHeight, height)
                    }
                }
                val position = start + (bias * (end - start - height) + 0.5f).toInt()
                widget.setFinalVertical(position, height + position)
                resolveVertical(level + 1, widget, measurer)
            }
        }

        // Walks up the containing declarations to the classifier declared directly in a package
        // fragment. For a member of Inner nested in Outer in package p, the call recurses from the
        // member to Inner, whose container Outer sits in the package, and returns Outer. A package
        // fragment yields null, and so does a top-level class itself: its container is the
        // package, whose own container is not a package fragment, so the recursion reaches the
        // package fragment and stops.
        @JvmStatic
        fun getTopLevelContainingClassifier(declaration: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor): kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor? {
            checkParameterNotNull(declaration, "<this>")
            val container = declaration.containingDeclaration
            var result: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor? = null
            if (container != null && declaration !is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor) {
                if (container.containingDeclaration !is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor) {
                    result = getTopLevelContainingClassifier(container)
                } else if (container is kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor) {
                    result = container
                }
            }
            return result
        }

        // Builds the star-projection type for a type parameter: its first upper bound, with every
        // type parameter of its owner substituted, in OUT variance. The owner's type parameters
        // come from the type constructor of a class-like owner or from a callable's
        // typeParameters; any other owner kind throws IllegalArgumentException. makeTypeProjection
        // does the substitution and falls back to the built-ins' default bound.
        @JvmStatic
        fun createStarProjection(parameter: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor): kotlin.reflect.jvm.internal.impl.types.KotlinType {
            checkParameterNotNull(parameter, "<this>")
            val container = parameter.containingDeclaration
            checkValueNotNull(container, "this.containingDeclaration")
            val result: kotlin.reflect.jvm.internal.impl.types.KotlinType
            if (container is kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters) {
                val parameters = container.typeConstructor.parameters
                checkValueNotNull(parameters, "descriptor.typeConstructor.parameters")
                val constructors = ArrayList<kotlin.reflect.jvm.internal.impl.types.TypeConstructor>(parameters.size)
                for (typeParameter in parameters as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>) {
                    val constructor = typeParameter.typeConstructor
                    checkValueNotNull(constructor, "it.typeConstructor")
                    constructors.add(constructor)
                }
                val upperBounds = parameter.upperBounds
                checkValueNotNull(upperBounds, "upperBounds")
                result = makeTypeProjection(constructors, upperBounds, kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getBuiltIns(parameter))
            } else {
                if (container !is kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
                val parameters = container.typeParameters
                checkValueNotNull(parameters, "descriptor.typeParameters")
                val constructors = ArrayList<kotlin.reflect.jvm.internal.impl.types.TypeConstructor>(parameters.size)
                for (typeParameter in parameters as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>) {
                    val constructor = typeParameter.typeConstructor
                    checkValueNotNull(constructor, "it.typeConstructor")
                    constructors.add(constructor)
                }
                val upperBounds = parameter.upperBounds
                checkValueNotNull(upperBounds, "upperBounds")
                result = makeTypeProjection(constructors, upperBounds, kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getBuiltIns(parameter))
            }
            return result
        }

        // Resolves the horizontal position of widgets connected to this widget's left and right anchors.
        @JvmStatic
        fun resolveHorizontal(level: Int, widget: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?, isRtl: Boolean) {
            // Each widget is resolved horizontally at most once; the flag tested here is set only
            // at the end of this method.
            if (widget.isHorizontalSolvingPassDone()) {
                return
            }
            // If x() is true and hasFixedSize passes, the widget is measured through androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.Q
            // before its dependents are placed.
            if (widget !is androidx.constraintlayout.core.widgets.ConstraintWidgetContainer && widget.isMeasureRequested() && hasFixedSize(widget)) {
                androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, widget, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
            }
            val left = widget.getAnchor(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type.LEFT)
            val right = widget.getAnchor(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type.RIGHT)
            val leftPosition = left.finalValue
            val rightPosition = right.finalValue
            val leftDependents = left.dependents
            // Dependents are visited only when this anchor already has a final value. Each
            // dependent is first measured when it still needs measuring and hasFixedSize accepts
            // it.
            if (leftDependents != null && left.hasFinalValue()) {
                for (node in leftDependents) {
                    val candidate = node.mOwner
                    val nextLevel = level + 1
                    val canMeasure = hasFixedSize(candidate)
                    if (candidate.isMeasureRequested() && canMeasure) {
                        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, candidate, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    // Behaviour is the enum ordinal plus one, so 3 is the third DimensionBehaviour
                    // constant, MATCH_CONSTRAINT; index 0 is the horizontal axis.
                    val behavior = (candidate.mListDimensionBehaviors[0].ordinal + 1)
                    val candidateLeft = candidate.mLeft
                    val candidateRight = candidate.mRight
                    // A match-constraint dependent that hasFixedSize rejects is placed only
                    // through resolveHorizontalMatch, and only in the spread or gone case, with
                    // non-negative min and max, outside chains and virtual layouts, and once the
                    // anchor on its far side is also resolved. In every other case it is skipped.
                    if (behavior == 3 && !canMeasure) {
                        if (behavior == 3 && candidate.mMatchConstraintMaxWidth >= 0 && candidate.mMatchConstraintMinWidth >= 0 && (candidate.visibility == 8 || candidate.mMatchConstraintDefaultWidth == 0 && candidate.mDimensionRatio == 0.0f) && !candidate.isInHorizontalChain()
                            && !candidate.isInVirtualLayout()) {
                            val bothResolved = (node === candidateLeft && candidateRight.mTarget != null && candidateRight.mTarget.hasFinalValue()) ||
                                (node === candidateRight && candidateLeft.mTarget != null && candidateLeft.mTarget.hasFinalValue())
                            if (bothResolved && !candidate.isInHorizontalChain()) {
                                resolveHorizontalMatch(nextLevel, widget, measurer, candidate, isRtl)
                            }
                        }
                        continue
                    }
                    if (candidate.isMeasureRequested()) {
                        continue
                    }
                    // A dependent connected only on its left, to this widget's left edge, starts
                    // at that edge plus its margin. With leftPosition 100, margin 8 and width 50
                    // it spans 108..158, and then its own dependents are resolved.
                    if (node === candidateLeft && candidateRight.mTarget == null) {
                        val position = candidateLeft.margin + leftPosition
                        candidate.setFinalHorizontal(position, candidate.width + position)
                        resolveHorizontal(nextLevel, candidate, measurer, isRtl)
                        continue
                    }
                    // A dependent connected only by its right to this widget's left edge ends at
                    // that edge minus its margin, so leftPosition 100, margin 8 and width 50 give
                    // 42..92.
                    if (node === candidateRight && candidateLeft.mTarget == null) {
                        val position = leftPosition - candidateRight.margin
                        candidate.setFinalHorizontal(position - candidate.width, position)
                        resolveHorizontal(nextLevel, candidate, measurer, isRtl)
                        continue
                    }
                    // A dependent connected on both sides is centred by bias here only when it was
                    // reached through its left anchor and its right target is already resolved;
                    // reaching it through its right anchor does nothing in this loop.
                    if (node === candidateLeft) {
                        val target = candidateRight.mTarget
                        if (target != null && target.hasFinalValue() && !candidate.isInHorizontalChain()) {
                            resolveHorizontalCentered(nextLevel, candidate, measurer, isRtl)
                        }
                    }
                }
            }
            // For androidx.constraintlayout.core.widgets.Guideline widgets, only the dependents of the left anchor are placed.
            if (widget is androidx.constraintlayout.core.widgets.Guideline) {
                return
            }
            // Mirrors the left loop with rightPosition as the reference edge. Here bothResolved is
            // computed before the behaviour test, and the centred case accepts either anchor of
            // the dependent.
            val rightDependents = right.dependents
            if (rightDependents != null && right.hasFinalValue()) {
                for (node in rightDependents) {
                    val candidate = node.mOwner
                    val nextLevel = level + 1
                    val canMeasure = hasFixedSize(candidate)
                    if (candidate.isMeasureRequested() && canMeasure) {
                        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, candidate, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    val candidateLeft = candidate.mLeft
                    val candidateRight = candidate.mRight
                    val bothResolved = (node === candidateLeft && candidateRight.mTarget != null && candidateRight.mTarget.hasFinalValue()) ||
                        (node === candidateRight && candidateLeft.mTarget != null && candidateLeft.mTarget.hasFinalValue())
                    val behavior = (candidate.mListDimensionBehaviors[0].ordinal + 1)
                    if (behavior == 3 && !canMeasure) {
                        if (behavior == 3 && candidate.mMatchConstraintMaxWidth >= 0 && candidate.mMatchConstraintMinWidth >= 0 && (candidate.visibility == 8 || candidate.mMatchConstraintDefaultWidth == 0 && candidate.mDimensionRatio == 0.0f)
                            && (!candidate.isInHorizontalChain() && !candidate.isInVirtualLayout() && bothResolved && !candidate.isInHorizontalChain())) {
                            resolveHorizontalMatch(nextLevel, widget, measurer, candidate, isRtl)
                        }
                        continue
                    }
                    if (candidate.isMeasureRequested()) {
                        continue
                    }
                    // A dependent whose left is attached to this widget's right edge:
                    // rightPosition 300, margin 16 and width 60 give 316..376.
                    if (node === candidateLeft && candidateRight.mTarget == null) {
                        val position = candidateLeft.margin + rightPosition
                        candidate.setFinalHorizontal(position, candidate.width + position)
                        resolveHorizontal(nextLevel, candidate, measurer, isRtl)
                        continue
                    }
                    // A dependent whose right is attached to this widget's right edge:
                    // rightPosition 300, margin 16 and width 60 give 224..284.
                    if (node === candidateRight && candidateLeft.mTarget == null) {
                        val position = rightPosition - candidateRight.margin
                        candidate.setFinalHorizontal(position - candidate.width, position)
                        resolveHorizontal(nextLevel, candidate, measurer, isRtl)
                        continue
                    }
                    if (bothResolved && !candidate.isInHorizontalChain()) {
                        resolveHorizontalCentered(nextLevel, candidate, measurer, isRtl)
                    }
                }
            }
            // Marking the pass done after both loops is what makes later calls for this widget
            // return at the top.
            widget.markHorizontalSolvingPassDone()
        }

        // Appends value's string form to prefix; a null value appears as "null", so (null, "id=")
        // gives "id=null".
        @JvmStatic
        fun concatToString(value: Any?, prefix: String): String {
            return prefix + value
        }

        // Info-level counterpart of logError, using the same fixed tag and the "[tag] message"
        // layout.
        @JvmStatic
        fun logInfo(tag: String, device: String) {
            val message = "[" + tag + "] " + device
            Log.i("SA_SDK-1.5.24", message)
        }

        // Counts or finds the context's thread elements by folding from 0 with ak.c_2.K.
        // enterThreadContext treats an Int result as a count and any other result as a single
        // ThreadContextElement. A null result throws a trimmed NullPointerException.
        @JvmStatic
        fun threadContextElements(context: kotlin.coroutines.CoroutineContext): Any? {
            val count = context.fold(0 as Any?, ak.c_2.K)
            throwIfNull(count)
            return count
        }

        // Maps an L* lightness to an opaque ARGB colour: fy = (L + 16) / 116 is turned into x, y
        // and z ratios, which are scaled by WHITE_POINT and converted with argbFromXyz. Values
        // below 1 give -16777216 (0xFF000000, opaque black) and values above 99 give -1
        // (0xFFFFFFFF, opaque white).
        @JvmStatic
        fun lightnessToArgb(lightness: Float): Int {
            if (lightness < 1.0f) {
                return -16777216
            }
            if (lightness > 99.0f) {
                return -1
            }
            // At lightness 50: fy = 66/116, about 0.5690, and its cube is about 0.1842, so y, x
            // and z are all about 0.1842 and the XYZ passed on is about (17.51, 18.42, 20.05).
            val fy = (lightness + 16.0f) / 116.0f
            val y = if (lightness > 8.0f) fy * fy * fy else lightness / 903.2963f
            val cube = fy * fy * fy
            val exceedsEpsilon = cube > 0.008856452f
            // x and z switch to the linear branch at the cube threshold, while y switches at
            // lightness 8. Both branches divide (116 fy - 16), which equals the lightness, by
            // 903.2963.
            val x = if (exceedsEpsilon) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val z = if (!exceedsEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
            val whitePoint = WHITE_POINT
            return com.google.android.material.color.utilities.ColorUtils.argbFromXyz((x * whitePoint[0]).toDouble(), (y * whitePoint[1]).toDouble(), (z * whitePoint[2]).toDouble())
        }

        // Wraps source in Glide's thread-safe FactoryPools pool. id is passed as the pool's size
        // argument, and DEFAULT_FACTORY is the resetter, so released objects are kept as they are.
        @JvmStatic
        fun createSensorController(id: Int, source: com.bumptech.glide.util.pool.FactoryPools.Factory<com.bumptech.glide.util.pool.FactoryPools.Poolable>): androidx.core.util.Pools.Pool<com.bumptech.glide.util.pool.FactoryPools.Poolable> {
            val factory = DEFAULT_FACTORY
            return com.bumptech.glide.util.pool.FactoryPools.threadSafe(id, source, factory)
        }

        // Throws UninitializedPropertyAccessException with "lateinit property <name> has not been
        // initialized" on every call, with the stack cut so that it starts at the caller.
        @JvmStatic
        fun throwUninitializedProperty(propertyName: String) {
            val message = "lateinit property " + propertyName + " has not been initialized"
            val exception = UninitializedPropertyAccessException(message)
            trimStackTrace(CommonUtils.Companion::class.java.name, exception)
            throw exception
        }

        // True only for content URIs whose authority is exactly media; both comparisons are
        // case-sensitive, and a null uri gives false.
        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        // Same inline-then-table order for a value parameter, with bit 4 for type and bit 8 for
        // typeId; when neither is present it throws IllegalStateException.
        @JvmStatic
        fun getValueParameterType(parameter: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter, typeTable: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type {
            checkParameterNotNull(typeTable, "typeTable")
            val flags = (if (parameter.hasType()) 4 else 0) or (if (parameter.hasTypeId()) 8 else 0)
            val type: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
            if ((flags and 4) == 4) {
                type = parameter.type
                checkValueNotNull(type, "type")
            } else {
                if ((flags and 8) != 8) {
                    throw IllegalStateException("No type in ProtoBuf.ValueParameter")
                }
                type = typeTable.get(parameter.typeId)
            }
            return type
        }

        // Throws IllegalArgumentException naming the initializer parameter of ReflectProperties on
        // every call: index 1 or 2 names lazySoft, and anything else names lazy. For index 2 the
        // message reads "Argument for @NotNull parameter 'initializer' of
        // kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null".
        @JvmStatic
        fun throwNullArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = "initializer"
            args[1] = "kotlin/reflect/jvm/internal/ReflectProperties"
            if (index != 1 && index != 2) {
                args[2] = "lazy"
            } else {
                args[2] = "lazySoft"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        // Only a stored value of exactly 1 counts as on. A missing key reads as the default 0, and
        // any exception is logged as a warning and gives false.
        @JvmStatic
        fun isPanelModeEnabled(context: Context): Boolean {
            try {
                return Settings.System.getInt(context.contentResolver, "panel_mode", 0) == 1
            } catch (e: Exception) {
                Log.w("SeslDisplayUtils", "Failed get panel mode " + e.toString())
                return false
            }
        }

        // Installs the context's thread elements and returns the state that restoreThreadContext
        // needs. countOrElement is the cached result of threadContextElements; when it is null,
        // that result is computed now.
        @JvmStatic
        fun enterThreadContext(context: kotlin.coroutines.CoroutineContext, countOrElement: Any?): Any? {
            var state = countOrElement
            if (state == null) {
                state = threadContextElements(context)
            }
            // A count of 0 returns NO_THREAD_ELEMENTS. A single element returns whatever its
            // updateThreadContext gave. A count n builds a ThreadState for n elements, and the
            // context is folded into it with ak.c_2.M.
            val result: Any?
            if (state === (0 as Any)) {
                result = NO_THREAD_ELEMENTS
            } else {
                if (state !is Int) {
                    return (state as kotlinx.coroutines.ThreadContextElement<Any?>).updateThreadContext(context)
                    throw NullPointerException()
                }
                result = context.fold(kotlinx.coroutines.internal.ThreadState(context, state.toInt()), ak.c_2.M)
            }
            return result
        }

        // Resolves the vertical position of widgets connected to this widget's top, bottom and baseline anchors.
        @JvmStatic
        fun resolveVertical(level: Int, widget: androidx.constraintlayout.core.widgets.ConstraintWidget, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer?) {
            if (widget.isVerticalSolvingPassDone()) {
                return
            }
            if (widget !is androidx.constraintlayout.core.widgets.ConstraintWidgetContainer && widget.isMeasureRequested() && hasFixedSize(widget)) {
                androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, widget, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
            }
            val top = widget.getAnchor(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type.TOP)
            val bottom = widget.getAnchor(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type.BOTTOM)
            val topPosition = top.finalValue
            val bottomPosition = bottom.finalValue
            val topDependents = top.dependents
            if (topDependents != null && top.hasFinalValue()) {
                for (node in topDependents) {
                    val candidate = node.mOwner
                    val nextLevel = level + 1
                    val canMeasure = hasFixedSize(candidate)
                    if (candidate.isMeasureRequested() && canMeasure) {
                        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, candidate, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    val behavior = (candidate.mListDimensionBehaviors[1].ordinal + 1)
                    val candidateTop = candidate.mTop
                    val candidateBottom = candidate.mBottom
                    if (behavior == 3 && !canMeasure) {
                        if (behavior == 3 && candidate.mMatchConstraintMaxHeight >= 0 && candidate.mMatchConstraintMinHeight >= 0 && (candidate.visibility == 8 || candidate.mMatchConstraintDefaultHeight == 0 && candidate.mDimensionRatio == 0.0f) && !candidate.isInVerticalChain()
                            && !candidate.isInVirtualLayout()) {
                            val bothResolved = (node === candidateTop && candidateBottom.mTarget != null && candidateBottom.mTarget.hasFinalValue()) ||
                                (node === candidateBottom && candidateTop.mTarget != null && candidateTop.mTarget.hasFinalValue())
                            if (bothResolved && !candidate.isInVerticalChain()) {
                                resolveVerticalMatch(nextLevel, widget, measurer, candidate)
                            }
                        }
                        continue
                    }
                    if (candidate.isMeasureRequested()) {
                        continue
                    }
                    if (node === candidateTop && candidateBottom.mTarget == null) {
                        val position = candidateTop.margin + topPosition
                        candidate.setFinalVertical(position, candidate.height + position)
                        resolveVertical(nextLevel, candidate, measurer)
                        continue
                    }
                    if (node === candidateBottom && candidateTop.mTarget == null) {
                        val position = topPosition - candidateBottom.margin
                        candidate.setFinalVertical(position - candidate.height, position)
                        resolveVertical(nextLevel, candidate, measurer)
                        continue
                    }
                    if (node === candidateTop) {
                        val target = candidateBottom.mTarget
                        if (target != null && target.hasFinalValue()) {
                            resolveVerticalCentered(nextLevel, candidate, measurer)
                        }
                    }
                }
            }
            if (widget is androidx.constraintlayout.core.widgets.Guideline) {
                return
            }
            val bottomDependents = bottom.dependents
            if (bottomDependents != null && bottom.hasFinalValue()) {
                for (node in bottomDependents) {
                    val candidate = node.mOwner
                    val nextLevel = level + 1
                    val canMeasure = hasFixedSize(candidate)
                    if (candidate.isMeasureRequested() && canMeasure) {
                        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, candidate, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    val candidateTop = candidate.mTop
                    val candidateBottom = candidate.mBottom
                    val bothResolved = (node === candidateTop && candidateBottom.mTarget != null && candidateBottom.mTarget.hasFinalValue()) ||
                        (node === candidateBottom && candidateTop.mTarget != null && candidateTop.mTarget.hasFinalValue())
                    val behavior = (candidate.mListDimensionBehaviors[1].ordinal + 1)
                    if (behavior == 3 && !canMeasure) {
                        if (behavior == 3 && candidate.mMatchConstraintMaxHeight >= 0 && candidate.mMatchConstraintMinHeight >= 0 && (candidate.visibility == 8 || candidate.mMatchConstraintDefaultHeight == 0 && candidate.mDimensionRatio == 0.0f) && !candidate.isInVerticalChain()
                            && !candidate.isInVirtualLayout() && bothResolved && !candidate.isInVerticalChain()) {
                            resolveVerticalMatch(nextLevel, widget, measurer, candidate)
                        }
                        continue
                    }
                    if (candidate.isMeasureRequested()) {
                        continue
                    }
                    if (node === candidateTop && candidateBottom.mTarget == null) {
                        val position = candidateTop.margin + bottomPosition
                        candidate.setFinalVertical(position, candidate.height + position)
                        resolveVertical(nextLevel, candidate, measurer)
                        continue
                    }
                    if (node === candidateBottom && candidateTop.mTarget == null) {
                        val position = bottomPosition - candidateBottom.margin
                        candidate.setFinalVertical(position - candidate.height, position)
                        resolveVertical(nextLevel, candidate, measurer)
                        continue
                    }
                    if (bothResolved && !candidate.isInVerticalChain()) {
                        resolveVerticalCentered(nextLevel, candidate, measurer)
                    }
                }
            }
            // Baseline dependents are handled after top and bottom, and only for widgets that are
            // not Guidelines, since Guidelines returned earlier.
            val baseline = widget.getAnchor(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type.BASELINE)
            if (baseline.dependents != null && baseline.hasFinalValue()) {
                val baselinePosition = baseline.finalValue
                for (node in baseline.dependents) {
                    val candidate = node.mOwner
                    val nextLevel = level + 1
                    val canMeasure = hasFixedSize(candidate)
                    if (candidate.isMeasureRequested() && canMeasure) {
                        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer.measure(0, candidate, measurer, androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure(), androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    // A match-constraint height that hasFixedSize rejects, or a dependent still
                    // waiting for measurement, is skipped; baseline alignment never sizes a
                    // widget.
                    if ((candidate.mListDimensionBehaviors[1].ordinal + 1) == 3 && !canMeasure || candidate.isMeasureRequested()) {
                        continue
                    }
                    val candidateBaseline = candidate.mBaseline
                    if (node === candidateBaseline) {
                        val position = node.margin + baselinePosition
                        // With baselinePosition 200, margin 0, baselineDistance 30 and height 50,
                        // the top becomes 170, the bottom 220 and the baseline 200. A dependent
                        // without a baseline gets no positions here, but resolveVertical is still
                        // called for it.
                        if (candidate.hasBaseline()) {
                            val topEdge = position - candidate.baselineDistance
                            val bottomEdge = candidate.height + topEdge
                            candidate.setY(topEdge)
                            candidate.mTop.setFinalValue(topEdge)
                            candidate.mBottom.setFinalValue(bottomEdge)
                            candidateBaseline.setFinalValue(position)
                            candidate.setFinalBaseline(position)
                        }
                        resolveVertical(nextLevel, candidate, measurer)
                    }
                }
            }
            widget.markVerticalSolvingPassDone()
        }

        // Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
        // obj1.equals(obj2) decides.
        @JvmStatic
        fun isEqual(obj1: Any?, obj2: Any?): Boolean {
            return if (obj1 == null) obj2 == null else obj1 == obj2
        }

        @JvmStatic
        fun createTypeHolder(content: Function0<Any?>) = kotlin.reflect.jvm.internal.ReflectProperties.lazySoft(content)

        // Maps each of the eight primitive class objects, and void, to its wrapper class; any
        // other class, boxed types included, is returned unchanged. int becomes java.lang.Integer,
        // void becomes java.lang.Void, and java.lang.Integer stays as it is.
        @JvmStatic
        fun boxedType(type: Class<*>): Class<*> {
            if (type === Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type === Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type === Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type === Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type === Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type === Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type === Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type === Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type === Void.TYPE) Void::class.java else type
        }

        // A null initialValue throws IllegalArgumentException through throwNullArgument(2), whose
        // message names lazySoft. Otherwise a LazySoftVal is created with no initial value and
        // with initialValue as its initializer.
        @JvmStatic
        fun createObserver(initialValue: Function0<Any?>?): kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal<Any?> {
            if (initialValue == null) {
                throwNullArgument(2)
                throw NullPointerException()
            }
            return kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal(null, initialValue)
        }

        // Freezes the backing builder. An empty result is swapped for the shared empty set, so the
        // frozen builder is returned only when it holds elements (SetBuilder.build does both).
        @JvmStatic
        fun finishSetBuilder(set: kotlin.collections.builders.SetBuilder<*>): Set<*> {
            return set.build()
        }

        // Converts one 0..255 sRGB channel to linear light scaled to 0..100. After dividing by
        // 255, values up to 0.04045 are divided by 12.92, and larger ones use ((v + 0.055) /
        // 1.055)^2.4. So 255 gives 100, 0 gives 0 and 10 gives about 0.30.
        @JvmStatic
        fun linearizedComponent(component: Int): Float {
            val normalized = component / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        // Clears a b7.c_2 in place: O goes back to 0, Q and S to null, the R object's data is
        // cleared and its meta reset through resetDataState, and the T chain is released item by
        // item through releaseItems. R and T themselves stay attached. A null state is ignored.
        @JvmStatic
        fun resetState(state: b7.c_2?) {
            if (state == null) {
                return
            }
            state.O = 0
            state.Q = null
            val challenge = state.R
            if (challenge != null) {
                challenge.data = null
                val meta = challenge.meta
                if (meta != null) {
                    resetDataState(meta)
                }
            }
            state.S = null
            val items = state.T
            if (items != null) {
                releaseItems(items)
            }
        }

        // Substitutes the first upper bound in OUT variance, using a substitutor created by
        // om.h0_2 from argumentTypes; when substitute returns null, the built-ins' defaultBound is
        // used. upperBounds must not be empty, or first() throws NoSuchElementException.
        @JvmStatic
        fun makeTypeProjection(argumentTypes: ArrayList<kotlin.reflect.jvm.internal.impl.types.TypeConstructor>, upperBounds: List<*>, builtIns: kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns): kotlin.reflect.jvm.internal.impl.types.KotlinType {
            val type = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.create(om.h0_2(argumentTypes)).substitute(upperBounds.first() as kotlin.reflect.jvm.internal.impl.types.KotlinType, kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE)
            return type ?: builtIns.defaultBound
        }

        // Keeps the non-null scopes that are not the MemberScope.Empty singleton, in input order.
        // The test is by identity, so any other empty scope is kept, and an element that is not a
        // MemberScope makes the cast throw.
        @JvmStatic
        fun filterNonEmptyScopes(scopes: ArrayList<*>): kotlin.reflect.jvm.internal.impl.utils.SmartList<Any?> {
            val result = kotlin.reflect.jvm.internal.impl.utils.SmartList<Any?>()
            for (item in scopes) {
                val scope = item as kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope?
                if (scope != null && scope !== kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE) {
                    result.add(item)
                }
            }
            return result
        }

        // Walks the chain from node through next and clears each item in place: the d buffer's
        // chars and its context's last and next, the a and b fields, and the c node through
        // resetDataState. next is read before an item is touched, and the chain links are left as
        // they are. A null node does nothing.
        @JvmStatic
        fun releaseItems(node: a7.ActionData?) {
            var current = node
            while (current != null) {
                val next = current.next
                val item = current.item as b7.i_2?
                if (item != null) {
                    val data = item.d
                    if (data != null) {
                        data.chars = null
                        val pair = data.context
                        if (pair != null) {
                            pair.last = null
                            pair.next = null
                        }
                    }
                    item.b = null
                    item.a = null
                    val meta = item.c
                    if (meta != null) {
                        resetDataState(meta)
                    }
                }
                current = next
            }
        }

        // Runs the undelivered-element handler and folds any throwable into one
        // UndeliveredElementException. If the handler succeeds, previous comes back unchanged. If
        // it throws and there is no previous, or previous already has that same throwable as its
        // cause, a new exception wrapping it is returned; otherwise the throwable is added to
        // previous as suppressed and previous is returned.
        @JvmStatic
        fun callOnUndeliveredElement(handler: Function1<Any?, *>, element: Any?, previous: kotlinx.coroutines.internal.UndeliveredElementException?): kotlinx.coroutines.internal.UndeliveredElementException? {
            try {
                handler.invoke(element)
            } catch (e: Throwable) {
                if (previous == null || previous.cause === e) {
                    return kotlinx.coroutines.internal.UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }
                previous.addSuppressed(e)
            }
            return previous
        }

        // Writes info.lastUpdateTime as one big-endian 8-byte long to
        // profileinstaller_profileWrittenFor_lastUpdateTime.dat in directory, replacing any
        // earlier content. use closes the stream even on failure, and any IOException, a missing
        // directory included, is ignored.
        @JvmStatic
        fun writeProfileTimestamp(info: PackageInfo, directory: File) {
            val metadataFile = File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
            try {
                DataOutputStream(FileOutputStream(metadataFile)).use { output ->
                    output.writeLong(info.lastUpdateTime)
                }
            } catch (ioException: IOException) {
            }
        }

        // Resets a WbxmlNode in place. The body's last and next and the header's freeMem, freeId
        // and sharedMem are cleared, while the body and header objects stay attached; then text,
        // parseFrom, url, description, summary and label become null, and version, sequence and
        // priority become 0. A null state does nothing.
        @JvmStatic
        fun resetDataState(state: app.wbxml.WbxmlNode?) {
            if (state == null) {
                return
            }
            val body = state.body
            if (body != null) {
                body.last = null
                body.next = null
            }
            val command = state.header
            if (command != null) {
                command.freeMem = 0
                command.freeId = 0
                command.sharedMem = false
            }
            state.text = null
            state.parseFrom = null
            state.url = null
            state.version = 0
            state.sequence = 0
            state.description = null
            state.priority = 0
            state.summary = null
            state.label = null
        }

        // An axis counts as fixed for behavior 1 or 2, when y() or z() is true, or in the behavior
        // 3 cases tested below. With a ratio (V > 0), one fixed axis is enough; otherwise both
        // axes must be fixed. A non-null S must be a androidx.constraintlayout.core.widgets.ConstraintWidgetContainer, or the cast throws.
        @JvmStatic
        fun hasFixedSize(widget: androidx.constraintlayout.core.widgets.ConstraintWidget): Boolean {
            val behaviors = widget.mListDimensionBehaviors
            val horizontal = behaviors[0].ordinal + 1
            val vertical = behaviors[1].ordinal + 1
            val parent = widget.parent
            val container: androidx.constraintlayout.core.widgets.ConstraintWidget? = if (parent != null) {
                parent as androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
            } else {
                null
            }
            if (container != null) {
                (container.mListDimensionBehaviors[0].ordinal + 1)
            }
            if (container != null) {
                (container.mListDimensionBehaviors[1].ordinal + 1)
            }
            // Ordinal plus one: 1 is FIXED and 2 is WRAP_CONTENT, which always count. 3,
            // MATCH_CONSTRAINT, counts when it is spread (default 0) with no ratio and
            // hasDanglingDimension, or wrap (default 1) with hasResolvedTargets for the current
            // size.
            val horizontalFixed = horizontal == 1 || widget.isResolvedHorizontally() || horizontal == 2 ||
                (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 0 && widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(0)) ||
                (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.width))
            val verticalFixed = vertical == 1 || widget.isResolvedVertically() || vertical == 2 ||
                (vertical == 3 && widget.mMatchConstraintDefaultHeight == 0 && widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(1)) ||
                (vertical == 3 && widget.mMatchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.height))
            // Example: with ratio 1.5, a FIXED width and a MATCH_CONSTRAINT height, the height
            // test fails because it needs a zero ratio, but the fixed width is enough, so the
            // result is true. The same widget with ratio 0 would also need its height fixed.
            if (widget.mDimensionRatio > 0.0f && (horizontalFixed || verticalFixed)) {
                return true
            }
            return horizontalFixed && verticalFixed
        }

        // Clears a b7.o_2 in place: a becomes 0, b through e become null, and the f chain is
        // released through releaseItems; f stays attached.
        @JvmStatic
        fun resetFlags(state: b7.o_2) {
            state.a = 0
            state.b = null
            state.c = null
            state.d = null
            state.e = null
            val items = state.f
            if (items != null) {
                releaseItems(items)
            }
        }

        // On null, throws IllegalStateException "<expression> must not be null" with the stack cut
        // to start at the caller; a non-null value passes silently.
        @JvmStatic
        fun checkStateNotNull(value: Any?, expression: String) {
            if (value == null) {
                val exception = IllegalStateException(expression + " must not be null")
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Overlays sourceState onto destState, copying only the fields that are set: O when
        // positive, and Q and S when non-empty. A present R is copied into a fresh WbxmlDetails
        // that replaces destState's R instead of merging into it, and a present T chain is
        // deep-copied by copyNodeChain. A null source leaves destState untouched.
        @JvmStatic
        fun mergeStates(destState: b7.c_2, sourceState: b7.c_2?) {
            if (sourceState == null) {
                return
            }
            val status = sourceState.O
            if (status > 0) {
                destState.O = status
            }
            if (!TextUtils.isEmpty(sourceState.Q)) {
                destState.Q = sourceState.Q
            }
            if (sourceState.R != null) {
                val challenge = app.wbxml.WbxmlDetails()
                destState.R = challenge
                mergeChallenge(challenge, sourceState.R)
            }
            if (!TextUtils.isEmpty(sourceState.S)) {
                destState.S = sourceState.S
            }
            val items = sourceState.T
            if (items != null) {
                destState.T = copyNodeChain(items)
            }
        }

        // Throws a bare NullPointerException with no message, trimmed like the other checks.
        @JvmStatic
        fun throwIfNull(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Overlays one b7.e_2 onto another: a positive O is copied, and a present P is copied into
        // a fresh WbxmlNode. The commands are not copied: each one the loop takes from
        // sourceState.Q through d0.b_2.k is appended by reference to destState.Q through
        // appendNode. When the source has no list, destState.Q is replaced with a new one from
        // d0.b_2.j().
        @JvmStatic
        fun mergeStates(destState: b7.e_2, sourceState: b7.e_2?) {
            if (sourceState == null) {
                return
            }
            val status = sourceState.O
            if (status > 0) {
                destState.O = status
            }
            if (sourceState.P != null) {
                val meta = app.wbxml.WbxmlNode()
                destState.P = meta
                mergeMeta(meta, sourceState.P)
            }
            val commands = sourceState.Q
            if (commands != null) {
                d0.b_2.n(commands)
                var command = d0.b_2.k(sourceState.Q) as app.dispatch.ScreenRequest?
                while (command != null) {
                    appendNode(destState.Q, command)
                    command = d0.b_2.k(sourceState.Q) as app.dispatch.ScreenRequest?
                }
            } else {
                destState.Q = d0.b_2.j()
            }
        }

        // Throws NullPointerException carrying message unchanged, with the stack cut to start at
        // the caller.
        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                val exception = NullPointerException(message)
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Copies a non-empty data string, and replaces target.meta with a fresh WbxmlNode filled
        // from source.meta by mergeMeta; a null source changes nothing.
        @JvmStatic
        fun mergeChallenge(target: app.wbxml.WbxmlDetails, source: app.wbxml.WbxmlDetails?) {
            if (source == null) {
                return
            }
            if (!TextUtils.isEmpty(source.data)) {
                target.data = source.data
            }
            if (source.meta != null) {
                val meta = app.wbxml.WbxmlNode()
                target.meta = meta
                mergeMeta(meta, source.meta)
            }
        }

        // On null, throws NullPointerException "<expression> must not be null", trimmed to start
        // at the caller.
        @JvmStatic
        fun checkValueNotNull(value: Any?, expression: String) {
            if (value == null) {
                val exception = NullPointerException(expression + " must not be null")
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Overlays one b7.i_2 onto another: a non-empty a and b are copied, c is rebuilt through
        // mergeMeta into a fresh node, and d is rebuilt into a fresh CharBuffer. e is copied
        // unconditionally, so a null or zero e in the source overwrites the target's.
        @JvmStatic
        fun mergeItem(target: b7.i_2, source: b7.i_2?) {
            if (source == null) {
                return
            }
            if (!TextUtils.isEmpty(source.a)) {
                target.a = source.a
            }
            if (!TextUtils.isEmpty(source.b)) {
                target.b = source.b
            }
            if (source.c != null) {
                val meta = app.wbxml.WbxmlNode()
                target.c = meta
                mergeMeta(meta, source.c)
            }
            if (source.d != null) {
                val data = app.wbxml.CharBuffer()
                target.d = data
                val sourceData = source.d
                if (sourceData != null) {
                    data.offset = sourceData.offset
                    // An offset of 0 shares the source's char array with the copy, so writes
                    // through either buffer are seen by both.
                    if (data.offset == 0) {
                        data.chars = sourceData.chars
                        data.length = sourceData.length
                    } else if (sourceData.chars != null) {
                        // A non-zero offset copies the first length chars, from index 0, into a
                        // new array; the offset value itself was carried over above.
                        val length = sourceData.length
                        data.chars = CharArray(length)
                        System.arraycopy(sourceData.chars, 0, data.chars, 0, sourceData.length)
                        data.length = sourceData.length
                    }
                    if (sourceData.context != null) {
                        val pair = app.wbxml.WbxmlBody()
                        data.context = pair
                        val sourcePair = sourceData.context
                        if (sourcePair != null) {
                            if (!TextUtils.isEmpty(sourcePair.last)) {
                                pair.last = sourcePair.last
                            }
                            if (!TextUtils.isEmpty(sourcePair.next)) {
                                pair.next = sourcePair.next
                            }
                        }
                    }
                }
            }
            target.e = source.e
        }

        // Builds a new chain of deep-merged copies in the same order. The first a7.ActionData.a call
        // creates the head from null, and later calls append to it. A null chain returns null.
        @JvmStatic
        fun copyNodeChain(node: a7.ActionData?): a7.ActionData? {
            var head: a7.ActionData? = null
            var current = node
            while (current != null) {
                val next = current.next
                // Each item is a fresh b7.i_2 filled by mergeItem, so the copy shares no item
                // objects with the source, though mergeItem still shares char arrays whose offset
                // is 0.
                val item = b7.i_2()
                mergeItem(item, current.item as b7.i_2?)
                if (head == null) {
                    head = a7.ActionData.append(head, item)
                } else {
                    a7.ActionData.append(head, item)
                }
                current = next
            }
            return head
        }

        // Throws NullPointerException with buildNullMessage's text, which names paramName and the
        // first caller outside the companion.
        @JvmStatic
        fun checkParameterNotNull(value: Any?, paramName: String) {
            if (value == null) {
                val exception = NullPointerException(buildNullMessage(paramName))
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Overlays a WbxmlNode field by field: strings are copied only when non-empty and numbers
        // only when positive, so an empty or zero source field keeps the target's value. For
        // source priority 0 and version 3, the target keeps its priority and gets version 3. A
        // header or body present in the source is copied into a fresh object that replaces the
        // target's, with the same rules inside.
        @JvmStatic
        fun mergeMeta(target: app.wbxml.WbxmlNode, source: app.wbxml.WbxmlNode?) {
            if (source == null) {
                return
            }
            if (!TextUtils.isEmpty(source.summary)) {
                target.summary = source.summary
            }
            if (!TextUtils.isEmpty(source.parseFrom)) {
                target.parseFrom = source.parseFrom
            }
            if (!TextUtils.isEmpty(source.url)) {
                target.url = source.url
            }
            val count = source.priority
            if (count > 0) {
                target.priority = count
            }
            if (!TextUtils.isEmpty(source.description)) {
                target.description = source.description
            }
            if (!TextUtils.isEmpty(source.label)) {
                target.label = source.label
            }
            val first = source.version
            if (first > 0) {
                target.version = first
            }
            val second = source.sequence
            if (second > 0) {
                target.sequence = second
            }
            if (source.header != null) {
                val command = app.wbxml.WbxmlHeader()
                target.header = command
                val sourceCommand = source.header
                if (sourceCommand != null) {
                    val commandId = sourceCommand.freeMem
                    if (commandId > 0) {
                        command.freeMem = commandId
                    }
                    val listId = sourceCommand.freeId
                    if (listId > 0) {
                        command.freeId = listId
                    }
                    if (sourceCommand.sharedMem) {
                        command.sharedMem = sourceCommand.sharedMem
                    }
                }
            }
            if (!TextUtils.isEmpty(source.text)) {
                target.text = source.text
            }
            if (source.body != null) {
                val pair = app.wbxml.WbxmlBody()
                target.body = pair
                val sourcePair = source.body
                if (sourcePair != null) {
                    if (!TextUtils.isEmpty(sourcePair.last)) {
                        pair.last = sourcePair.last
                    }
                    if (!TextUtils.isEmpty(sourcePair.next)) {
                        pair.next = sourcePair.next
                    }
                }
            }
        }

        // Same as checkParameterNotNull, but throws IllegalArgumentException.
        @JvmStatic
        fun checkArgumentNotNull(value: Any?, paramName: String) {
            if (value == null) {
                val exception = IllegalArgumentException(buildNullMessage(paramName))
                trimStackTrace(CommonUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        // Same steps as the b7.e_2 overload of mergeStates; startSequence calls this one.
        @JvmStatic
        fun mergeSequenceStates(destState: b7.e_2, sourceState: b7.e_2?) {
            if (sourceState == null) {
                return
            }
            val status = sourceState.O
            if (status > 0) {
                destState.O = status
            }
            if (sourceState.P != null) {
                val meta = app.wbxml.WbxmlNode()
                destState.P = meta
                mergeMeta(meta, sourceState.P)
            }
            val commands = sourceState.Q
            if (commands != null) {
                d0.b_2.n(commands)
                var command = d0.b_2.k(sourceState.Q) as app.dispatch.ScreenRequest?
                while (command != null) {
                    appendNode(destState.Q, command)
                    command = d0.b_2.k(sourceState.Q) as app.dispatch.ScreenRequest?
                }
            } else {
                destState.Q = d0.b_2.j()
            }
        }

        // Derives a resolver context for containingDeclaration. Bit value 2 of mask drops
        // typeParameterOwner. The default type qualifiers are computed lazily from the
        // declaration's annotations with LazyThreadSafetyMode.NONE, so no lock is taken on first
        // access. With an owner, a new LazyJavaTypeParameterResolver is built with 0 as its last
        // argument; without one, the parent context's resolver is reused. The components are
        // shared with context.
        @JvmStatic
        fun withContainingDeclaration(context: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext, containingDeclaration: kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor, typeParameterOwner: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner?, mask: Int): kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext {
            var owner = typeParameterOwner
            if ((mask and 2) != 0) {
                owner = null
            }
            checkParameterNotNull(context, "<this>")
            checkParameterNotNull(containingDeclaration, "containingDeclaration")
            val annotations = lazy(LazyThreadSafetyMode.NONE) { kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.computeNewDefaultTypeQualifiers(context, containingDeclaration.annotations) }
            val components = context.components as kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
            val resolver = if (owner != null) kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver(context, containingDeclaration, owner, 0) else context.typeParameterResolver as kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext(components, resolver, annotations)
        }

        // Returns the buffer's whole char array as a String, or null when the buffer is null, its
        // offset is not 0 or it holds no array. length is not read, so chars ['a','b'] with length
        // 1 give "ab".
        @JvmStatic
        fun charsToString(data: app.wbxml.CharBuffer?): String? {
            if (data == null) {
                return null
            }
            if (data.offset != 0) {
                return null
            }
            val chars = data.chars
            if (chars == null) {
                return null
            }
            return String(chars)
        }

        // Wraps a private copy of chars at offset 0, with length equal to its size, so later
        // changes to the caller's array do not reach the buffer; charsToString turns the result
        // back into text.
        @JvmStatic
        fun charsToData(chars: CharArray): app.wbxml.CharBuffer {
            val data = app.wbxml.CharBuffer()
            data.offset = 0
            data.length = chars.size
            val copy = CharArray(chars.size)
            data.chars = copy
            System.arraycopy(chars, 0, copy, 0, chars.size)
            return data
        }

        // Appends the command to the innermost open atomic or sequence block of the list.
        @JvmStatic
        fun appendCommand(command: app.dispatch.ScreenRequest, list: d0.b_2) {
            var target: d0.b_2? = list
            // last is the final entry of list, read at index list.b - 1; appendNode raises list.b
            // by one for each node it adds.
            val last = d0.b_2.l(list.b - 1, list) as app.dispatch.ScreenRequest?
            if (last != null) {
                // An open last entry means a block is still being filled. The command goes one
                // level down, into its atomic list or else its sequence list, and an empty list is
                // created with d0.b_2.j() when missing; the same rule then repeats there. An open
                // entry with neither block takes the command directly into list.
                if (last.open) {
                    val atomic = last.atomic
                    if (atomic != null) {
                        val children = atomic.Q
                        if (children != null) {
                            appendCommand(command, children)
                        } else {
                            atomic.Q = d0.b_2.j()
                            appendCommand(command, last.atomic.Q)
                        }
                    } else {
                        val sequence = last.sequence
                        if (sequence != null) {
                            val children = sequence.Q
                            if (children != null) {
                                appendCommand(command, children)
                            } else {
                                sequence.Q = d0.b_2.j()
                                appendCommand(command, last.sequence.Q)
                            }
                        } else {
                            appendNode(list, command)
                        }
                    }
                } else {
                    // When the last entry is closed, a start-mode command flags that entry open.
                    // The command then goes into the last entry's atomic list, or else its
                    // sequence list, and into list itself when that list is null or the entry has
                    // neither.
                    if ("Atomic_Start".compareTo(command.mode) == 0 || "Sequence_Start".compareTo(command.mode) == 0) {
                        last.open = true
                    }
                    val atomic = last.atomic
                    if (atomic != null) {
                        target = atomic.Q
                    } else {
                        val sequence = last.sequence
                        if (sequence != null) {
                            target = sequence.Q
                        }
                    }
                    if (target != null) {
                        appendNode(target, command)
                    } else {
                        appendNode(list, command)
                    }
                }
            } else {
                appendNode(list, command)
            }
        }

        // Opens an atomic block in the session owner, which must be an a7.MessageInfo. The new
        // command carries a fresh b7.e_2 with its own command list, overlaid from atomic by
        // mergeStates, so atomic's commands are shared by reference. When the session is neither
        // inline nor sequenced, the command becomes a top-level entry of session.node and inline
        // is set; otherwise appendCommand nests it into the innermost open block.
        @JvmStatic
        fun startAtomic(owner: Any, atomic: b7.e_2?) {
            val session = owner as a7.MessageInfo
            val command = app.dispatch.ScreenRequest()
            val copy = b7.e_2()
            command.atomic = copy
            copy.Q = d0.b_2.j()
            mergeStates(copy, atomic)
            if (atomic != null) {
                if (atomic.P != null) {
                    mergeMeta(app.wbxml.WbxmlNode(), atomic.P)
                }
                val commands = atomic.Q
                if (commands != null) {
                    d0.b_2.n(commands)
                    var child = d0.b_2.k(atomic.Q) as app.dispatch.ScreenRequest?
                    while (child != null) {
                        appendNode(d0.b_2.j(), child)
                        child = d0.b_2.k(atomic.Q) as app.dispatch.ScreenRequest?
                    }
                } else {
                    d0.b_2.j()
                }
            }
            command.mode = "Atomic_Start"
            if (!session.inline && !session.sequenced) {
                session.inline = true
                appendNode(session.node, command)
            } else {
                appendCommand(command, session.node)
            }
        }

        // Three-way comparison returning -1, 0 or 1; (3, 7) gives -1. No subtraction is done, so
        // extreme values cannot overflow.
        @JvmStatic
        fun compareInts(first: Int, second: Int): Int {
            return if (first < second) -1 else if (first == second) 0 else 1
        }

        // Returns the type's outer type: the inline outerType first, else outerTypeId looked up in
        // typeTable, else null.
        @JvmStatic
        fun getExpandedType(type: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type, typeTable: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type? {
            checkParameterNotNull(type, "<this>")
            checkParameterNotNull(typeTable, "typeTable")
            val flags = (if (type.hasOuterType()) 0x100 else 0) or (if (type.hasOuterTypeId()) 0x200 else 0)
            return if ((flags and 0x100) == 256) type.outerType else if ((flags and 0x200) == 512) typeTable.get(type.outerTypeId) else null
        }

        // Closes the innermost open block. Called first with command null, it follows open last
        // entries downward, passing each open entry on; at the first level whose last entry is
        // closed, the entry passed in has open cleared. Example: A is open and holds B, which is
        // open and whose last child C is closed. closeCommand(null, list) recurses to A, then B,
        // and clears B.open; a second call clears A.open. A closed last entry at the top level
        // changes nothing.
        @JvmStatic
        fun closeCommand(command: app.dispatch.ScreenRequest?, list: d0.b_2) {
            val last = d0.b_2.l(list.b - 1, list) as app.dispatch.ScreenRequest?
            if (last != null) {
                if (last.open) {
                    val atomic = last.atomic
                    if (atomic != null) {
                        closeCommand(last, atomic.Q)
                    } else {
                        val sequence = last.sequence
                        if (sequence != null) {
                            closeCommand(last, sequence.Q)
                        }
                    }
                } else if (command != null) {
                    command.open = false
                }
            }
        }

        // Unions collection into existing, keeping first-seen order. An empty collection returns
        // existing as is, null included; a null existing returns collection itself; an existing
        // LinkedHashSet is extended in place; anything else is copied into a new LinkedHashSet
        // first. For the list [a, b] and [b, c] the result is the set {a, b, c}.
        @JvmStatic
        fun concatInPlace(existing: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
            checkParameterNotNull(collection, "collection")
            if (collection.isEmpty()) {
                return existing
            }
            if (existing == null) {
                return collection
            }
            if (existing is LinkedHashSet<*>) {
                (existing as LinkedHashSet<Any?>).addAll(collection)
                return existing
            }
            val merged = LinkedHashSet<Any?>(existing)
            merged.addAll(collection)
            return merged
        }

        // Opens a sequence block in the same way as startAtomic: command gets a fresh b7.e_2 with
        // its own list, overlaid from sequence by mergeSequenceStates. If the session is neither
        // inline nor sequenced, the command becomes a top-level entry and sequenced is set;
        // otherwise appendCommand nests it into the innermost open block.
        @JvmStatic
        fun startSequence(owner: Any, sequence: b7.e_2?) {
            val session = owner as a7.MessageInfo
            val command = app.dispatch.ScreenRequest()
            val copy = b7.e_2()
            command.sequence = copy
            copy.Q = d0.b_2.j()
            mergeSequenceStates(copy, sequence)
            // The previous sequence in session.sequence is emptied field by field, and its command list
            // is drained with d0.b_2.m, before a new state replaces it. Anything still referring
            // to the old object sees it empty.
            val previous = session.sequence
            if (previous != null) {
                previous.O = 0
                val meta = previous.P
                if (meta != null) {
                    meta.body = null
                    meta.text = null
                    meta.parseFrom = null
                    meta.url = null
                    meta.version = 0
                    meta.sequence = 0
                    meta.header = null
                    meta.description = null
                    meta.priority = 0
                    meta.summary = null
                    meta.label = null
                    previous.P = null
                }
                val commands = previous.Q
                if (commands != null) {
                    d0.b_2.n(commands)
                    var child = d0.b_2.k(previous.Q) as app.dispatch.ScreenRequest?
                    while (child != null) {
                        d0.b_2.m(previous.Q)
                        child = d0.b_2.k(previous.Q) as app.dispatch.ScreenRequest?
                    }
                }
            }
            // session.sequence gets its own copy of sequence, which is a different object from command.sequence.
            val current = b7.e_2()
            session.sequence = current
            current.Q = d0.b_2.j()
            mergeSequenceStates(current, sequence)
            command.mode = "Sequence_Start"
            if (!session.inline && !session.sequenced) {
                session.sequenced = true
                appendNode(session.node, command)
            } else {
                appendCommand(command, session.node)
            }
        }

        // Turns a drawable into a pooled bitmap resource. A BitmapDrawable's own bitmap is used as
        // is and wrapped with NO_RECYCLE_POOL; an Animatable gives no bitmap. Any other drawable
        // is drawn into an ARGB_8888 bitmap from pool, sized by its intrinsic size when positive
        // and by the requested size otherwise, and the resource is tied to pool. A requested size
        // of Int.MIN_VALUE (Target.SIZE_ORIGINAL in the log text) on an axis with no intrinsic
        // size logs a warning and gives no bitmap.
        @JvmStatic
        fun convertDrawable(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, drawable: Drawable, width: Int, height: Int): com.bumptech.glide.load.resource.bitmap.BitmapResource? {
            val current = drawable.current
            val isBitmapDrawable = current is BitmapDrawable
            var drawn = false
            var targetWidth = width
            var targetHeight = height
            val bitmap: Bitmap?
            if (isBitmapDrawable) {
                bitmap = (current as BitmapDrawable).bitmap
            } else if (current !is Animatable) {
                if (targetWidth == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w("DrawableToBitmap",
                            "Unable to draw " + current
                                + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width")
                    }
                    bitmap = null
                } else if (targetHeight != Int.MIN_VALUE || current.intrinsicHeight > 0) {
                    // The intrinsic size wins on each axis: a request of 100 x 100 for a 48 x 48
                    // drawable gives a 48 x 48 bitmap, while an intrinsic size of -1 keeps the
                    // requested 100.
                    if (current.intrinsicWidth > 0) {
                        targetWidth = current.intrinsicWidth
                    }
                    if (current.intrinsicHeight > 0) {
                        targetHeight = current.intrinsicHeight
                    }
                    // Drawing holds TransformationUtils' drawable lock, which is released in
                    // finally even when draw throws; the canvas is detached from the bitmap before
                    // that.
                    val lock = com.bumptech.glide.load.resource.bitmap.TransformationUtils.getBitmapDrawableLock()
                    lock.lock()
                    bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    try {
                        val canvas = Canvas(bitmap)
                        current.setBounds(0, 0, targetWidth, targetHeight)
                        current.draw(canvas)
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                } else {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w("DrawableToBitmap",
                            "Unable to draw " + current
                                + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height")
                    }
                    bitmap = null
                }
                // drawn is set even when no bitmap was made, so those null cases also pass pool to
                // obtain.
                drawn = true
            } else {
                bitmap = null
            }
            // Glide's BitmapResource.obtain returns null for a null bitmap, so each case above
            // that made no bitmap yields null.
            return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, if (!drawn) NO_RECYCLE_POOL else pool)
        }

        // Receiver type of a function: the inline receiverType (bit 0x20) first, else
        // receiverTypeId (bit 0x40) looked up in typeTable, else null for a function without a
        // receiver.
        @JvmStatic
        fun getFunctionReceiverType(function: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function, typeTable: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type? {
            checkParameterNotNull(function, "<this>")
            checkParameterNotNull(typeTable, "typeTable")
            val flags = (if (function.hasReceiverType()) 0x20 else 0) or (if (function.hasReceiverTypeId()) 0x40 else 0)
            return if ((flags and 0x20) == 32) function.receiverType else if ((flags and 0x40) == 64) typeTable.get(function.receiverTypeId) else null
        }

        // Adds command in a new ve.h_2 node linked next to list.c. The node's D is list.c and its
        // E is the node that list.c.E pointed to; that node's D becomes the new node, and list.c.E
        // becomes the new node. list.b is then incremented, which appendCommand and closeCommand
        // use to find the last entry. list must not be null.
        @JvmStatic
        fun appendNode(list: d0.b_2?, command: app.dispatch.ScreenRequest?) {
            val tail = list!!.c as ve.h_2
            val node = ve.h_2(8)
            node.C = command
            node.D = tail
            node.E = tail.E as ve.h_2
            (tail.E as ve.h_2).D = node
            tail.E = node
            list.b++
        }

        // Returns context unchanged when the annotations are empty. Otherwise returns a new
        // context sharing its components and type parameter resolver, with default type qualifiers
        // computed lazily, without locking, from the added annotations.
        @JvmStatic
        fun withAdditionalAnnotations(context: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext, additionalAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations): kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext {
            checkParameterNotNull(context, "<this>")
            checkParameterNotNull(additionalAnnotations, "additionalAnnotations")
            return if (!additionalAnnotations.isEmpty()) {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext(context.components as kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents, context.typeParameterResolver as kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver,
                    lazy(LazyThreadSafetyMode.NONE) { kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.computeNewDefaultTypeQualifiers(context, additionalAnnotations) })
            } else {
                context
            }
        }

        // Resolves a class by fully qualified name within module. The short name is first looked
        // up in the parent package's member scope. When that finds no ClassDescriptor, a type
        // alias for instance, the parent name is resolved as a class itself, recursively, and the
        // short name is looked up among its inner classes. For a.b.Outer.Inner, package a.b.Outer
        // holds no Inner, a.b.Outer resolves through package a.b, and Inner is found among Outer's
        // inner classes. The root name returns null.
        @JvmStatic
        fun resolveClassDescriptor(module: kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor,  fqName: kotlin.reflect.jvm.internal.impl.name.FqName): kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? {
            val inClass = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_BUILTINS
            checkParameterNotNull(module, "<this>")
            checkParameterNotNull(fqName, "fqName")
            val isRoot = fqName.isRoot
            val notFound: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? = null
            if (isRoot) {
                return null
            }
            val parentFqName = fqName.parent()
            checkValueNotNull(parentFqName, "fqName.parent()")
            val memberScope = module.getPackage(parentFqName).memberScope
            val shortName = fqName.shortName()
            checkValueNotNull(shortName, "fqName.shortName()")
            val scope = memberScope.getContributedClassifier(shortName, inClass)
            val classifier = if (scope is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) scope else null
            if (classifier != null) {
                return classifier
            }
            val parentForSearch = fqName.parent()
            checkValueNotNull(parentForSearch, "fqName.parent()")
            val ownerClass = resolveClassDescriptor(module, parentForSearch)
            val classifierScope = ownerClass?.unsubstitutedInnerClassesScope
            val innerClass: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor? = if (ownerClass != null && classifierScope != null) {
                val innerName = fqName.shortName()
                checkValueNotNull(innerName, "fqName.shortName()")
                classifierScope.getContributedClassifier(innerName, inClass)
            } else {
                null
            }
            return if (innerClass is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) innerClass else notFound
        }

        // Exact, case-sensitive match: "BASIC" gives 0, "DIGEST" 1, "HMAC" 2, and anything else,
        // "basic" included, gives -1. These are the codes that buildAuthCredential and
        // getAuthTypeUri take; no name here yields 3.
        @JvmStatic
        fun parseAuthType(auth: String): Int {
            if ("BASIC".compareTo(auth) == 0) {
                return 0
            }
            if ("DIGEST".compareTo(auth) == 0) {
                return 1
            }
            if ("HMAC".compareTo(auth) == 0) {
                return 2
            }
            return -1
        }

        // Maps a layout name to a new controller instance on every call; an unknown name logs a
        // warning and returns null.
        @JvmStatic
        fun createActionController(actionName: String): app.control.Controller? {
            return when (actionName) {
                "layout_gaming_mode" -> app.control.GameModeController()
                "layout_touch_controls" -> app.control.TouchController()
                "extra_clear_call_sound_layout" -> app.control.ExtraClearCallSoundController()
                "layout_360_audio" -> app.control.SpatialAudioController()
                "layout_voice_detect" -> app.control.ControllerImpl(1)
                "extra_ambient_switch_layout" -> app.core.MultiTypeHolder(25, 0)
                "layout_noise_controls_with_one_earbud" -> app.control.NoiseControlsWithOneEarbudController()
                "layout_customize_sound" -> app.control.ControllerImpl(0)
                "layout_double_tap_side" -> ue.c_2()
                else -> {
                    app.util2.AppUtils.searchWarn("ControllerFactory", "No action controller found for click id \$controlClickId")
                    null
                }
            }
        }

        // Maps auth codes 0, 1 and 2 to the basic, md5 and MAC auth URIs; any other code, 3 and -1
        // included, logs and returns null.
        @JvmStatic
        fun getAuthTypeUri(authType: Int): String? {
            if (authType != 0) {
                if (authType != 1) {
                    if (authType != 2) {
                        log.FotaLog.error("Not Support Auth Type")
                        return null
                    }
                    return "syncml:auth-MAC"
                }
                return "syncml:auth-md5"
            }
            return "syncml:auth-basic"
        }

        /** The named public method of cls taking no arguments, or null when cls has none. */
        @JvmStatic
        fun findMethod(cls: Class<*>, methodName: String): Method? {
            return try {
                cls.getMethod(methodName)
            } catch (e: NoSuchMethodException) {
                null
            }
        }

        /** Calls method on target with no arguments; null when the call fails. */
        @JvmStatic
        fun invokeMethod(target: Any?, method: Method): Any? {
            // Exceptions thrown inside the invoked method arrive wrapped in
            // InvocationTargetException, which is a ReflectiveOperationException, so they also
            // give null, as do access failures and a target of the wrong type.
            return try {
                method.invoke(target)
            } catch (e: ReflectiveOperationException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /** The dimension resource id as dp; 0 (no resource) is 0 dp. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun dimensionOf(id: Int): Float {
            // Must run in composition, since dimensionResource is composable; the result is the
            // Dp's float value, so a 16dp resource gives 16f.
            return if (id == 0) 0f else androidx.compose.ui.res.dimensionResource(id).value
        }
    }

    /**
     * Paired with parseResult: createIntent builds the Intent to launch from input, and
     * parseResult turns the returned Intent and result code back into a value.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun setDisplayOptions(options: Int)

    abstract fun setHomeButtonEnabled(enabled: Boolean)

    abstract fun setHomeAsUpIndicator(indicator: Drawable?)

    abstract fun setDisplayHomeAsUpEnabled(enabled: Boolean)

    abstract fun setShowHideAnimationEnabled(enabled: Boolean)

    abstract fun getTitleText(): String

    abstract fun hide()

    abstract fun show()

    abstract fun getDisplayOptions(): Int

    abstract fun setDisplayShowTitleEnabled(enabled: Boolean)

    abstract fun setTitleResource(resId: Int)

    abstract fun getHeight(): Int

    abstract fun setSubtitle(subtitle: String?)

    abstract fun setWindowTitle(title: CharSequence?)

    /**
     * The default checks that context is non-null and returns null; lastEvent is not read.
     */
    open fun createController(context: Context, lastEvent: Any?): androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>? {
        // buildNullMessage reports the first frame outside the companion, which here is this
        // method of CommonUtils itself.
        checkParameterNotNull(context, "context")
        return null
    }

    abstract fun getThemedContext(): Context

    abstract fun getKey(): String

    /**
     * Defaults for optional behaviour: no action mode is created, nothing is collapsed, onStart
     * and onStop do nothing, and the menu methods below return false unless a subclass overrides
     * them.
     */
    open fun createDialog(owner: androidx.appcompat.view.ActionMode.Callback): androidx.appcompat.view.ActionMode? {
        return null
    }

    open fun collapseActionView(): Boolean {
        return false
    }

    open fun onStart() {}

    open fun onStop() {}

    abstract fun onError(error: Throwable)

    abstract fun findView(id: Int): View

    abstract fun isAvailable(): Boolean

    abstract fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean

    open fun onMenuKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    open fun closeOptionsMenu(): Boolean {
        return false
    }

    abstract fun isEnabled(): Boolean

    open fun openOptionsMenu(): Boolean {
        return false
    }

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
}
