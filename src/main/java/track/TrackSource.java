package track;

/**
 * Where a tracker reads its values from; current() is the value at this moment.
 */
public interface TrackSource {
    Object current();
}
