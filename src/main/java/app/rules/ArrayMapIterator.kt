/*
 * computeNext resumes scanning just past the last returned slot, so each non-null element is
 * yielded once, in array order.
 */
package app.rules

// Iterates over the non-null slots of the map's backing array
class ArrayMapIterator<T : Any>(@JvmField val map: ArrayMap<T>) : AbstractIterator<T>() {
        @JvmField
        var index: Int = -1

        override fun computeNext() {
            do {
                // index starts at -1, so the first call checks slot 0, and an empty or all-null
                // array finishes at once.
                index++
            } while (index < this.map.data.size && this.map.data[index] == null)

            if (index >= this.map.data.size) {
                done()
            } else {
                @Suppress("UNCHECKED_CAST")
                setNext(this.map.data[index] as T)
            }
        }
    }
