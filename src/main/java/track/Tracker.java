package track;

/**
 * Follows the value of a {@link TrackSource}: a DispatchHolder of kind 9 keeps one with the
 * source it reads.
 */
public final class Tracker {
}
