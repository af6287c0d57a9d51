package app.errors;

/**
 * Marker interface.
 */
public interface MarkerInterface {
}
