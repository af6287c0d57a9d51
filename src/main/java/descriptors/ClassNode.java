package descriptors;

/**
 * A class in a type graph; its type node leads to the types it extends.
 */
public interface ClassNode {
    TypeNode typeNode();

    /** A type and the types directly above it. */
    interface TypeNode {
        Iterable<?> superNodes();
    }
}
