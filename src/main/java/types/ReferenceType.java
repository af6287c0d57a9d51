/*
 * An empty marker extending Type2 and the parent of ArrayType and ClassType.
 */
package types;

public interface ReferenceType extends Type2 {
}
