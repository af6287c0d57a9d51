/*
 * A three-valued enum; TypeSystem.getOrigin returns one of its values for a ClassType.
 */
package types;

public enum ConstraintOrigin {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
