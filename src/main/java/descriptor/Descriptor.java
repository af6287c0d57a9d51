package descriptor;

/**
 * The description of a serialized type: its name, as a resolver keys its cache by it.
 */
public interface Descriptor {
}
