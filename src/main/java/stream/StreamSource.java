package stream;

/** One end of a byte pipe that data is read from. */
public interface StreamSource {
}
