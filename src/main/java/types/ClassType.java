/*
 * An empty marker extending ReferenceType, produced and queried through TypeSystem.
 */
package types;

public interface ClassType extends ReferenceType {
}
