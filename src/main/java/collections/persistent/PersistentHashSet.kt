/*
 * A read-only set whose membership and size come from the PersistentHashMap it wraps, while
 * iteration starts from first and walks the same map. EMPTY has END_MARKER at both ends and an
 * empty map.
 */
package collections.persistent

import app.bluetooth2.WidgetLayoutHelper
import collections.immutable.PersistentSet

class PersistentHashSet(val first: Any?, val last: Any?, val map: PersistentHashMap) : AbstractSet<Any?>(), PersistentSet {
  override fun contains(element: Any?): Boolean {
    return map.containsKey(element)
  }

  override val size: Int
    get() = map.size

  override fun iterator(): Iterator<Any?> {
    return PersistentHashSetIterator(first, map)
  }

  companion object {
    val EMPTY: PersistentHashSet = PersistentHashSet(WidgetLayoutHelper.END_MARKER, WidgetLayoutHelper.END_MARKER, PersistentHashMap.EMPTY)
  }
}
