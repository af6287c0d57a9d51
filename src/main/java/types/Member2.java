/*
 * An empty marker interface; TypeSystem indexes, matches and looks up its values.
 */
package types;

public interface Member2 {
}
