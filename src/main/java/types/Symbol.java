/*
 * An empty marker interface whose values TypeSystem's many Symbol methods query.
 */
package types;

public interface Symbol {
}
