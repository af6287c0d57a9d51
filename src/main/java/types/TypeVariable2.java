/*
 * An empty marker extending Type2, taken by TypeSystem's bound lookups.
 */
package types;

public interface TypeVariable2 extends Type2 {
}
