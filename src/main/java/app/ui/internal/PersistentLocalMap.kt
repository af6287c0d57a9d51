/*
 * Presents a trie node and an entry count as a map from composition locals to State values,
 * handing both to the base class. b_3 and n each return a new FilteringMap wrapping this map.
 */
package app.ui.internal

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import c0.t1_2
import e0.b_2
import f0.TrieNode
import f0.c_2
import f0.e_2

class PersistentLocalMap(node: TrieNode<CompositionLocal<Any?>, State<Any?>>, size: Int) : c_2<CompositionLocal<Any?>, State<Any?>>(node, size), t1_2 {

    override fun b_3(): e_2<CompositionLocal<Any?>, State<Any?>> {
        return FilteringMap(this)
    }

    /**
     * These lookup overrides only restate the signatures with concrete CompositionLocal and State
     * types and return the base class result unchanged.
     */
    override fun containsKey(key: CompositionLocal<Any?>): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: State<Any?>): Boolean {
        return super.containsValue(value)
    }

    override fun get(key: CompositionLocal<Any?>): State<Any?>? {
        return super.get(key)
    }

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: State<Any?>): State<Any?> {
        return super.getOrDefault(key, defaultValue)
    }

    override fun n(): b_2<CompositionLocal<Any?>, State<Any?>> {
        return FilteringMap(this)
    }

    companion object {
        // Shared empty map built on the empty trie node.
        @JvmField
        val EMPTY: PersistentLocalMap = PersistentLocalMap(TrieNode.e as TrieNode<CompositionLocal<Any?>, State<Any?>>, 0)
    }

}
