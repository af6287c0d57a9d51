package app.rules

/**
 * Values kept by small int keys, one array slot a key (null where no value is set);
 * ArrayMapIterator walks the set slots in key order.
 */
class ArrayMap<T : Any>(@JvmField var data: Array<Any?>)
