/*
 * An empty marker implemented by TypeList and read by index through TypeSystem.getTermAt.
 */
package types;

public interface Term {
}
