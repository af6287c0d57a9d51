package hooks;

/**
 * Something run on a value, giving a result (or null).
 */
public interface Hook {
    Object apply(Object value);
}
