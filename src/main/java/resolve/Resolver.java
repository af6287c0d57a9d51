package resolve;

/**
 * Looks up the value that belongs to a descriptor; a holder caches the answers per descriptor.
 */
public interface Resolver {
}
