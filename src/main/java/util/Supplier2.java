/*
 * A single-method source of a value, returned untyped as Object.
 */
package util;

public interface Supplier2 {
    Object get();
}
