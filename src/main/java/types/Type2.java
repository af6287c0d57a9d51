/*
 * The empty root marker interface for ReferenceType and TypeVariable2.
 */
package types;

public interface Type2 {
}
