package app.registry;

/**
 * A registered decoder's types: the data it reads and the resource it makes.
 */
public final class ResourceEntry {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;

    public ResourceEntry(Class<?> dataClass, Class<?> resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
