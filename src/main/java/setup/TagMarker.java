package setup;

/**
 * Marks the constructor of a holder that keeps only its tag.
 */
public interface TagMarker {
}
