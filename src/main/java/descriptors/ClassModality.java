package descriptors;

/**
 * Whether a class may be extended: final, sealed, open or abstract.
 */
public enum ClassModality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
