package app.preview

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element through which a running widget hands its content to whoever
 * collects previews. Found in a context under [Key].
 */
interface PreviewContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<PreviewContextElement>
}
