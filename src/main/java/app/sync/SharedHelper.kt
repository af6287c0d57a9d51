/*
 * Collects unrelated callback roles in one stateless class: error reporting that throws, a
 * view-model factory, a task continuation, a JSON point parser, a response-body converter, and a
 * loop that walks a WBXML sync document through nested element parsers. The companion holds shared
 * helpers. removeEntry updates the registry's ordered set through compare-and-set, and runInScope
 * swaps the thread's current snapshot and restores it afterwards. The type builders chain:
 * simpleTypeFromDescriptor goes to simpleType, then to simpleTypeWithRefiner, while
 * integerLiteralType goes to simpleTypeWithLazyScope. Both final builders add an attribute wrapper
 * only when attributes are present.
 */
package app.sync

import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bytes.Buffer
import callbacks.Callback
import constants.IntegerLiteralTypeConstructor
import converters.Converter
import coroutines.ContextKey
import declarations.AbstractClassDescriptor
import declarations.ModuleAwareClassDescriptor
import declarations.TypeAliasDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import deserialized.DeserializedClassDescriptor
import deserialized.DeserializedFunctionDescriptor
import entries.RegisteredEntry
import errors.ErrorUtils
import http.BufferedResponseBody
import http.HttpComponent
import http.ResponseBody
import intersection.TypeIntersectionScope
import java.io.IOException
import java.text.BreakIterator
import java.util.Locale
import com.airbnb.lottie.parser.moshi.JsonReader
import lambdas.RefinedScopeFactory
import lambdas.RefinedTypeFactory
import debug.DebugLog
import markers.Marker
import ordered.Links
import ordered.OrderedSet
import parsers.JsonUtils
import parsers.ValueParser
import platform.AdditionalPartsProvider
import platform.PlatformDeclarationFilter
import refinement.DefaultTypeRefiner
import refinement.TypeRefiner
import registry.EntryRegistry
import reporting.ErrorReporter
import resolve.DescriptorModules
import scopes.MemberScope
import snapshots.MutableSnapshot
import snapshots.Snapshot
import snapshots.SnapshotThreads
import snapshots.TransparentObserverSnapshot
import storage.DataUpdater
import com.google.android.gms.tasks.Continuation as TaskContinuation
import text.CharSequenceCharacterIterator
import tokens.TokenNames
import trie.TrieMap
import types.AttributedSimpleType
import types.ConstructorSubstitution
import types.FlexibleTypeImpl
import types.IntersectionConstructor
import types.SimpleType
import types.SimpleTypeImpl
import types.TypeAttributes
import types.TypeConstructor
import types.UnwrappedType
import wbxml.AddParser
import wbxml.CommandParser
import wbxml.ContainerParser
import wbxml.InfoParser
import wbxml.ResultParser
import wbxml.StatusParser
import wbxml.WbxmlParser

/**
 * The class declares no fields, so every instance behaves the same. The secondary constructors
 * only run checks and keep nothing from their arguments.
 */
class SharedHelper() : ErrorReporter, ViewModelProvider.Factory, HttpComponent, PlatformDeclarationFilter,
    TaskContinuation<Bundle, Bundle>, AdditionalPartsProvider, ContextKey, ValueParser<PointF>,
    Callback, Converter<ResponseBody, ResponseBody> {
    /**
     * The view itself is not kept.
     */
    constructor(view: View) : this()

    /**
     * Checks the range of [text] up to [offset] and sets up a word iterator over it.
     */
    constructor(text: CharSequence, offset: Int, locale: Locale) : this() {
        require(text.length >= 0) { "input start index is outside the CharSequence" }
        // The offset may equal the length. For "abc", offsets 0 through 3 pass, and offset 4
        // throws IllegalArgumentException with this message.
        require(offset in 0..text.length) { "input end index is outside the CharSequence" }
        val breakIterator = BreakIterator.getWordInstance(locale)
        maxOf(0, -50)
        minOf(text.length, offset + 50)
        breakIterator.setText(CharSequenceCharacterIterator(text, offset))
    }

    /**
     * On success the task's Bundle is passed through unchanged. On failure this throws rather than
     * returning null, so a task chained on this continuation fails with the IOException.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Bundle>): Bundle? {
        if (task.isSuccessful) {
            return task.result
        }
        // The message is built and written only when the "Rpc" tag is loggable at DEBUG.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ${task.exception}")
        }
        // task.exception becomes the cause. A task that was cancelled rather than failed has no
        // exception, so the IOException then has no cause.
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    /**
     * Both report methods throw IllegalStateException through error(), so the first incomplete
     * hierarchy or uninferable visibility aborts the caller's work instead of being collected.
     */
    override fun reportIncompleteHierarchy(descriptor: AbstractClassDescriptor, unresolvedSuperClasses: ArrayList<String>) {
        error(
            "Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses"
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FragmentManagerViewModel(true) as T
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        error("Cannot infer visibility for $descriptor")
    }

    /**
     * Every class and function pair is accepted, so this filter never hides a deserialized
     * function.
     */
    override fun isFunctionAvailable(
        classDescriptor: DeserializedClassDescriptor,
        functionDescriptor: DeserializedFunctionDescriptor
    ): Boolean {
        return true
    }

    /**
     * The next token decides the path. Tokens 1 and 3 go to JsonUtils.jsonToPoint, token 7 is read
     * here, and any other token throws IllegalArgumentException naming the token.
     */
    override fun parse(reader: JsonReader, scale: Float): PointF {
        val token = reader.peek()
        val point: PointF
        if (token == 1) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else if (token == 3) {
            point = JsonUtils.jsonToPoint(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException("Cannot convert json to point. Next token is " + TokenNames.nameOf(token))
            }
            // Two successive doubles become x and y, each times scale. Values 2.0 and 3.0 with
            // scale 1.5 give PointF(3.0, 4.5). The loop then skips the rest of the current
            // container's values, but it does not consume the container's end.
            point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            while (reader.hasNext()) {
                reader.skipValue()
            }
        }
        return point
    }

    /**
     * The whole body is read into an in-memory Buffer, and a BufferedResponseBody over that buffer
     * is returned. The original body is closed in finally whether the read succeeds or throws, so
     * the result no longer depends on the original stream.
     */
    override fun convert(value: ResponseBody): ResponseBody {
        try {
            val buffer = Buffer()
            value.source().readAll(buffer)
            // The content type and length are copied from the original, so the buffered body
            // reports the same values.
            val contentType = value.contentType()
            val contentLength = value.contentLength()
            return BufferedResponseBody(contentType, contentLength, buffer)
        } finally {
            value.close()
        }
    }

    /**
     * Runs the update with [steps], then every collected clean-up; the first failure is thrown
     * after all of them ran, later ones are added to it as suppressed.
     */
    suspend fun runAllSuspend(
        steps: List<suspend (Any?, MutableList<suspend () -> Unit>) -> Any?>,
        updater: DataUpdater
    ) {
        // The same list is handed to every step, so steps can register clean-ups while the update
        // runs. They are run only after updater.update returns.
        val cleanUps = ArrayList<suspend () -> Unit>()
        // fold passes the data through the steps in list order, with each step receiving the
        // previous step's result. With an empty list the data is handed back unchanged.
        updater.update { data ->
            steps.fold(data) { current, step -> step(current, cleanUps) }
        }
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                // Every clean-up runs even after one fails. With three clean-ups where the first
                // and third throw, the first exception is thrown and carries the third as
                // suppressed.
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    /**
     * The result is 0 on success, otherwise the first nonzero code from the header, the length or
     * any element handler. An IOException from readElement is logged and rethrown, so the caller
     * sees an exception instead of a code.
     */
    fun parseSyncDocument(parser: WbxmlParser): Int {
        DebugLog.debug("xdmParParseSync")
        // A nonzero header result is returned as is, before the length is read.
        var error: Int = parser.readHeader(42)
        if (error != WBXML_ERR_OK) {
            return error
        }

        // A result of 8 ends parsing at once with success and nothing parsed. Any other nonzero
        // value is returned as the error, so a 3 returns 3. Only 0 enters the element loop.
        val tag: Int = parser.readLength()
        if (tag == 8) {
            return WBXML_ERR_OK
        } else {
            if (tag != WBXML_ERR_OK) {
                DebugLog.error("not WBXML_ERR_OK")
                return tag
            }
        }

        var first: Boolean = true
        var element: Int = -1
        do {
            try {
                element = parser.readElement()
            } catch (e: IOException) {
                DebugLog.error(e.toString())
                throw e
            }
            when (element) {
                // One byte is skipped, and the following byte is stored as parser.codePage. error
                // is still 0 here, so the loop goes on.
                0 -> {
                    parser.readByte()
                    element = parser.readByte()
                    parser.codePage = element
                }

                // This is the only way the loop ends with success: one more byte is consumed and 0
                // is returned.
                1 -> {
                    parser.readByte()
                    return WBXML_ERR_OK
                }

                // Handlers like this one give the element's subtree to a fresh parser object. Its
                // result replaces error, so any nonzero result stops the loop and is returned.
                WBXML_TAG_ADD -> {
                    DebugLog.debug("xdmParParseSync : WBXML_TAG_ADD")
                    if (first) {
                        first = false
                    }
                    error = AddParser(0).parseElement(parser)
                }

                8 -> {
                    if (first) {
                        first = false
                    }
                    error = ContainerParser().parseElement(parser)
                }

                // The element's text is parsed as an Integer, so text that is not numeric throws
                // NumberFormatException out of this method.
                11 -> {
                    error = parser.readValue(element)
                    Integer.parseInt(parser.text)
                }

                13 -> {
                    if (first) {
                        first = false
                    }
                    error = AddParser().parseList(parser)
                }

                14 -> {
                    error = InfoParser().parse(parser)
                }

                16 -> {
                    if (first) {
                        first = false
                    }
                    error = CommandParser().parseElement(parser)
                }

                26 -> {
                    error = StatusParser().parse(parser)
                }

                // skipEmpty leaves error at 0, so the loop continues with the next element.
                29 -> {
                    parser.skipEmpty(element)
                }

                30 -> {
                    parser.skipEmpty(element)
                }

                32 -> {
                    if (first) {
                        first = false
                    }
                    error = ResultParser().parseElement(parser)
                }

                36 -> {
                    if (first) {
                        first = false
                    }
                    error = ContainerParser().parseList(parser)
                }

                // Only the result of reading the value is kept; the text is not parsed.
                39 -> {
                    error = parser.readValue(element)
                }

                46 -> {
                    error = parser.readValue(element)
                }

                51 -> {
                    error = parser.readValue(element)
                    Integer.parseInt(parser.text)
                }

                else -> {
                    // An element not listed here sets error to 2 and ends the loop. Element 99,
                    // for example, makes the method return 2.
                    error = 2
                }
            }
        } while (error == WBXML_ERR_OK)
        // The loop exits only on a nonzero error, so this always returns the failing code.
        return error
    }

    companion object {
        /**
         * All nine instances come from the no-argument constructor and hold no state, so they
         * differ only in identity.
         */
        @JvmField
        val HELPER_ONE = SharedHelper()

        @JvmField
        val HELPER_TWO = SharedHelper()

        @JvmField
        val HELPER_THREE = SharedHelper()

        @JvmField
        val HELPER_FOUR = SharedHelper()

        @JvmField
        val HELPER_FIVE = SharedHelper()

        @JvmField
        val HELPER_SIX = SharedHelper()

        @JvmField
        val HELPER_SEVEN = SharedHelper()

        @JvmField
        val HELPER_EIGHT = SharedHelper()

        @JvmField
        val HELPER_NINE = SharedHelper()

        /**
         * 0 is the success value that parseSyncDocument checks against the header result, the
         * length result and every element handler's result.
         */
        private const val WBXML_ERR_OK = 0

        private const val WBXML_TAG_ADD: Int = 5

        /**
         * Unlinks [entry] from the ordered set held by the registry, retrying until the
         * state flow accepts the new set or nothing changed.
         */
        @JvmStatic
        fun removeEntry(entry: RegisteredEntry?) {
            // The update is optimistic. The current set is read, a new set is built without
            // changing the old one, and the result is published with compareAndSet. If another
            // writer changed the flow in between, the loop starts again from the fresh value.
            do {
                val flow = EntryRegistry.entries
                val current = flow.value
                // The flow's value must be an OrderedSet, or this cast throws ClassCastException.
                var updated = current as OrderedSet
                var map = updated.hashMap
                val links = map[entry] as Links?
                if (links != null) {
                    // A null entry is looked up with hash 0.
                    val hash = entry?.hashCode() ?: 0
                    val node = map.node
                    // remove returns the same node when nothing was removed, and then the map is
                    // kept. A null node means the map became empty. Otherwise a new TrieMap is
                    // built with the size reduced by one.
                    val newNode = node.remove(hash, 0, entry)
                    if (node !== newNode) {
                        map = if (newNode == null) TrieMap.EMPTY else TrieMap(newNode, map.size - 1)
                    }
                    // END_OF_CHAIN marks a missing neighbour. When B is removed from A, B, C, A's
                    // links become (A's previous, C) and C's links become (A, C's next), so the
                    // chain skips B.
                    val endOfChain = Marker.END_OF_CHAIN
                    val previous = links.previous
                    val next = links.next
                    if (previous !== endOfChain) {
                        val previousLinks = map[previous]!! as Links
                        map = map.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== endOfChain) {
                        val nextLinks = map[next]!! as Links
                        map = map.put(next, Links(previous, nextLinks.next))
                    }
                    // Removing the first element makes its next element first, and removing the
                    // last makes its previous element last. Removing the only element sets both
                    // first and last to END_OF_CHAIN.
                    val first = if (previous === endOfChain) next else updated.firstElement
                    val last = if (next !== endOfChain) updated.lastElement else previous
                    updated = OrderedSet(first, last, map)
                }
                // The two are identical only when the entry was not in the set, so the method
                // returns without writing to the flow.
                if (current === updated) {
                    return
                }
            } while (!flow.compareAndSet(current, updated))
        }

        @JvmStatic
        fun flexibleType(
            lowerBound: SimpleType,
            upperBound: SimpleType
        ): UnwrappedType {
            // Bounds that are equal by equals collapse to the lower bound itself, not to a
            // flexible pair.
            return if (lowerBound == upperBound) lowerBound
            else FlexibleTypeImpl(lowerBound, upperBound)
        }

        @JvmStatic
        fun integerLiteralType(
            attributes: TypeAttributes,
            constructor: IntegerLiteralTypeConstructor,
        ): SimpleType {
            // The type gets an error scope labelled "unknown integer literal type". It has no
            // arguments and is not nullable, and it is built with this fixed scope through
            // simpleTypeWithLazyScope.
            val memberScope = ErrorUtils.createErrorScope(2, true, "unknown integer literal type")
            return simpleTypeWithLazyScope(emptyList<Any?>(), memberScope, attributes, constructor, false)
        }

        /**
         * Runs [block], observing its reads with [readObserver] in a nested snapshot.
         */
        @JvmStatic
        fun <T> runInScope(block: () -> T, readObserver: ((Any) -> Unit)?): T {
            // Without an observer the block runs in the current snapshot, and no nested snapshot
            // is created.
            if (readObserver == null) return block()

            // A current snapshot that is not mutable gets a nested snapshot carrying the observer.
            // A mutable snapshot or no snapshot at all gets a TransparentObserverSnapshot, whose
            // parent is the mutable snapshot or null.
            val current = SnapshotThreads.threadSnapshot.get() as Snapshot?
            val currentScope: Snapshot = if (current != null && current !is MutableSnapshot) {
                if (readObserver == null) return block()
                current.takeNestedSnapshot(readObserver)
            } else {
                TransparentObserverSnapshot(current as? MutableSnapshot, readObserver, null, true, false)
            }
            try {
                // makeCurrent returns the snapshot it replaced. The inner finally restores that
                // snapshot before the outer finally disposes the scope, so even when block throws,
                // the thread is not left on a disposed snapshot.
                val previous = currentScope.makeCurrent()
                try {
                    return block()
                } finally {
                    Snapshot.restoreCurrent(previous)
                }
            } finally {
                currentScope.dispose()
            }
        }

        /**
         * Creates a type with the type constructor of the classifier [descriptor] and the specified arguments [arguments].
         */
        @JvmStatic
        fun simpleTypeFromDescriptor(
            attributes: TypeAttributes,
            descriptor: ClassDescriptor,
            arguments: List<*>,
        ): SimpleType {
            // nullable is false and no refiner is passed, so simpleType supplies the default
            // refiner when the classifier is a class.
            return simpleType(attributes, descriptor.typeConstructor, arguments, false, null)
        }

        /**
         * Creates a type with the type constructor [constructor] and the specified arguments [arguments].
         */
        @JvmStatic
        fun simpleType(
            attributes: TypeAttributes,
            constructor: TypeConstructor,
            arguments: List<*>,
            nullable: Boolean,
            refiner: TypeRefiner?,
        ): SimpleType {
            // In the fast path, a type with no attributes, no arguments and no nullability that
            // has a declaration reuses that declaration's defaultType, and no scope is built.
            if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.declarationDescriptor != null) {
                return constructor.declarationDescriptor!!.defaultType
            }
            @Suppress("NAME_SHADOWING") var refiner = refiner
            // The scope depends on the classifier. A type parameter uses its default type's scope.
            // A class uses its unsubstituted scope without arguments and a substituted scope with
            // them. A type alias gets an error scope named after it. An intersection constructor
            // gets a scope over its supertypes, and anything else throws IllegalStateException.
            var memberScope: MemberScope = when (val descriptor = constructor.declarationDescriptor) {
                is TypeParameterDescriptor -> descriptor.defaultType.memberScope
                is ClassDescriptor -> {
                    if (refiner == null) {
                        DescriptorModules.refinerOf(DescriptorModules.moduleOf(descriptor))
                        // A missing refiner is replaced with DefaultTypeRefiner.INSTANCE before
                        // either scope lookup.
                        refiner = DefaultTypeRefiner.INSTANCE
                    }
                    // A ModuleAwareClassDescriptor supplies a scope that depends on the refiner.
                    // When the descriptor is not one, or that call yields null, the descriptor's
                    // own scope is used.
                    if (arguments.isEmpty()) {
                        (descriptor as? ModuleAwareClassDescriptor)?.unsubstitutedScopeFor(refiner)
                            ?: descriptor.unsubstitutedMemberScope
                    } else {
                        // The substitution is built from the constructor and its arguments, and
                        // the scope is looked up through it.
                        val substitution = ConstructorSubstitution.Companion.create(constructor, arguments)
                        (descriptor as? ModuleAwareClassDescriptor)?.memberScopeFor(substitution, refiner)
                            ?: descriptor.getMemberScope(substitution)
                    }
                }

                is TypeAliasDescriptor ->
                    ErrorUtils.createErrorScope(4, true, descriptor.name.text)

                else -> {
                    if (constructor !is IntersectionConstructor) {
                        throw IllegalStateException("Unsupported classifier: $descriptor for constructor: $constructor")
                    }
                    TypeIntersectionScope.create("member scope for intersection type", constructor.supertypes)
                }
            }

            // The chosen scope and a RefinedTypeFactory built from the same values go to
            // simpleTypeWithRefiner, which also decides on the attribute wrapper.
            return simpleTypeWithRefiner(
                attributes,
                constructor,
                arguments,
                nullable,
                memberScope,
                RefinedTypeFactory(constructor, arguments, attributes, nullable, 1)
            )
        }

        /**
         * Creates a type with the **given** member scope [memberScope] and [arguments].
         */
        @JvmStatic
        fun simpleTypeWithLazyScope(
            arguments: List<*>,
            memberScope: MemberScope,
            attributes: TypeAttributes,
            constructor: TypeConstructor,
            nullable: Boolean,
        ): SimpleType {
            // SimpleTypeImpl receives the given scope together with a RefinedScopeFactory built
            // from the same arguments, scope, attributes, constructor and nullability.
            val lazyJetType =
                SimpleTypeImpl(
                    constructor,
                    arguments,
                    nullable,
                    memberScope,
                    RefinedScopeFactory(
                        arguments,
                        memberScope,
                        attributes,
                        constructor,
                        nullable,
                    ),
                )

            // The AttributedSimpleType wrapper is added only when attributes are present, so a
            // type without attributes stays a bare SimpleTypeImpl.
            return if (attributes.isEmpty()) lazyJetType else AttributedSimpleType(lazyJetType, attributes)
        }

        /**
         * Creates a type with given [attributes], [constructor], [arguments] and [memberScope].
         * The [refiner] is used to provide a context-aware type refinement.
         */
        @JvmStatic
        fun simpleTypeWithRefiner(
            attributes: TypeAttributes,
            constructor: TypeConstructor,
            arguments: List<*>,
            nullable: Boolean,
            memberScope: MemberScope,
            refiner: (TypeRefiner) -> SimpleType?,
        ): SimpleType {
            // The refiner function is stored in the type as given, and it is not called here.
            val lazyJetType =
                SimpleTypeImpl(
                    constructor,
                    arguments,
                    nullable,
                    memberScope,
                    refiner
                )

            // As in simpleTypeWithLazyScope, empty attributes leave the SimpleTypeImpl unwrapped.
            return if (attributes.isEmpty()) lazyJetType else AttributedSimpleType(lazyJetType, attributes)
        }
    }
}
