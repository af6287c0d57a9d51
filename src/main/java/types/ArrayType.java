/*
 * An empty marker extending ReferenceType, taken by TypeSystem.getArrayBound.
 */
package types;

public interface ArrayType extends ReferenceType {
}
