package contracts;

/**
 * Marks a helper that keeps the contract of the framework part it stands in for.
 */
public interface Contract {
}
